package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class LayoutPersonalDetailsMoreViewBindingImpl extends LayoutPersonalDetailsMoreViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 and 2 are not listed because rowThree and valueText are found by binding tags,
        // as the setTag(null) calls in the constructor show. The highest slot is 7, so the array
        // size is 8.
        sViewsWithIds.put(2131297222, 3);
        sViewsWithIds.put(2131296767, 4);
        sViewsWithIds.put(2131296803, 5);
        sViewsWithIds.put(2131297301, 6);
        sViewsWithIds.put(2131296770, 7);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 and 5 are the BR ids for itemCount and verified, as used by notifyPropertyChanged;
        // any other id reports false so the caller knows the variable was not set.
        if (38 == variableId) {
            setItemCount((Integer) variable);
        }
        else if (5 == variableId) {
            setVerified((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCount(@Nullable Integer ItemCount) {
        this.itemCount = ItemCount;
        synchronized(this) {
            // Bit 0 marks itemCount as dirty; the bits are OR'ed, so a pending change to verified
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // The rebind is scheduled, not run inline, so several setter calls in a row merge into one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setVerified(@Nullable Boolean Verified) {
        this.verified = Verified;
        synchronized(this) {
            // Bit 1 marks verified as dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public LayoutPersonalDetailsMoreViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutPersonalDetailsMoreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Views bound by expression get their binding tags cleared after lookup; the root and
        // valueText are cleared below.
        this.rowThree.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 stands for invalidate all; the 0x7 mask below treats it as covering both
                // variables.
                mDirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemCount = this.itemCount;
        java.lang.Boolean verified = this.verified;
        int rowThree_Visibility = 0;
        java.lang.String valueTextJavaLangStringRes = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read itemCount == 0
                boolean itemCountEquals0 = false;
                // safeUnbox turns null into 0, so a null itemCount counts as zero and hides the
                // row.
                itemCountEquals0 = (androidx.databinding.ViewDataBinding.safeUnbox(itemCount))==(0);
            // Mask 0x5 means itemCount changed or invalidate all. Bits 0x8 and 0x10 record which
            // branch was taken; nothing reads them later.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCountEquals0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Mask 0x6 means verified changed or invalidate all; a null verified unboxes to false.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(verified)
                    boolean verifiedJavaLangBooleanFalse = false;

                    verifiedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(verified);
                if((dirtyFlags & 0x6L) != 0) {
                    if(verifiedJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // The two string resources are picked only by the verified flag; the text is
                // loaded from valueText's resources.
                if (verifiedJavaLangBooleanFalse) {
                    valueTextJavaLangStringRes = valueText.getResources().getString(2131821033);
                } else {
                    valueTextJavaLangStringRes = valueText.getResources().getString(2131820957);
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // GONE when the count is 0 or null, otherwise VISIBLE. For example, 0 hides
                // rowThree and 3 shows it.
                rowThree_Visibility = (itemCountEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // Views are touched only when their own inputs changed, so setting verified alone leaves
        // the row's visibility as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rowThree.setVisibility(rowThree_Visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextJavaLangStringRes);
        }
    }
    // dirty flag: bit 0 = itemCount, bit 1 = verified, bit 2 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
