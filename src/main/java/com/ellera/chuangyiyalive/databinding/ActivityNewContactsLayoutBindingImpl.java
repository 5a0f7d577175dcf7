/*
 * Binds a new-contacts layout with no includes or variables. Five views found by id are mapped
 * into a six-slot array with the root LinearLayout in slot 0, and the typed views are handed to
 * the abstract parent. One dirty bit marks a requested rebind, and executeBindings only clears it.
 */
package com.ellera.chuangyiyalive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_common_ui.view.EmptyView;

public class ActivityNewContactsLayoutBindingImpl extends ActivityNewContactsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id table assigns title_layout slot 1, newContactBack 2, title 3, recyclerView 4 and
        // emptyView 5.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.newContactBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityNewContactsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewContactsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: emptyView comes from slot 5, imageView from slot 2 (newContactBack), recyclerView
        // from slot 4, title from slot 3 and the FrameLayout from slot 1 (title_layout). No local
        // fields are observed.
        super(bindingComponent, root, 0
            , (EmptyView) bindings[5]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit, then asks for a rebind.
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
            // Reports success for any variable id, although none is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Apart from resetting the flags there is nothing to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
