package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the youth mode screen. isYouthModel is the current youth mode: it picks the
 * status text and which of the two buttons (turn on, turn off) shows.
 */
public abstract class ActivityYouthModelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected Boolean mIsYouthModel;

    protected ActivityYouthModelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , TextView confirmButton
            , LinearLayout contentLayout
            , TextView statusText
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsYouthModel(@Nullable Boolean isYouthModel);
}
