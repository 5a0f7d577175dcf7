/*
 * Binds a video screen layout whose root LinearLayout wraps a RelativeLayout that includes the
 * shared refresh-view layout, plus three views found by id. The constructor maps the tree into six
 * slots, passes typed views up to the abstract parent and invalidates everything. No variables
 * exist, so mDirtyFlags only tracks a change in the included refresh binding or a requested full
 * rebind. executeBindings clears those flags and runs the included binding.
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

public class ActivityMeVideoLayoutBindingImpl extends ActivityMeVideoLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1 and its binding is stored in slot 2 of the six-entry
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_refresh_view"},
            new int[] {2},
            new int[] {R.layout.layout_refresh_view});
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 3 to 5 in the order ll_back, tv_title, tv_title_right.
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_right, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;

    public ActivityMeVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMeVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's container field receives slot 3, the view with id ll_back, and refreshView
        // receives the include from slot 2. The local field count is 1.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (LayoutRefreshViewBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that let mapBindings find the root and the RelativeLayout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This overrides the all-ones initial value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bit 0 in favour of bit 1, and the included
                // binding is then invalidated alongside this one.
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
        // An outstanding rebind in the included binding makes this binding report pending work as
        // well.
        if (refreshView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is reported as handled, though this layout declares no variables to store.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                LayoutRefreshViewBinding binding = (LayoutRefreshViewBinding) object;
                return onChangeRefreshView(fieldId);
        }
        return false;
    }
    public final boolean onChangeRefreshView(int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a BR._all notification from local field 0 sets bit 0, for example 0x2
                    // becomes 0x3; any other field id returns false with the flags untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        refreshView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags reset to zero under the lock before the included binding executes.
            mDirtyFlags = 0;
        }
        // Forces the included refresh binding to apply its pending bindings right away.
        ViewDataBinding.executeBindingsOn(refreshView);
    }
    // dirty flag: bit 0 = refresh view changed, bit 1 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
