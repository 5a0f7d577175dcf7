/*
 * Binds an album screen layout in which the root LinearLayout wraps a RelativeLayout. That
 * RelativeLayout includes a shared refresh-view layout, and the layout also has a back button and
 * two title text views found by id. Construction maps the inflated tree into a six-slot array,
 * hands the typed views to the parent class, then marks everything dirty. The class holds no
 * variables of its own, so mDirtyFlags only records whether the included refresh binding changed
 * or a full rebind was requested. Each rebind just forwards execution to that included binding.
 */
package com.ellera.chuangyiyalive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;
import com.ellera.lib_common_ui.databinding.LayoutRefreshViewBinding;

public class ActivityMeAlbumLayoutBindingImpl extends ActivityMeAlbumLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout, hosts one include: layout_refresh_view lands in slot 2 of
        // the six-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_refresh_view"},
            new int[] {2},
            new int[] {R.layout.layout_refresh_view});
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions are found by id, so ll_back, tv_title and
        // tv_title_right fill slots 3, 4 and 5.
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_right, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;

    public ActivityMeAlbumLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMeAlbumLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is declared here, and onFieldChange routes it to the included
        // refresh binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (LayoutRefreshViewBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker the layout used so that mapBindings could locate
        // this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set every bit; invalidateAll narrows the
        // flags to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 is replaced by bit 1. The
                // included binding is invalidated too, so both rebind together.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included refresh binding also counts as pending for this binding.
        if (refreshView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and value without storing anything, and reports each as
            // handled.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                LayoutRefreshViewBinding binding = (LayoutRefreshViewBinding) object;
                return onChangeRefreshBinding(fieldId);
        }
        return false;
    }
    public final boolean onChangeRefreshBinding(int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a BR._all change from the refresh binding turns flags 0x0 into 0x1.
                    // Any other field id leaves the flags alone and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe lifecycle-aware data through the
        // same owner.
        refreshView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs, so a change arriving
            // during the rebind is kept as a fresh bit rather than lost.
            mDirtyFlags = 0;
        }
        // Running the included binding's pending bindings immediately is the only view work a
        // rebind does.
        ViewDataBinding.executeBindingsOn(refreshView);
    }
    // dirty flag: bit 0 = refresh binding changed, bit 1 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
