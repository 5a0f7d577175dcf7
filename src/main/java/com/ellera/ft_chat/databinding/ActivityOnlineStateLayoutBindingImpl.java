/*
 * Fills the online-state screen from four bound values. Each setter stores its value, sets its own
 * bit in mDirtyFlags, notifies observers of the property and asks for a rebind. executeBindings
 * later copies and clears the bits under the lock, then updates only the views whose bits are set.
 * hasCover hides or shows one text, switchedCamera sets the camera switch's activated state, and
 * the user name and location fill two more texts. setVariable routes values that arrive by
 * variable id to the same setters.
 */
package com.ellera.ft_chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOnlineStateLayoutBindingImpl extends ActivityOnlineStateLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that receive no bound value are located by id, in slots 5 to 12. Slots 1 to 4
        // hold the views that do receive values and have their tags reset below. Slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellera.ft_chat.R.id.trtc_layout_manager, 5);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.ll_back, 6);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.iv_cover, 7);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.ll_switch_camera, 8);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.ll_video_beauty, 9);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.iv_video_beauty, 10);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.bt_online, 11);
        sViewsWithIds.put(com.ellera.ft_chat.R.id.beauty_panel, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ActivityOnlineStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the array for the root plus indices 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.liteav.demo.beauty.view.BeautyPanel) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayoutManager) bindings[5]
            );
        // Resets the tags of the four views that receive bound values. The root gets the binding's
        // own tag through setRootTag instead.
        this.cameraSwitchView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so that the first executeBindings pass writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every mask in executeBindings includes it, so one
                // pass refreshes all four views.
                mDirtyFlags = 0x10L;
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
        // An id not listed here leaves variableSet false, which tells the caller the variable is
        // not handled here. A value of the wrong type fails its cast with ClassCastException.
        if (com.ellera.ft_chat.BR.isAddCover == variableId) {
            setHasCover((java.lang.Boolean) variable);
        }
        else if (com.ellera.ft_chat.BR.isSwCamera == variableId) {
            setSwitchedCamera((java.lang.Boolean) variable);
        }
        else if (com.ellera.ft_chat.BR.site == variableId) {
            setLocation((java.lang.String) variable);
        }
        else if (com.ellera.ft_chat.BR.name == variableId) {
            setUserName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasCover(@Nullable java.lang.Boolean HasCover) {
        this.mHasCover = HasCover;
        synchronized(this) {
            // Each setter owns one bit: hasCover 0x1, switchedCamera 0x2, location 0x4 and
            // userName 0x8. Several calls made before a pass therefore merge into a single rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ellera.ft_chat.BR.isAddCover);
        super.requestRebind();
    }
    @Override
    public void setSwitchedCamera(@Nullable java.lang.Boolean SwitchedCamera) {
        this.mSwitchedCamera = SwitchedCamera;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ellera.ft_chat.BR.isSwCamera);
        super.requestRebind();
    }
    @Override
    public void setLocation(@Nullable java.lang.String Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ellera.ft_chat.BR.site);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ellera.ft_chat.BR.name);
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
            // Copies and then zeroes the flags under the lock. A setter that runs during this pass
            // sets its bit again for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasCover = mHasCover;
        java.lang.Boolean switchedCamera = mSwitchedCamera;
        java.lang.String location = mLocation;
        java.lang.String userName = mUserName;
        int hasCoverViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSwitchedCamera = false;

        // 0x11 means hasCover changed or a full rebind is due. safeUnbox turns null into false, so
        // an unset value leaves the text visible. Example: setHasCover(true) sets 0x1, this test
        // passes, and mboundView2 becomes GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasCover)
                boolean androidxDatabindingViewDataBindingSafeUnboxHasCover = androidx.databinding.ViewDataBinding.safeUnbox(hasCover);

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasCover) ? View.GONE : View.VISIBLE
                hasCoverViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHasCover) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(switchedCamera)
                androidxDatabindingViewDataBindingSafeUnboxSwitchedCamera = androidx.databinding.ViewDataBinding.safeUnbox(switchedCamera);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.cameraSwitchView.setActivated(androidxDatabindingViewDataBindingSafeUnboxSwitchedCamera);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(hasCoverViewGONEViewVISIBLE);
        }
        // Trace for a lone setUserName call: the flags are 0x8, so only this 0x18 test passes.
        // mboundView3 gets the name and the other three views keep their current state.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, location);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasCover
        flag 1 (0x2L): switchedCamera
        flag 2 (0x4L): location
        flag 3 (0x8L): userName
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
