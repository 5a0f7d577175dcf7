/*
 * Binds two values into the app setup screen. setYouthState and setCacheSize each store a field,
 * set a bit and request a rebind, and executeBindings writes statusView from the youth flag and
 * descriptionText from the cache size. No observable object is registered, so new values arrive
 * only through the setters or setVariable.
 */
package com.ellera.chuangyiyalive.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

/**
 * Binds the setup screen. youthState picks the status text, and cacheSize fills
 * descriptionText.
 */
public class ActivityAppSetupLayoutBindingImpl extends ActivityAppSetupLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 youthState, 0x2 cacheSize, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView descriptionText;

    static {
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_floating_window, 5);
        sViewsWithIds.put(R.id.overlaySwitch, 6);
        sViewsWithIds.put(R.id.blackListLayout, 7);
        sViewsWithIds.put(R.id.clearCacheLayout, 8);
        sViewsWithIds.put(R.id.iv_clear_cache_arrow, 9);
        sViewsWithIds.put(R.id.youthModelLayout, 10);
        sViewsWithIds.put(R.id.iv_youth_model_arrow, 11);
        sViewsWithIds.put(R.id.rl_logout_area, 12);
        sViewsWithIds.put(R.id.changeLogoutButton, 13);
        sViewsWithIds.put(R.id.logoffButton, 14);
        sViewsWithIds.put(R.id.tv_setup_footer, 15);
    }

    public ActivityAppSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAppSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[12]
            , (Switch) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(root);
        // Starts with the full-rebind bit, so the first pass fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks that executeBindings checks, so it refreshes both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false with nothing stored, and a value of the wrong type fails in the
        // cast.
        if (BR.youthState == variableId) {
            setYouthState((Boolean) variable);
        }
        else if (BR.cacheSize == variableId) {
            setCacheSize((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYouthState(@Nullable Boolean YouthState) {
        // The field is stored before its bit is set, so a bind that sees 0x1 reads the new value.
        this.mYouthState = YouthState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.youthState);
        super.requestRebind();
    }
    @Override
    public void setCacheSize(@Nullable String CacheSize) {
        this.mCacheSize = CacheSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cacheSize);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean youthState = mYouthState;
        String statusText = null;
        String cacheSize = mCacheSize;
        // 0x5 is the youthState bit plus the full rebind.
        long youthStateDirty = dirtyFlags & 0x5L;

        if (youthStateDirty != 0L) {
            // A null youthState unboxes to false and shows the off string. Example:
            // setYouthState(true) sets 0x1; 0x1 & 0x5 is nonzero, so statusView gets
            // youth_mode_on, while 0x1 & 0x6 is zero, so descriptionText is left alone.
            boolean youthStateValue = ViewDataBinding.safeUnbox(youthState);
            if (youthStateDirty != 0L) {
                dirtyFlags |= youthStateValue ? 0x10L : 0x8L;
            }
            Resources resources;
            int stringId;
            if (youthStateValue) {
                resources = statusView.getResources();
                stringId = R.string.youth_mode_on;
            } else {
                resources = statusView.getResources();
                stringId = R.string.youth_mode_off;
            }
            statusText = resources.getString(stringId);
        }
        // 0x6 means either the cacheSize bit or the full rebind is set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, cacheSize);
        }
        // statusText stays null when its bits are clear, and the same 0x5 mask keeps that null
        // from being written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
    }
}
