/*
 * Gives typed access to a layout that holds an EmptyView and a RecyclerView and binds no data.
 * inflate loads fragment_anchor_image_layout through the default component and returns this type,
 * and the caller then works with the two views through the final fields.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.lib_common_ui.view.EmptyView;

public abstract class FragmentAnchorImageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both views come from a concrete subclass that has already mapped the layout; they are stored
     * once after the parent is set up.
     */
    protected FragmentAnchorImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentAnchorImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; the inflated root is added
        // to the parent only when attachToRoot is true.
        return ViewDataBinding.<FragmentAnchorImageLayoutBinding>inflateInternal(inflater, com.ellera.chuangyiyalive.R.layout.fragment_anchor_image_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
