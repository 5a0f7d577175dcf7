/*
 * Declares the about screen's data binding base: each view with an id is held in a final field
 * that the constructor fills once, and the two string variables are stored through abstract
 * setters that the generated subclass implements. Callers pass the app name and version through
 * those setters, and both accept null.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the about screen: the app icon, name and version, and the rows that open the
 * agreements and the version check.
 */
public abstract class ActivityAboutAppLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final LinearLayout appLogoLayout;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout checkVersionLayout;

    @NonNull
    public final LinearLayout versionLayout;

    @NonNull
    public final LinearLayout privacyAgreementLayout;

    @NonNull
    public final LinearLayout userAgreementLayout;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView versionInfoText;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected String appName;

    @Bindable
    protected String versionName;

    /**
     * The 11 views arrive in a fixed order; the four TextViews and six LinearLayouts share types,
     * so swapping two of them here compiles yet binds the wrong view.
     */
    protected ActivityAboutAppLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView appIcon
            , LinearLayout appLogoLayout
            , LinearLayout backLayout
            , LinearLayout checkVersionLayout
            , LinearLayout versionLayout
            , LinearLayout privacyAgreementLayout
            , LinearLayout userAgreementLayout
            , TextView versionText
            , TextView appNameText
            , TextView versionInfoText
            , TextView tvTitle
    ) {
        // The super call must come first; ViewDataBinding keeps the binding component, the root
        // view and the local field count it was given.
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appLogoLayout = appLogoLayout;
        this.backLayout = backLayout;
        this.checkVersionLayout = checkVersionLayout;
        this.versionLayout = versionLayout;
        this.privacyAgreementLayout = privacyAgreementLayout;
        this.userAgreementLayout = userAgreementLayout;
        this.versionText = versionText;
        this.appNameText = appNameText;
        this.versionInfoText = versionInfoText;
        this.tvTitle = tvTitle;
    }

    public abstract void setAppName(@Nullable String appName);

    public abstract void setVersionName(@Nullable String versionName);
}
