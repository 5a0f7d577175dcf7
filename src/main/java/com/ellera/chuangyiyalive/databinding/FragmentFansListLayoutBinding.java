/*
 * Wraps the fan list layout, whose content is an included refresh view exposed as its own binding.
 * inflate loads fragment_fans_list_layout with the default component and returns this type, and
 * the constructor makes this binding the container of that inner binding.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellera.lib_common_ui.databinding.LayoutRefreshViewBinding;

public abstract class FragmentFansListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LayoutRefreshViewBinding refreshView;

    protected FragmentFansListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRefreshViewBinding refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        // Making this binding the child's container routes any rebind the child asks for through
        // this binding.
        setContainedBinding(this.refreshView);
    }

    @NonNull
    public static FragmentFansListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent from DataBindingUtil is used; the root joins the parent
        // only if attachToRoot is true.
        return ViewDataBinding.<FragmentFansListLayoutBinding>inflateInternal(inflater, com.ellera.chuangyiyalive.R.layout.fragment_fans_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
