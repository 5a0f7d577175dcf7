/*
 * Fills priceText from videoPrice in the price-tips layout. setVideoPrice stores the value and
 * sets bit 0x1, and invalidateAll sets 0x2 for a full rebind. executeBindings takes and clears
 * these bits under the lock and rewrites the price text when either bit is set. No model is
 * observed, so the text changes only through the setter or a full rebind.
 */
package com.ellera.ft_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellera.ft_chat.BR;
import com.ellera.ft_chat.R;

import common.util.LogUtils;

public class FragmentVideoCallPiceTipsViewBindingImpl extends FragmentVideoCallPiceTipsViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that only have an id take slots 2 to 7; slot 0 is the root and slot 1 is
        // priceText, the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.tv_session_protocol, 5);
        sViewsWithIds.put(R.id.ll_video_price, 6);
        sViewsWithIds.put(R.id.ll_cancel, 7);
    }

    /**
     * Starts as -1, with all bits set, so a rebind counts as pending before the constructor's
     * invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentVideoCallPiceTipsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots, 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentVideoCallPiceTipsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.videoPrice returns false and changes nothing.
        if (BR.videoPrice == variableId) {
            setVideoPrice((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoPrice(@Nullable java.lang.Integer VideoPrice) {
        this.videoPrice = VideoPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoPrice);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a price set during binding raises its own
        // bit and gets a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer videoPrice = this.videoPrice;
        java.lang.String priceTextValue = null;
        // 0x3 covers both a new price and a full rebind.
        long priceFlags = dirtyFlags & 0x3L;

        if (priceFlags != 0) {
                // Example: a price of 30 passes the text "30" to LogUtils.concat; a null price
                // passes "null".
                priceTextValue = LogUtils.concat("" + videoPrice, "").toString();
        }
        if (priceFlags != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
    }
}
