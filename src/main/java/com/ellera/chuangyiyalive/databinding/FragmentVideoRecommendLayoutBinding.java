package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellera.lib_common_ui.databinding.LayoutRefreshViewBinding;

/**
 * Binding for a layout that includes a refresh view from a separate UI library; the included
 * layout has its own nested binding.
 */
public abstract class FragmentVideoRecommendLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LayoutRefreshViewBinding refreshView;

    /**
     * The local field count passed in covers the nested refreshView, which the Impl reports as
     * field 0.
     */
    public FragmentVideoRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRefreshViewBinding refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        // Registering the included binding lets lifecycle and rebinding propagate from this parent
        // to the child.
        setContainedBinding(this.refreshView);
    }

    /**
     * Inflates the view and obtains the generated {@code FragmentVideoRecommendLayoutBinding} instance.
     *
     * @param inflater The inflater to use in order to inflate the view, cannot be null.
     * @param root An optional parent to be used in order to generate the correct LayoutParams, can be
     *             null.
     * @param attachToRoot {@code true} if the obtained view of databinding is supposed to be attached to
     *             the given <code>root</code>, {@code false} otherwise.
     *
     * @return The binding for the inflated view, cannot be null.
     */
    @NonNull
    public static FragmentVideoRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the default component, like the other generated bindings here.
        return ViewDataBinding.<FragmentVideoRecommendLayoutBinding>inflateInternal(inflater, com.ellera.chuangyiyalive.R.layout.fragment_video_recommend_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
