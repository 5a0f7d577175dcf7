/*
 * Binds the add-album layout: a LinearLayout root and one image view found by id, with no
 * variables. The constructor maps two slots, passes slot 1 to the superclass as addAlbumIcon, tags
 * the root with this binding and marks it dirty through invalidateAll. executeBindings only clears
 * mDirtyFlags, since nothing is computed.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.R;

public class LayoutAddAlbumViewBindingImpl extends LayoutAddAlbumViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The one id-only view, iv_add_album, sits in slot 1. With the root in slot 0, the mapBindings
     * array has size 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_add_album, 1);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id, known or not, is reported as set without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    public LayoutAddAlbumViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAddAlbumViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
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
            // mDirtyFlags starts with all bits set, so this returns true from construction until
            // the first executeBindings.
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
