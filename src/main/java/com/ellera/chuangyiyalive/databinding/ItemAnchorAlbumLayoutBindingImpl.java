/*
 * Binds the anchor album item layout, a RelativeLayout root with two image views found by id, and
 * carries no variables or expressions. The constructor maps three slots, hands slots 1 and 2 to
 * the superclass and tags the root with this binding. It then calls invalidateAll, which sets bit
 * 0 of mDirtyFlags and requests a rebind. executeBindings only clears the flags.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.R;

public class ItemAnchorAlbumLayoutBindingImpl extends ItemAnchorAlbumLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_album takes slot 1 and iv_lock takes slot 2, matching image1 and image2 in the
     * constructor. Slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_album, 1);
        sViewsWithIds.put(R.id.iv_lock, 2);
    }
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ItemAnchorAlbumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAnchorAlbumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then stores this binding on the
        // root view, which lets DataBindingUtil.getBinding find it.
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
