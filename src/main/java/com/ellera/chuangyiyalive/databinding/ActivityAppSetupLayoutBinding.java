/*
 * Holds typed references to the settings screen's views and two bindable values whose setters are
 * abstract. A concrete subclass maps the inflated layout into the constructor arguments, and each
 * view is then fixed in a final field. Callers reach the views through these public fields and
 * push data only through setYouthState and setCacheSize, which the subclass must implement.
 * Nothing here observes or applies the values itself.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the settings screen. youthState is the youth mode state shown in statusView,
 * cacheSize the size shown in descriptionText.
 */
public abstract class ActivityAppSetupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button changeLogoutButton;

    @NonNull
    public final ImageView ivClearCacheArrow;

    @NonNull
    public final ImageView ivYouthModelArrow;

    @NonNull
    public final LinearLayout clearCacheLayout;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout blackListLayout;

    @NonNull
    public final LinearLayout floatingWindowLayout;

    @NonNull
    public final LinearLayout youthModelLayout;

    @NonNull
    public final RelativeLayout logoffButton;

    @NonNull
    public final RelativeLayout logoutArea;

    @NonNull
    public final Switch overlaySwitch;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView statusView;

    @Bindable
    protected Boolean mYouthState;

    /**
     * Null until setCacheSize is first called; it is held as ready-made text, so the caller
     * formats the size before setting it.
     */
    @Bindable
    protected String mCacheSize;

    protected ActivityAppSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button changeLogoutButton
            , ImageView ivClearCacheArrow
            , ImageView ivYouthModelArrow
            , LinearLayout clearCacheLayout
            , LinearLayout backLayout
            , LinearLayout blackListLayout
            , LinearLayout floatingWindowLayout
            , LinearLayout youthModelLayout
            , RelativeLayout logoffButton
            , RelativeLayout logoutArea
            , Switch overlaySwitch
            , TextView footerText
            , TextView tvTitle
            , TextView statusView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable local fields it must watch;
        // the language requires this call before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeLogoutButton = changeLogoutButton;
        this.ivClearCacheArrow = ivClearCacheArrow;
        this.ivYouthModelArrow = ivYouthModelArrow;
        this.clearCacheLayout = clearCacheLayout;
        this.backLayout = backLayout;
        this.blackListLayout = blackListLayout;
        this.floatingWindowLayout = floatingWindowLayout;
        this.youthModelLayout = youthModelLayout;
        this.logoffButton = logoffButton;
        this.logoutArea = logoutArea;
        this.overlaySwitch = overlaySwitch;
        this.footerText = footerText;
        this.tvTitle = tvTitle;
        this.statusView = statusView;
    }

    /**
     * Abstract, so what a null argument shows depends on the subclass; the field type itself
     * allows null.
     */
    public abstract void setYouthState(@Nullable Boolean youthState);

    public abstract void setCacheSize(@Nullable String cacheSize);
}
