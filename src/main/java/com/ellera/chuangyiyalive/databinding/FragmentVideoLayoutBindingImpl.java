/*
 * Binds the video fragment layout. The constructor finds the root plus three id-tagged views
 * through mapBindings, passes the indicator, pager and top bar to the superclass, tags the root
 * and marks the binding dirty. With no variables or expressions, executeBindings only clears
 * mDirtyFlags. That field starts with all bits set, so hasPendingBindings is true before the first
 * run.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.R;

public class FragmentVideoLayoutBindingImpl extends FragmentVideoLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the top bar, indicator and pager. With slot 0 for the root, the array size
     * is 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.video_indicator, 2);
        sViewsWithIds.put(R.id.video_pager, 3);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public FragmentVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes magicIndicator and slot 3 becomes viewPager. Slot 1, the rl_top_bar view,
        // fills the viewTop parameter.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and bit 0 is the only bit this class sets.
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
