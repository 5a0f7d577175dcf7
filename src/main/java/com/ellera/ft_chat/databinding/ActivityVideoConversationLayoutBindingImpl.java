/*
 * Binds the video call screen's views to nine variables: the other user's model, the self user's
 * model, a call type, an answer flag and five toggle flags for closing the camera, hands-free,
 * switching camera, muting the mic and beauty. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, works out only the values whose source bits are set, and writes just those to the
 * views. The other-user model is also observed, so a full change notification on it marks it dirty
 * as well.
 */
package com.ellera.ft_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellera.ft_chat.BR;
import com.ellera.ft_chat.R;
import com.ellera.ft_chat.model.OtherUserModel;
import com.ellera.ft_chat.model.UserModel;
import com.ellera.lib_common_ui.view.CyyImageView;

/**
 * 视频通话接口布局的binding实现
 *
 */
public class ActivityVideoConversationLayoutBindingImpl extends ActivityVideoConversationLayoutBinding {

    /**
     * Set to null in the static block, as no included layouts are mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that only has an id to its slot, 16 to 40, in the array mapBindings returns;
     * slots 0 to 15 hold the sixteen views the constructor reads directly and clears tags on.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, slot 0.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Shown only while isVideoAgree is true and set to GONE otherwise.
     */
    @NonNull
    public final RelativeLayout mboundView10;
    /**
     * Labels whose text color follows a toggle: 11 switch camera, 12 beauty, 13 mute, 14
     * hands-free, 15 camera close; each turns text_color_b4 when its flag is true and white when
     * it is false or null.
     */
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final TextView mboundView15;
    /**
     * Tip container, visible only when callType is 1 and isVideoAgree is not true.
     */
    @NonNull
    public final LinearLayout mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trtc_layout_manager, 16);
        sViewsWithIds.put(R.id.ll_anchor_data, 17);
        sViewsWithIds.put(R.id.tv_video_call_time, 18);
        sViewsWithIds.put(R.id.ll_gift_animation_parent, 19);
        sViewsWithIds.put(R.id.danmaku_view, 20);
        sViewsWithIds.put(R.id.lv_im_msg, 21);
        sViewsWithIds.put(R.id.ll_video_inviter_hangup, 22);
        sViewsWithIds.put(R.id.ll_video_invitees_hangup, 23);
        sViewsWithIds.put(R.id.ll_video_invitees_answer, 24);
        sViewsWithIds.put(R.id.iv_video_icon_gift, 25);
        sViewsWithIds.put(R.id.ll_video_bottom_menu, 26);
        sViewsWithIds.put(R.id.iv_video_ic_message, 27);
        sViewsWithIds.put(R.id.ll_video_switch_camera, 28);
        sViewsWithIds.put(R.id.iv_video_icon_switch_camera, 29);
        sViewsWithIds.put(R.id.ll_video_beauty, 30);
        sViewsWithIds.put(R.id.iv_video_icon_beauty, 31);
        sViewsWithIds.put(R.id.ll_video_mute, 32);
        sViewsWithIds.put(R.id.iv_video_icon_mute, 33);
        sViewsWithIds.put(R.id.ll_video_hands_free, 34);
        sViewsWithIds.put(R.id.iv_video_icon_hands_free, 35);
        sViewsWithIds.put(R.id.ll_video_camera_close, 36);
        sViewsWithIds.put(R.id.iv_video_icon_close_camera, 37);
        sViewsWithIds.put(R.id.beauty_panel, 38);
        sViewsWithIds.put(R.id.iv_sp_gift, 39);
        sViewsWithIds.put(R.id.iv_svga, 40);
    }

    /**
     * Bit set of pending changes: bits 0x1 to 0x100 belong to the nine setters in the order
     * setVariable checks them, and 0x200 means rebind everything. Higher bits are set only on a
     * local copy inside executeBindings, to record which branch a value took. Starting at -1, with
     * all bits set, makes hasPendingBindings true even before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Finds the layout's 41 views, slots 0 to 40, under root in one pass and hands the resulting
     * array to the private constructor.
     */
    public ActivityVideoConversationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ActivityVideoConversationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the other-user model, registered
        // in setOtherUserData. The casts pass views to the parent by slot, so a slot change in
        // sViewsWithIds must be matched here.
        super(bindingComponent, root, 1
                , (com.tencent.liteav.demo.beauty.view.BeautyPanel) bindings[38]
                , (master.flame.danmaku.ui.widget.DanmakuView) bindings[20]
                , (com.ellera.lib_common_ui.view.CyyImageView) bindings[2]
                , (com.ellera.lib_common_ui.view.CyyImageView) bindings[6]
                , (android.widget.ImageView) bindings[39]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[40]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.ListView) bindings[21]
                , (com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayoutManager) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
        );
        // Tags of the views with binding expressions are reset to null once they have been found.
        this.callerAvatarImage.setTag(null);
        this.otherAvatarImage.setTag(null);
        this.inviteeHangupLayout.setTag(null);
        this.inviterHangupLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.callerIdText.setTag(null);
        this.callerNameText.setTag(null);
        this.otherNameText.setTag(null);
        this.mTip.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: every mask that executeBindings tests against an input bit
            // also includes 0x200, so this alone recomputes and rewrites all views.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a BR id to its typed setter and returns false for an id this layout does not declare;
     * a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.otherUserData == variableId) {
            setOtherUserData((com.ellera.ft_chat.model.OtherUserModel) variable);
        }
        else if (BR.isCameraClose == variableId) {
            setIsCameraClose((java.lang.Boolean) variable);
        }
        else if (BR.callType == variableId) {
            setCallType((java.lang.Integer) variable);
        }
        else if (BR.isHandsFree == variableId) {
            setIsHandsFree((java.lang.Boolean) variable);
        }
        else if (BR.isSwCamera == variableId) {
            setIsSwCamera((java.lang.Boolean) variable);
        }
        else if (BR.isMuteMic == variableId) {
            setIsMuteMic((java.lang.Boolean) variable);
        }
        else if (BR.userData == variableId) {
            setUserData((com.ellera.ft_chat.model.UserModel) variable);
        }
        else if (BR.isBeauty == variableId) {
            setIsBeauty((java.lang.Boolean) variable);
        }
        else if (BR.isVideoAgree == variableId) {
            setIsVideoAgree((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOtherUserData(@Nullable com.ellera.ft_chat.model.OtherUserModel OtherUserData) {
        // Moves the listener in local field slot 0 to the new model, so later changes to that
        // model reach onFieldChange.
        updateRegistration(0, OtherUserData);
        this.mOtherUserData = OtherUserData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.otherUserData);
        super.requestRebind();
    }
    @Override
    public void setIsCameraClose(@Nullable java.lang.Boolean IsCameraClose) {
        // Unlike the other-user model, the Boolean values are not observed, so only calling the
        // setter again brings a rebind.
        this.mIsCameraClose = IsCameraClose;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCameraClose);
        super.requestRebind();
    }
    @Override
    public void setCallType(@Nullable java.lang.Integer CallType) {
        this.mCallType = CallType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callType);
        super.requestRebind();
    }
    @Override
    public void setIsHandsFree(@Nullable java.lang.Boolean IsHandsFree) {
        this.mIsHandsFree = IsHandsFree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isHandsFree);
        super.requestRebind();
    }
    @Override
    public void setIsSwCamera(@Nullable java.lang.Boolean IsSwCamera) {
        this.mIsSwCamera = IsSwCamera;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSwCamera);
        super.requestRebind();
    }
    @Override
    public void setIsMuteMic(@Nullable java.lang.Boolean IsMuteMic) {
        this.mIsMuteMic = IsMuteMic;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isMuteMic);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable com.ellera.ft_chat.model.UserModel UserData) {
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.userData);
        super.requestRebind();
    }
    @Override
    public void setIsBeauty(@Nullable java.lang.Boolean IsBeauty) {
        this.mIsBeauty = IsBeauty;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isBeauty);
        super.requestRebind();
    }
    @Override
    public void setIsVideoAgree(@Nullable java.lang.Boolean IsVideoAgree) {
        this.mIsVideoAgree = IsVideoAgree;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isVideoAgree);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeOtherUserData(fieldId);
        }
        return false;
    }
    public final boolean onChangeOtherUserData(int fieldId) {
        // Only a change reported as BR._all marks the other-user data dirty; a change to one named
        // property returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during binding
        // sets fresh bits and gets its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read once into a local, so values stay fixed for the rest of this
        // pass.
        OtherUserModel otherUser = mOtherUserData;
        Boolean isCameraClose = mIsCameraClose;
        Integer callType = mCallType;
        Boolean isHandsFree = mIsHandsFree;
        Boolean isSwCamera = mIsSwCamera;
        Boolean isMuteMic = mIsMuteMic;
        UserModel selfUser = mUserData;
        Boolean isBeauty = mIsBeauty;
        Boolean answering = mIsVideoAgree;
        String otherUserName;
        String otherUserAvatar;
        // Example: only setOtherUserData was called, so dirtyFlags is 0x1, 0x201 matches, and the
        // other user's name and avatar are read for the other-user views; a null model leaves both
        // null.
        if ((dirtyFlags & 0x201L) != 0 && otherUser != null) {
            otherUserAvatar = otherUser.userAvatar;
            otherUserName = otherUser.userName;
        } else {
            otherUserAvatar = null;
            otherUserName = null;
        }

        long isCameraCloseFlags = dirtyFlags & 0x202L;
        int isCameraCloseColor;
        if (isCameraCloseFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a flag that was never set gives white.
            boolean isCameraCloseValue = ViewDataBinding.safeUnbox(isCameraClose);
            if (isCameraCloseFlags != 0) {
                // Branch bits like this one are set on the local copy only and are not tested
                // again in this method.
                dirtyFlags |= isCameraCloseValue ? 0x200000000L : 0x100000000L;
            }
            isCameraCloseColor = ViewDataBinding.getColorFromResource(mboundView15,
                    isCameraCloseValue ? R.color.text_color_b4 : R.color.white);
        } else {
            isCameraCloseColor = 0;
        }

        // callType 1 shows the self user in the caller views, any other value the other user
        boolean callTypeIsOne;
        String tipText;
        // Runs when callType, isVideoAgree, userData or otherUserData changed (0x4, 0x100, 0x40,
        // 0x1) or on a full rebind; a null callType unboxes to 0 and so counts as not 1.
        if ((dirtyFlags & 0x345L) != 0) {
            callTypeIsOne = ViewDataBinding.safeUnbox(callType) == 1;
            // Chooses which user's fields are read below: callType 1 sets 0x800, 0x2000 and
            // 0x20000 for the self name, avatar and id, and any other value sets 0x400, 0x1000 and
            // 0x10000 for the other user's.
            if ((dirtyFlags & 0x245L) != 0) {
                if (callTypeIsOne) {
                    dirtyFlags |= 0x800L | 0x2000L | 0x20000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= callTypeIsOne ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // 0x80000000 is set only for callType 1, and it is the gate the tip-visibility
                // step tests later, so showTipLayout is computed only when it can matter.
                dirtyFlags |= callTypeIsOne ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x204L) != 0) {
                // Example: callType 1 gives text_video_accept_tips, while callType 2 or null gives
                // text_video_call_tips.
                tipText = callTypeIsOne ? mTip.getResources().getString(R.string.text_video_accept_tips)
                        : mTip.getResources().getString(R.string.text_video_call_tips);
            } else {
                tipText = null;
            }
        } else {
            tipText = null;
            callTypeIsOne = false;
        }

        long isHandsFreeFlags = dirtyFlags & 0x208L;
        int isHandsFreeColor;
        if (isHandsFreeFlags != 0) {
            boolean isHandsFreeValue = ViewDataBinding.safeUnbox(isHandsFree);
            if (isHandsFreeFlags != 0) {
                dirtyFlags |= isHandsFreeValue ? 0x20000000L : 0x10000000L;
            }
            isHandsFreeColor = ViewDataBinding.getColorFromResource(mboundView14,
                    isHandsFreeValue ? R.color.text_color_b4 : R.color.white);
        } else {
            isHandsFreeColor = 0;
        }

        long isSwCameraFlags = dirtyFlags & 0x210L;
        int isSwCameraColor;
        if (isSwCameraFlags != 0) {
            boolean isSwCameraValue = ViewDataBinding.safeUnbox(isSwCamera);
            if (isSwCameraFlags != 0) {
                dirtyFlags |= isSwCameraValue ? 0x200000L : 0x100000L;
            }
            isSwCameraColor = ViewDataBinding.getColorFromResource(mboundView11,
                    isSwCameraValue ? R.color.text_color_b4 : R.color.white);
        } else {
            isSwCameraColor = 0;
        }

        long isMuteMicFlags = dirtyFlags & 0x220L;
        int isMuteMicColor;
        if (isMuteMicFlags != 0) {
            boolean isMuteMicValue = ViewDataBinding.safeUnbox(isMuteMic);
            if (isMuteMicFlags != 0) {
                dirtyFlags |= isMuteMicValue ? 0x2000000L : 0x1000000L;
            }
            isMuteMicColor = ViewDataBinding.getColorFromResource(mboundView13,
                    isMuteMicValue ? R.color.text_color_b4 : R.color.white);
        } else {
            isMuteMicColor = 0;
        }

        long isBeautyFlags = dirtyFlags & 0x280L;
        int isBeautyColor;
        if (isBeautyFlags != 0) {
            boolean isBeautyValue = ViewDataBinding.safeUnbox(isBeauty);
            if (isBeautyFlags != 0) {
                dirtyFlags |= isBeautyValue ? 0x800000000L : 0x400000000L;
            }
            isBeautyColor = ViewDataBinding.getColorFromResource(mboundView12,
                    isBeautyValue ? R.color.text_color_b4 : R.color.white);
        } else {
            isBeautyColor = 0;
        }

        long answeringFlags = dirtyFlags & 0x300L;
        int answeringVisibility;
        int notAnsweringVisibility;
        if (answeringFlags != 0) {
            boolean answeringValue = ViewDataBinding.safeUnbox(answering);
            if (answeringFlags != 0) {
                if (answeringValue) {
                    dirtyFlags |= 0x8000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x40000L;
                }
            }
            // True shows the answering views and hides the other set; false or null does the
            // opposite.
            answeringVisibility = answeringValue ? View.VISIBLE : View.GONE;
            notAnsweringVisibility = answeringValue ? View.GONE : View.VISIBLE;
        } else {
            // These placeholder values are never applied, because the write step is guarded by the
            // same 0x300 mask.
            answeringVisibility = 0;
            notAnsweringVisibility = 0;
        }

        String otherUserIdText;
        // 0x11400 is the union of the other-user branch bits, so this runs only when callType is
        // not 1 and the caller views need refreshing.
        if ((dirtyFlags & 0x11400L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                String otherUserId = otherUser != null ? otherUser.userId : null;
                // String concatenation turns a null model or null id into the text "null".
                otherUserIdText = String.valueOf("" + otherUserId);
            } else {
                otherUserIdText = null;
            }
            if ((dirtyFlags & 0x1000L) != 0 && otherUser != null) {
                // Can overwrite the avatar and name read at the top; both reads take the same
                // fields of the same model.
                otherUserAvatar = otherUser.userAvatar;
            }
            if ((dirtyFlags & 0x400L) != 0 && otherUser != null) {
                otherUserName = otherUser.userName;
            }
        } else {
            otherUserIdText = null;
        }

        String selfUserAvatar;
        String selfUserName;
        String selfUserIdText;
        // Same pattern as the block above, for the self user, gated by the bits set when callType
        // is 1.
        if ((dirtyFlags & 0x22800L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0 && selfUser != null) {
                selfUserAvatar = selfUser.userAvatar;
            } else {
                selfUserAvatar = null;
            }
            if ((dirtyFlags & 0x800L) != 0 && selfUser != null) {
                selfUserName = selfUser.userName;
            } else {
                selfUserName = null;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                String selfUserId = selfUser != null ? selfUser.userId : null;
                selfUserIdText = String.valueOf("" + selfUserId);
            } else {
                selfUserIdText = null;
            }
        } else {
            selfUserIdText = null;
            selfUserAvatar = null;
            selfUserName = null;
        }

        boolean showTipLayout;
        // Example: with callType 1, isVideoAgree false gives showTipLayout true and true gives
        // false; a null flag unboxes to false and so also shows the tip.
        if ((dirtyFlags & 0x80000000L) != 0) {
            boolean answeringValue = ViewDataBinding.safeUnbox(answering);
            if ((dirtyFlags & 0x300L) != 0) {
                if (answeringValue) {
                    dirtyFlags |= 0x8000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x40000L;
                }
            }
            showTipLayout = !answeringValue;
        } else {
            showTipLayout = false;
        }

        String displayedId;
        String displayedName;
        String displayedAvatar;
        // Picks, for the caller views, the self user's values when callType is 1 and the other
        // user's values otherwise.
        if ((dirtyFlags & 0x245L) != 0) {
            displayedId = callTypeIsOne ? selfUserIdText : otherUserIdText;
            displayedName = callTypeIsOne ? selfUserName : otherUserName;
            displayedAvatar = callTypeIsOne ? selfUserAvatar : otherUserAvatar;
        } else {
            displayedName = null;
            displayedId = null;
            displayedAvatar = null;
        }

        long tipFlags = dirtyFlags & 0x304L;
        int tipLayoutVisibility;
        if (tipFlags != 0) {
            // Forces the tip hidden for any callType other than 1. Example: callType 1 with
            // isVideoAgree false gives VISIBLE, while callType 1 with true, or callType 2, gives
            // GONE.
            if (!callTypeIsOne) {
                showTipLayout = false;
            }
            if (tipFlags != 0) {
                dirtyFlags |= showTipLayout ? 0x800000L : 0x400000L;
            }
            tipLayoutVisibility = showTipLayout ? View.VISIBLE : View.GONE;
        } else {
            tipLayoutVisibility = 0;
        }

        if ((dirtyFlags & 0x245L) != 0) {
            // The caller views show the user chosen by callType, while the other-user views below
            // always show the other user.
            CyyImageView.setImageUrl(this.callerAvatarImage, displayedAvatar, true, 0);
            TextViewBindingAdapter.setText(this.callerIdText, displayedId);
            TextViewBindingAdapter.setText(this.callerNameText, displayedName);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            CyyImageView.setImageUrl(this.otherAvatarImage, otherUserAvatar, true, 0);
            TextViewBindingAdapter.setText(this.otherNameText, otherUserName);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // inviteeHangupLayout and mboundView10 appear once the call is answered;
            // inviterHangupLayout shows only before that.
            this.inviteeHangupLayout.setVisibility(answeringVisibility);
            this.inviterHangupLayout.setVisibility(notAnsweringVisibility);
            this.mboundView10.setVisibility(answeringVisibility);
        }
        // Each label's color is rewritten only when its own flag changed or a full rebind is
        // pending.
        if ((dirtyFlags & 0x210L) != 0) {
            this.mboundView11.setTextColor(isSwCameraColor);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView12.setTextColor(isBeautyColor);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView13.setTextColor(isMuteMicColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView14.setTextColor(isHandsFreeColor);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView15.setTextColor(isCameraCloseColor);
        }
        // The tip container depends on both callType and isVideoAgree, hence the 0x304 mask; the
        // tip text below depends on callType alone.
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView9.setVisibility(tipLayoutVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.mTip, tipText);
        }
    }
}
