/*
 * Abstract binding for a new-contacts screen that keeps an empty-state view, an image view and a
 * RecyclerView as public fields.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.lib_common_ui.view.EmptyView;

public abstract class ActivityNewContactsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * title and userLayout are passed in but not stored, so only three views are reachable through
     * this binding.
     */
    public ActivityNewContactsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyView emptyView, ImageView imageView, RecyclerView recyclerView, TextView title
        , FrameLayout userLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
