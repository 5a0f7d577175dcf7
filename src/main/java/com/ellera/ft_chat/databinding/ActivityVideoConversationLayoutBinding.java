/*
 * Declares the video-call screen's binding. Public final fields, all assigned once by the
 * constructor, give direct access to its views: the video layout, beauty panel, danmaku and gift
 * animation views, control buttons with their layouts, and the name and status texts. The bindable
 * values describe both users, the call type, and the camera, microphone, hands-free, beauty and
 * call-acceptance states. They sit in protected fields for a subclass to read when it rebinds.
 * Each has an abstract setter through which a subclass stores the value and schedules the rebind.
 */
package com.ellera.ft_chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ellera.ft_chat.model.OtherUserModel;
import com.ellera.ft_chat.model.UserModel;
import com.ellera.lib_common_ui.view.CyyImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayoutManager;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class ActivityVideoConversationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BeautyPanel beautyPanel;
    /**
     * DanmakuView comes from the master.flame.danmaku library. This class only stores it, so
     * starting and feeding it is left to the code holding the binding.
     */
    @NonNull
    public final DanmakuView danmakuView;
    @NonNull
    public final CyyImageView callerAvatarImage;
    @NonNull
    public final CyyImageView otherAvatarImage;
    @NonNull
    public final ImageView giftImageView;
    @NonNull
    public final SVGAImageView giftAnimationView;
    @NonNull
    public final ImageView placeholderImage;
    @NonNull
    public final ImageView beautyButton;
    @NonNull
    public final ImageView closeCameraButton;
    @NonNull
    public final ImageView extraButton;
    @NonNull
    public final ImageView handsFreeButton;
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final ImageView switchCameraButton;
    @NonNull
    public final LinearLayout anchorDataLayout;
    @NonNull
    public final RelativeLayout inviteeHangupLayout;
    @NonNull
    public final LinearLayout giftLayout;
    @NonNull
    public final RelativeLayout inviterHangupLayout;
    @NonNull
    public final LinearLayout beautyLayout;
    @NonNull
    public final LinearLayout bottomMenuLayout;
    @NonNull
    public final LinearLayout cameraCloseLayout;
    @NonNull
    public final LinearLayout handsFreeLayout;
    @NonNull
    public final LinearLayout bottomControlLayout;
    @NonNull
    public final LinearLayout inviteeLayout;
    @NonNull
    public final LinearLayout hangupLayout;
    @NonNull
    public final LinearLayout muteLayout;
    @NonNull
    public final LinearLayout switchCameraLayout;
    @NonNull
    public final ListView messageListView;
    @NonNull
    public final TRTCVideoLayoutManager videoLayoutManager;
    @NonNull
    public final TextView callerIdText;
    @NonNull
    public final TextView callerNameText;
    @NonNull
    public final TextView otherNameText;
    @NonNull
    public final TextView mTip;
    @NonNull
    public final TextView statusTextView;

    /**
     * OtherUserModel extends BaseObservable, so a subclass can register on it and react to its
     * change notifications without setOtherUserData being called again.
     */
    @Bindable
    protected OtherUserModel mOtherUserData;
    /**
     * These boxed Booleans (camera closed, hands-free, switched camera, mute, beauty and video
     * agreed) start as null until set. A reader must treat null as its own case or check for it
     * before unboxing.
     */
    @Bindable
    protected Boolean mIsCameraClose;
    /**
     * Integer rather than int, so it can be null until a call type is set. It must not be unboxed
     * without a null check.
     */
    @Bindable
    protected Integer mCallType;
    @Bindable
    protected Boolean mIsHandsFree;
    @Bindable
    protected Boolean mIsSwCamera;
    @Bindable
    protected Boolean mIsMuteMic;
    /**
     * UserModel has no change notification of its own. Edits to its public fields therefore reach
     * a binding only through a fresh setUserData call.
     */
    @Bindable
    protected UserModel mUserData;
    @Bindable
    protected Boolean mIsBeauty;
    @Bindable
    protected Boolean mIsVideoAgree;

    /**
     * Parameters are positional, and many share a type, such as the ImageViews and LinearLayouts.
     * A subclass that passes them out of order still compiles but attaches fields to the wrong
     * views.
     */
    protected ActivityVideoConversationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, BeautyPanel beautyPanel, DanmakuView danmakuView, CyyImageView callerAvatarImage, CyyImageView otherAvatarImage, ImageView giftImageView, SVGAImageView giftAnimationView, ImageView placeholderImage, ImageView beautyButton, ImageView closeCameraButton, ImageView extraButton, ImageView handsFreeButton, ImageView muteButton, ImageView switchCameraButton, LinearLayout anchorDataLayout, RelativeLayout inviteeHangupLayout, LinearLayout giftLayout, RelativeLayout inviterHangupLayout, LinearLayout beautyLayout, LinearLayout bottomMenuLayout, LinearLayout cameraCloseLayout, LinearLayout handsFreeLayout, LinearLayout bottomControlLayout, LinearLayout inviteeLayout, LinearLayout hangupLayout, LinearLayout muteLayout, LinearLayout switchCameraLayout, ListView messageListView, TRTCVideoLayoutManager videoLayoutManager, TextView callerIdText, TextView callerNameText, TextView otherNameText, TextView mTip, TextView statusTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyPanel = beautyPanel;
        this.danmakuView = danmakuView;
        this.callerAvatarImage = callerAvatarImage;
        this.otherAvatarImage = otherAvatarImage;
        this.giftImageView = giftImageView;
        this.giftAnimationView = giftAnimationView;
        this.placeholderImage = placeholderImage;
        this.beautyButton = beautyButton;
        this.closeCameraButton = closeCameraButton;
        this.extraButton = extraButton;
        this.handsFreeButton = handsFreeButton;
        this.muteButton = muteButton;
        this.switchCameraButton = switchCameraButton;
        this.anchorDataLayout = anchorDataLayout;
        this.inviteeHangupLayout = inviteeHangupLayout;
        this.giftLayout = giftLayout;
        this.inviterHangupLayout = inviterHangupLayout;
        this.beautyLayout = beautyLayout;
        this.bottomMenuLayout = bottomMenuLayout;
        this.cameraCloseLayout = cameraCloseLayout;
        this.handsFreeLayout = handsFreeLayout;
        this.bottomControlLayout = bottomControlLayout;
        this.inviteeLayout = inviteeLayout;
        this.hangupLayout = hangupLayout;
        this.muteLayout = muteLayout;
        this.switchCameraLayout = switchCameraLayout;
        this.messageListView = messageListView;
        this.videoLayoutManager = videoLayoutManager;
        this.callerIdText = callerIdText;
        this.callerNameText = callerNameText;
        this.otherNameText = otherNameText;
        this.mTip = mTip;
        this.statusTextView = statusTextView;
    }

    /**
     * Each setter is abstract, so the concrete binding decides which views a change refreshes. All
     * accept null, matching the boxed fields.
     */
    public abstract void setOtherUserData(@Nullable OtherUserModel otherUserData);

    public abstract void setIsCameraClose(@Nullable Boolean isCameraClose);

    public abstract void setCallType(@Nullable Integer callType);

    public abstract void setIsHandsFree(@Nullable Boolean isHandsFree);

    public abstract void setIsSwCamera(@Nullable Boolean isSwCamera);

    public abstract void setIsMuteMic(@Nullable Boolean isMuteMic);

    public abstract void setUserData(@Nullable UserModel userData);

    public abstract void setIsBeauty(@Nullable Boolean isBeauty);

    public abstract void setIsVideoAgree(@Nullable Boolean isVideoAgree);
}
