/*
 * Abstract binding for a video screen layout that exposes a container LinearLayout and an included
 * refresh-view binding, which a subclass supplies in constructor order.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ellera.lib_common_ui.databinding.LayoutRefreshViewBinding;

public abstract class ActivityMeVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LayoutRefreshViewBinding refreshView;

    /**
     * locationSet and save are accepted here but are not kept in fields.
     */
    public ActivityMeVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, LayoutRefreshViewBinding refreshView, TextView locationSet
        , TextView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshView = refreshView;
        // Links the included refresh binding to this binding as its containing parent.
        setContainedBinding(this.refreshView);
    }
}
