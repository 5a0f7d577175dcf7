/*
 * Exposes the wallet screen's views as final fields, passed in declared order to the protected
 * constructor by a concrete subclass that maps the inflated layout. No variables are bound and
 * nothing is observed, so every text such as balanceText and any list content is set by the code
 * that owns the binding.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the wallet: balance, recharge packages, notice and the recharge agreement.
 */
public abstract class ActivityWalletLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backButton;

    @NonNull
    public final RelativeLayout balanceLayout;

    @NonNull
    public final RelativeLayout detailsButton;

    /**
     * Only the reference is stored; no adapter is attached here, so the list shows nothing until
     * its owner supplies one.
     */
    @NonNull
    public final RecyclerView quotaRecyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView protocolText;

    protected ActivityWalletLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout backButton
            , RelativeLayout balanceLayout
            , RelativeLayout detailsButton
            , RecyclerView quotaRecyclerView
            , TextView title
            , FrameLayout titleLayout
            , TextView balanceText
            , TextView noticeText
            , TextView protocolText
    ) {
        // Parent constructor first, with the number of observable fields; the nine view
        // assignments that follow are independent and can come in any order.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.balanceLayout = balanceLayout;
        this.detailsButton = detailsButton;
        this.quotaRecyclerView = quotaRecyclerView;
        this.title = title;
        this.titleLayout = titleLayout;
        this.balanceText = balanceText;
        this.noticeText = noticeText;
        this.protocolText = protocolText;
    }
}
