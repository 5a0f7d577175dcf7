/*
 * Binds the message fragment layout's views and computes no data expressions. The constructor runs
 * mapBindings to find the root and seven id-tagged views in one pass, hands them to the
 * superclass, tags the root with this binding and marks everything dirty. Dirty state lives in
 * mDirtyFlags under this object's lock. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings only clears it because the layout computes
 * nothing.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.R;

public class FragmentMessageLayoutBindingImpl extends FragmentMessageLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 7 and mapBindings needs an array of 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.rl_message_tab, 2);
        sViewsWithIds.put(R.id.tv_message_title, 3);
        sViewsWithIds.put(R.id.iv_message_icon, 4);
        sViewsWithIds.put(R.id.rl_message_top, 5);
        sViewsWithIds.put(R.id.message_indicator, 6);
        sViewsWithIds.put(R.id.message_pager, 7);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    public FragmentMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in slot order.
        // Each cast throws ClassCastException if the layout's view has another type, so slot 7
        // (message_pager) must be a ViewPager2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
