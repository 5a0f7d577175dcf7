/*
 * Binds the chat "more" panel, where a single Boolean chooses the label of the blacklist entry.
 * setShowMore is reached directly or through setVariable with the BR.isInBlackList id. It stores
 * the value, marks bit 0x1 and requests a rebind. executeBindings then copies and clears the flags
 * under the lock and writes the chosen string into albumText. The other panel views are located by
 * id and passed to the parent constructor, with no bound values.
 */
package com.ellera.ft_chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutChatMoreBindingImpl extends LayoutChatMoreBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 10 come from view ids. Slot 1 is albumText, the only view that receives a
        // bound value, and slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellera.ft_chat.R.id.bt_more_close, 2);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.iv_chat_more_icon, 3);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.ll_add_blacklist, 4);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.ll_other_data, 5);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.ll_clean_record, 6);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.ll_report, 7);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.tv_chat_more_clean, 8);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.tv_chat_more_name, 9);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.tv_chat_more_report, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutChatMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sizes the array for the root plus indices 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutChatMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // albumText is the TextView passed from bindings[1]. Its tag is reset because it receives
        // the bound label.
        this.albumText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings covers it, so the
                // first pass sets the label even if setShowMore was never called.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.isInBlackList is accepted, and it feeds setShowMore, so the layout's variable
        // name and the Java setter's name differ. Any other id returns false.
        if (com.ellera.ft_chat.BR.isInBlackList == variableId) {
            setShowMore((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMore(@Nullable java.lang.Boolean ShowMore) {
        this.showMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ellera.ft_chat.BR.isInBlackList);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showMore = this.showMore;
        java.lang.String albumTextAndroidStringRes = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowMore = false;

        // Runs when showMore changed (0x1) or a full rebind is due (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showMore)
                androidxDatabindingViewDataBindingSafeUnboxShowMore = androidx.databinding.ViewDataBinding.safeUnbox(showMore);
            if((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to false. Example: setShowMore(true) selects the
                // remove_from_blacklist string, while false or null selects add_to_blacklist. Both
                // strings are read through albumText's resources. The branch bits 0x8 and 0x4 go
                // only into the local copy of the flags; what gets written is decided by the 0x3
                // test.
                if(androidxDatabindingViewDataBindingSafeUnboxShowMore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(showMore) ? @string/remove_from_blacklist : @string/add_to_blacklist
                albumTextAndroidStringRes = ((androidxDatabindingViewDataBindingSafeUnboxShowMore) ? (albumText.getResources().getString(com.ellera.ft_chat.R.string.remove_from_blacklist)) : (albumText.getResources().getString(com.ellera.ft_chat.R.string.add_to_blacklist)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumText, albumTextAndroidStringRes);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMore
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(showMore) ? @string/remove_from_blacklist : @string/add_to_blacklist
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(showMore) ? @string/remove_from_blacklist : @string/add_to_blacklist
    flag mapping end*/
    //end
}
