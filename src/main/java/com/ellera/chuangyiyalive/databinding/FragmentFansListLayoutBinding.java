package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ellera.lib_common_ui.databinding.LayoutRefreshViewBinding;

public abstract class FragmentFansListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LayoutRefreshViewBinding refreshView;

    protected FragmentFansListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRefreshViewBinding refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        setContainedBinding(this.refreshView);
    }
}
