package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_paycheck_view; not every view passed to the constructor is kept as a field.
 */
public abstract class LayoutPaycheckViewBinding extends ViewDataBinding {
    @NonNull
    public final Button payButton;
    @NonNull
    public final RadioButton firstOption;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;

    /**
     * secondOption, thirdOption and viewTop are accepted only so the signature matches the Impl
     * call; no field keeps them, so they cannot be reached through this binding.
     */
    public LayoutPaycheckViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button payButton, RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption, RadioGroup optionGroup, RelativeLayout viewTop, TextView amountText, TextView titleText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.firstOption = firstOption;
        this.optionGroup = optionGroup;
        this.amountText = amountText;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    /**
     * Inflates the view and obtains the generated {@code LayoutPaycheckViewBinding} instance.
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
    public static LayoutPaycheckViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the layout id decides which Impl gets built.
        return ViewDataBinding.<LayoutPaycheckViewBinding>inflateInternal(inflater, com.ellera.chuangyiyalive.R.layout.layout_paycheck_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
