package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract binding for fragment_video_layout; the Impl subclass supplies the concrete views from
 * the inflated tree.
 */
public abstract class FragmentVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * viewTop is accepted so the parameter order matches the Impl call, but no field keeps it;
     * callers cannot reach that view through this binding.
     */
    public FragmentVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager2 viewPager, RelativeLayout viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Inflates the view and obtains the generated {@code FragmentVideoLayoutBinding} instance.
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
    public static FragmentVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any process-wide DataBindingComponent set through
        // DataBindingUtil applies to this inflation too.
        return ViewDataBinding.<FragmentVideoLayoutBinding>inflateInternal(inflater, com.ellera.chuangyiyalive.R.layout.fragment_video_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
