/*
 * Turns the nullable isYouthModel value into the status text and two button visibilities, batching
 * updates through a long of dirty bits. setIsYouthModel and invalidateAll set bits and request a
 * rebind; executeBindings later takes and clears the bits under a lock and, if either known bit is
 * set, writes the derived values to the views. The constructor maps the inflated layout into six
 * slots, clears the binding tags and ends with a full invalidation so the first pass always runs.
 */
package com.ellera.chuangyiyalive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

/**
 * Binds isYouthModel (BR 23): the status text, and the turn-on button shown while the
 * mode is off, the turn-off button while it is on.
 */
public class ActivityYouthModelLayoutBindingImpl extends ActivityYouthModelLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id: btn_left goes to slot 4 and tv_title to slot
        // 5, while slots 1 to 3 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityYouthModelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityYouthModelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // The binding tags were only needed for mapBindings to locate these views, so they are
        // cleared once the views are assigned.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Forces a first bind, so with the initial null value the screen already shows the off
        // state even if setIsYouthModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; executeBindings tests the mask 0x3, so either
                // this bit or the variable bit leads to a complete update.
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
        // Only the isYouthModel id is accepted; any other id returns false and the value is
        // ignored. A non-Boolean value for this id would fail the cast.
        if (BR.isYouthModel == variableId) {
            setIsYouthModel((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsYouthModel(@Nullable Boolean IsYouthModel) {
        this.mIsYouthModel = IsYouthModel;
        synchronized(this) {
            // OR keeps a pending full invalidation (0x2) intact while marking the variable as
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isYouthModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a set arriving during this pass
            // marks new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isYouthModel = mIsYouthModel;
        boolean isYouthModelValue = false;
        int cancelButtonVisibility = 0;
        int confirmButtonVisibility = 0;
        java.lang.String statusTextText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read isYouthModel
                isYouthModelValue = ViewDataBinding.safeUnbox(isYouthModel);
                // The unbox call maps null to false, so null shows the off state: cancelButton
                // VISIBLE, confirmButton GONE and the youth_mode_off text; true reverses both
                // visibilities and picks youth_mode_on.
                cancelButtonVisibility = (isYouthModelValue) ? android.view.View.GONE : android.view.View.VISIBLE;
                confirmButtonVisibility = (isYouthModelValue) ? android.view.View.VISIBLE : android.view.View.GONE;
                statusTextText = (isYouthModelValue) ? statusText.getResources().getString(R.string.youth_mode_on) : statusText.getResources().getString(R.string.youth_mode_off);
        }
        // Same mask as the block above, so the views are written only when the values were really
        // computed; otherwise the zero defaults would make both buttons visible and blank the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setVisibility(cancelButtonVisibility);
            this.confirmButton.setVisibility(confirmButtonVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusTextText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isYouthModel
        flag 1 (0x2L): null
    flag mapping end*/
}
