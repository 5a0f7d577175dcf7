/*
 * Binds a message settings layout that has no included layouts and no variables. Six views found
 * by id are mapped into a seven-slot array whose slot 0 is the root, then passed to the parent: a
 * back button, a title, a message notify row, a blacklist row, a call setting row and a call
 * Switch. The single dirty bit only records that a rebind was requested, and a rebind only clears
 * it.
 */
package com.ellera.chuangyiyalive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellera.chuangyiyalive.R;

public class ActivityMessageSetupLayoutBindingImpl extends ActivityMessageSetupLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null means this layout has no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_message_notify, 3);
        sViewsWithIds.put(R.id.blackListLayout, 4);
        sViewsWithIds.put(R.id.ll_call_setting, 5);
        sViewsWithIds.put(R.id.switch_call, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityMessageSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus the id views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there is nothing for onFieldChange to route. Arguments follow
        // the parent's order: slot 1 back, 4 blacklist, 3 notify, 5 call setting, 6 switch, 2
        // title.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (Switch) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist, yet every id is reported as handled.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so a rebind just resets the flag, which makes
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
