package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

public class LayoutPersonalDetailsMoreViewBindingImpl extends LayoutPersonalDetailsMoreViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 and 2 are not listed because rowThree and valueText are found by binding tags,
        // as the setTag(null) calls in the constructor show. The highest slot is 7, so the array
        // size is 8.
        sViewsWithIds.put(R.id.tv_more_title, 3);
        sViewsWithIds.put(R.id.rowOne, 4);
        sViewsWithIds.put(R.id.rowFour, 5);
        sViewsWithIds.put(R.id.tv_more_cancel, 6);
        sViewsWithIds.put(R.id.rowTwo, 7);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 and 5 are the BR ids of isAttention and isInBlackList, as notifyPropertyChanged uses;
        // any other id reports false so the caller knows the variable was not set.
        if (BR.isAttention == variableId) {
            setIsAttention((Integer) variable);
        }
        else if (BR.isInBlackList == variableId) {
            setIsInBlackList((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAttention(@Nullable Integer IsAttention) {
        this.isAttention = IsAttention;
        synchronized(this) {
            // Bit 0 marks isAttention dirty; the bits are OR'ed, so a pending isInBlackList change
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAttention);
        // The rebind is scheduled, not run inline, so several setter calls in a row merge into one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setIsInBlackList(@Nullable Boolean IsInBlackList) {
        this.isInBlackList = IsInBlackList;
        synchronized(this) {
            // Bit 1 marks isInBlackList as dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isInBlackList);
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
        java.lang.Integer isAttention = this.isAttention;
        java.lang.Boolean isInBlackList = this.isInBlackList;
        int rowThree_Visibility = 0;
        java.lang.String valueTextJavaLangStringRes = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read isAttention == 0
                boolean isAttentionEquals0 = false;
                // safeUnbox turns null into 0, so a null isAttention counts as zero and hides the
                // row.
                isAttentionEquals0 = (androidx.databinding.ViewDataBinding.safeUnbox(isAttention))==(0);
            // Mask 0x5 means isAttention changed or invalidate all. Bits 0x8 and 0x10 record which
            // branch was taken; nothing reads them later.
            if((dirtyFlags & 0x5L) != 0) {
                if(isAttentionEquals0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Mask 0x6 means isInBlackList changed or invalidate all; null unboxes to false.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isInBlackList)
                    boolean isInBlackListValue = false;

                    isInBlackListValue = androidx.databinding.ViewDataBinding.safeUnbox(isInBlackList);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isInBlackListValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // The two string resources are picked only by the isInBlackList flag; the text is
                // loaded from valueText's resources.
                if (isInBlackListValue) {
                    valueTextJavaLangStringRes = valueText.getResources().getString(R.string.remove_from_blacklist);
                } else {
                    valueTextJavaLangStringRes = valueText.getResources().getString(R.string.add_to_blacklist);
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // GONE when the count is 0 or null, otherwise VISIBLE. For example, 0 hides
                // rowThree and 3 shows it.
                rowThree_Visibility = (isAttentionEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // Views are touched only when their own inputs changed, so isInBlackList alone leaves
        // the row's visibility as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rowThree.setVisibility(rowThree_Visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextJavaLangStringRes);
        }
    }
    // dirty flag: bit 0 = isAttention, bit 1 = isInBlackList, bit 2 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
