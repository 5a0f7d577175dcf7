/*
 * Declares the binding for the fragment_video_call_pice_tips_view layout: it keeps the cancel and
 * price layouts and the protocol and price text views as fields, holds the bindable videoPrice,
 * and leaves setVideoPrice to the implementing class. Callers get an instance through inflate,
 * which has the data binding library build the binding for this layout.
 */
package com.ellera.ft_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellera.ft_chat.R;

public abstract class FragmentVideoCallPiceTipsViewBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cancelLayout;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final TextView sessionProtocolText;

    @NonNull
    public final TextView priceText;

    /**
     * Last price passed to setVideoPrice; the implementing class writes it into priceText when it
     * rebinds.
     */
    @Bindable
    public Integer videoPrice;

    public FragmentVideoCallPiceTipsViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout cancelLayout, LinearLayout llTitle,
        RelativeLayout priceLayout, TextView sessionProtocolText, TextView tvSubtitle,
        TextView tvTitle, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelLayout = cancelLayout;
        this.priceLayout = priceLayout;
        this.sessionProtocolText = sessionProtocolText;
        this.priceText = priceText;
    }

    /**
     * In the implementing class this stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setVideoPrice(@Nullable Integer videoPrice);

    @NonNull
    public static FragmentVideoCallPiceTipsViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so any binding adapters registered
        // there apply to this layout; the cast relies on the binding made for this layout id being
        // of this type.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentVideoCallPiceTipsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_call_pice_tips_view, root, attachToRoot, defaultComponent);
    }
}
