package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with two bindable variables, isAttention and isInBlackList; the Impl turns them into row
 * visibility and a text value.
 */
public abstract class LayoutPersonalDetailsMoreViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rowOne;
    @NonNull
    public final RelativeLayout rowTwo;
    @NonNull
    public final RelativeLayout rowThree;
    @NonNull
    public final RelativeLayout rowFour;
    @NonNull
    public final TextView valueText;
    /**
     * The value may be null; the Impl unboxes null as 0, which hides the row.
     */
    @Bindable
    public Integer isAttention;
    /**
     * The value may be null; the Impl unboxes null as false.
     */
    @Bindable
    public Boolean isInBlackList;

    /**
     * textLabel and unitText are accepted but no field keeps them.
     */
    public LayoutPersonalDetailsMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, TextView valueText, TextView textLabel, TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.valueText = valueText;
    }
    public abstract void setIsAttention(@Nullable Integer isAttention);
    public abstract void setIsInBlackList(@Nullable Boolean isInBlackList);

    /**
     * Inflates the view and obtains the generated {@code LayoutPersonalDetailsMoreViewBinding} instance.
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
    public static LayoutPersonalDetailsMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation through the default component returns the Impl that handles the two variables.
        return ViewDataBinding.<LayoutPersonalDetailsMoreViewBinding>inflateInternal(inflater, com.ellera.chuangyiyalive.R.layout.layout_personal_details_more_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
