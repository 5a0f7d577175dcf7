/*
 * Keeps final references to the six views of the message settings screen, set once through the
 * protected constructor that a concrete subclass calls after mapping the inflated layout. There
 * are no bindable variables, so callers drive the screen only through these fields, for example by
 * reading or changing callSwitch directly.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the message settings screen: clear cache, black list and the call switch.
 */
public abstract class ActivityMessageSetupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout blackListLayout;

    @NonNull
    public final LinearLayout clearCacheLayout;

    @NonNull
    public final LinearLayout callSettingLayout;

    @NonNull
    public final Switch callSwitch;

    @NonNull
    public final TextView tvTitle;

    protected ActivityMessageSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout backLayout
            , LinearLayout blackListLayout
            , LinearLayout clearCacheLayout
            , LinearLayout callSettingLayout
            , Switch callSwitch
            , TextView tvTitle
    ) {
        // The parent is set up first with the count of observable fields; the six assignments
        // after it are independent of each other.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.blackListLayout = blackListLayout;
        this.clearCacheLayout = clearCacheLayout;
        this.callSettingLayout = callSettingLayout;
        this.callSwitch = callSwitch;
        this.tvTitle = tvTitle;
    }
}
