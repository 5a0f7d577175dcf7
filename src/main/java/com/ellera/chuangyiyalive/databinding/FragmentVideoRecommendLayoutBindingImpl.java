/*
 * Binds the video recommend layout, whose content view includes a nested refresh-view binding. The
 * constructor maps three slots: the root, the content layout and the included child binding, which
 * the superclass keeps as refreshView. Rebind and lifecycle steps are passed on to the child.
 * invalidateAll and setLifecycleOwner pass through, hasPendingBindings also asks the child, and
 * executeBindings clears its own flags before running the child's pending bindings. A whole-object
 * change reported on local field 0 sets bit 0 of mDirtyFlags.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.BR;
import com.ellera.lib_common_ui.databinding.LayoutRefreshViewBinding;

public class FragmentVideoRecommendLayoutBindingImpl extends FragmentVideoRecommendLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The size is three, one per slot. setIncludes says the view in slot 1 holds an include of
        // layout_refresh_view, whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"layout_refresh_view"},
            new int[] {2},
            new int[] {com.ellera.chuangyiyalive.R.layout.layout_refresh_view});
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone, so there is no id map.
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout contentLayout;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        refreshView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public FragmentVideoRecommendLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVideoRecommendLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves index 0, which onFieldChange routes to
        // onRefreshViewChanged.
        super(bindingComponent, root, 1
            , (LayoutRefreshViewBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so one call here marks both bindings dirty. Bit 1
        // marks the parent.
        refreshView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refreshView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRefreshViewChanged(fieldId);
        }
        return false;
    }
    public final boolean onRefreshViewChanged(int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0 and returns true. Any other field id
            // returns false and leaves the flags as they are.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(refreshView);
    }
    // dirty flag: bit 0 = refreshView changed, bit 1 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
