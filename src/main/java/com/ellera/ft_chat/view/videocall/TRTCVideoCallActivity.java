/*
 * Runs a one-to-one video call screen over TRTC. onCreate binds the layout, gets the view model
 * and requests storage, camera and microphone permissions, handing the results to separate
 * callback objects. SDK events reach mTRTCVideoCallListener: end events play a tone and call
 * exitCall, a joining peer shows the controls and starts the call timer, and custom command
 * messages are routed by command id to the text or gift handlers. Outgoing chat and gifts leave
 * through sendCustomCmd. Gifts queue in mArrayListGiftModel and play one at a time, advanced by
 * GiftAnimationEndObserver. The public view, player and SDK fields are shared state and must be
 * assigned before the listener, the click handler or setOtherUser runs.
 */
package com.ellera.ft_chat.view.videocall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.ft_chat.R;
import com.ellera.ft_chat.databinding.ActivityVideoConversationLayoutBinding;
import com.ellera.ft_chat.media.SoundPlayer;
import com.ellera.ft_chat.model.OtherUserModel;
import com.ellera.ft_chat.model.UserModel;
import com.ellera.ft_chat.service.CallService;
import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;
import common.util.TimeFormatUtils;
import com.ellera.lib_base.db.LitePalHelper;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.view.ChoiceDialogView;
import app.image.loader.ImageLoader;
import support.gift.effect.player.GiftEffectPlayer;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.trtcvideocall.model.ITRTCVideoCall;
import com.tencent.liteav.trtcvideocall.model.TRTCVideoCallListener;
import com.tencent.liteav.trtcvideocall.ui.common.InputTextMsgDialog;
import com.tencent.liteav.trtcvideocall.ui.common.danmaku.TCDanmuMgr;
import com.tencent.liteav.trtcvideocall.ui.common.msg.TCChatEntity;
import com.tencent.liteav.trtcvideocall.ui.common.msg.TCChatMsgListAdapter;
import com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.trtc.TRTCCloud;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.opensource.svgaplayer.SVGAParser;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.controller.IDanmakuView;

import org.lanbenex.giftlibrary.GiftControl;
import org.lanbenex.giftlibrary.widget.GiftModel;

import ui.videocall.listeners.CameraMicPermissionCallback;
import ui.videocall.listeners.CameraMicRationale;
import ui.videocall.listeners.ChatMessageAppender;
import ui.videocall.listeners.GiftSendListener;
import ui.videocall.listeners.PermissionSettingsRationale;

public class TRTCVideoCallActivity extends BaseActivity
    implements InputTextMsgDialog.OnTextSendListener,
        View.OnClickListener {
    /**
     * Requested all at once in onCreate; the list is copied into a mutable ArrayList before it is
     * passed to PermissionX.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    public LinearLayout mLayoutDialing;
    public LinearLayout mLayoutWaitingAnswer;
    public LinearLayout mLayoutFuncBtnContainer;
    /**
     * This class only ever makes the gift layout visible, when a gift command arrives in
     * handleGiftMessage; nothing here hides it again.
     */
    public LinearLayout mLayoutGift;

    /**
     * The activated state of each control button mirrors one of the toggle flags below; onClick
     * flips the flag, then updates the button and the matching binding variable.
     */
    public ImageView mImgInviterMic;
    public ImageView mImgInviterHandsFree;
    public ImageView mImgInviterBeauty;
    public ImageView mImgInviterGift;
    public ImageView mImgInviterSwitchCamera;
    public ImageView mImgInviterCallClose;


    /**
     * Its visibility is flipped by isShown in onClick, separately from mIsBeautyOpen, which
     * toggleBeauty keeps.
     */
    public BeautyPanel mBeautyPanel;

    /**
     * Stretched to the display width each time the message icon is tapped; the activity implements
     * its OnTextSendListener, whose callback is onTextSend.
     */
    public InputTextMsgDialog mInputTextMsgDialog;
    public ListView mListViewMsg;
    public TCChatMsgListAdapter mChatMsgListAdapter;
    public ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    /**
     * Null-checked at every use, because onDestroy destroys it and sets it to null.
     */
    public TCDanmuMgr mDanmuMgr;

    /**
     * Bound to the main looper, so chat entries posted here are appended on the UI thread
     * whichever thread delivered the message.
     */
    public Handler mHandler       = new Handler(Looper.getMainLooper());
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public Disposable mDisposable;
    /**
     * Each tone descriptor is played by its own player: mHangupFd by mHangupPlayer,
     * mNoBodyResponseFd by mNoAnswerPlayer, mRejectTipsFd by mRejectPlayer and mBusyTipsFd by
     * mNetBusyPlayer.
     */
    public AssetFileDescriptor mRingFd = null;
    public AssetFileDescriptor mHangupFd = null;
    public AssetFileDescriptor mNoBodyResponseFd = null;
    public AssetFileDescriptor mBusyTipsFd = null;
    public AssetFileDescriptor mRejectTipsFd = null;

    public int mCountNum = 0;

    /**
     * Holds the same users as mCallingUserMap; removeRemoteUser changes both together.
     */
    public List<OtherUserModel> mCallingUserList = new ArrayList<>();
    /**
     * Keyed by user id, so removeRemoteUser can find the model and drop it from the list as well.
     */
    public Map<String, OtherUserModel> mCallingUserMap = new HashMap<>();

    public Activity activity;
    public ActivityVideoConversationLayoutBinding binding;
    public TRTCCloud                      mTRTCCloud;

    /**
     * A value of 2 marks a C2C call (isC2CCall). With 1, the function buttons stay hidden until
     * setControlsVisible(true), and hangUpAsInviter reports the end without the other party's id.
     */
    public int mCallType;
    /**
     * Created once on the first gift tap and reused; its send listener is replaced on every tap.
     */
    public GiftPanelDialogFragment mGiftPanelDialog;

    public GiftAnimationEndObserver mGiftEndObserver;
    public UserModel mSelfModel;
    public IDanmakuView mDanmakuView;
    public GiftControl mGiftControl;
    public OtherUserModel mOtherModel;
    public ChoiceDialogView mDialogView;
    public String mOtherPartyId;
    public String mUserId;

    /**
     * Created and registered on the LiveDataBus channel "operate_hang_up_interaction" only by the
     * first C2C setOtherUser; the null check keeps repeated calls from adding a second observer.
     */
    public HangUpObserver mHangUpObserver;
    public ITRTCVideoCall mTRTCVideoCall;
    public VideoCallViewModel viewModel;
    public TRTCVideoLayoutManager mTRTCVideoLayoutManager;
    public SoundPlayer      mRingPlayer;
    public SoundPlayer      mHangupPlayer;
    public SoundPlayer      mNoAnswerPlayer;
    public SoundPlayer      mNetBusyPlayer;
    public SoundPlayer      mRejectPlayer;
    public AssetManager mAssetManager;
    public SVGAParser mSvgaParser;

    public TextView     mTxtViewCountNum;
    public ImageView    mImgViewPlaceholder;

    public ArrayList<GiftModel> mArrayListGiftModel = new ArrayList<>();

    /**
     * Starting state: speaker on, mic unmuted, front camera, beauty off and camera open; each flag
     * is flipped only by its button in onClick.
     */
    public boolean mIsUseSpeaker           = true;
    public boolean mMuteMic             = false;
    public boolean mIsSwitchCameraSelected                 = false;
    public boolean mIsBeautyOpen       = false;
    public boolean mIsCloseCameraSelected           = false;
    public boolean mIsFrontCamera      = true;

    /**
     * Receives the call SDK's events for this screen; exitCall removes it before leaving the room.
     */
    public TRTCVideoCallListener mTRTCVideoCallListener = new TRTCVideoCallListener() {
        @Override
        public void onReject(String userId) {
            TimeFormatUtils.prepare();
            ToastUtils.showShort("对方拒绝你的通话请求");
            removeRemoteUser(TRTCVideoCallActivity.this,userId);
        }

        @Override
        public void onNoResp(String userId) {
            // userId must be a decimal integer or Integer.valueOf throws; the end is reported with
            // reason 2 before the user's layout and entries are dropped.
            viewModel.endCallWithIds(activity,Integer.valueOf(userId),2);
            removeRemoteUser(TRTCVideoCallActivity.this,userId);
            ToastUtils.showShort("暂时无人接听");
        }

        @Override
        public void onLineBusy(String userId) {
            // Handled the same way as onNoResp, with the same reason 2; only the toast text
            // differs.
            viewModel.endCallWithIds(activity, Integer.valueOf(userId),2);
            removeRemoteUser(TRTCVideoCallActivity.this,userId);
            ToastUtils.showShort("对方忙线中");
        }

        @Override
        public void onCallingCancel() {
            TimeFormatUtils.prepare();
            if (mOtherModel != null) {
                ToastUtils.showShort(mOtherModel.userName + " 取消了通话");
            }
            exitCall();
        }

        @Override
        public void onCallingTimeout() {
            TimeFormatUtils.prepare();
            if (mOtherModel != null) {
                ToastUtils.showShort(mOtherModel.userName + " 通话超时");
            }
            exitCall();
        }

        @Override
        public void onCallEnd(int endResult) {
            TimeFormatUtils.prepare();
            stopRingtone();
            // Result 4 plays the no-answer tone, 3 the reject tone, 6 the busy tone, 0 and 5 show
            // a toast, and any other value just exits. A tone starts only when its player is idle,
            // so a repeated end event does not restart it. Either way exitCall follows, which may
            // also start the hang-up tone.
            if (endResult == 4) {
                if (!mNoAnswerPlayer.isPlaying()) {
                    mNoAnswerPlayer.play(mNoBodyResponseFd);
                }
            } else if (endResult == 3) {
                if (!mRejectPlayer.isPlaying()) {
                    mRejectPlayer.play(mRejectTipsFd);
                }
            } else if (endResult == 6) {
                if (!mNetBusyPlayer.isPlaying()) {
                    mNetBusyPlayer.play(mBusyTipsFd);
                }
            } else if (endResult == 0) {
                ToastUtils.showShort("对方结束了通话");
            } else if (endResult == 5) {
                ToastUtils.showShort("对方结束了通话");
            }
            exitCall();
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.showShort("发送错误[" + code + "]:" + msg);
            exitCall();
        }

        @Override
        public void onInvited(String sponsor,
                              List<String> userIdList,boolean isFromGroup,
                              int callType) {
           TimeFormatUtils.prepare();
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onUserEnter(String userId) {
            // A peer has joined: ringing stops, the controls appear, and refreshVideoLayout shows
            // the peer's avatar and starts the call timer.
            stopRingtone();
            setControlsVisible(true);
            refreshVideoLayout();
        }

        @Override
        public void onUserLeave(String userId) {
            TimeFormatUtils.prepare();
            ToastUtils.showShort("对方离开通话");
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            stopRingtone();
            // Both branches apply the same test: only video from mOtherModel is shown, and the
            // caller's own id is ignored. For example, self "10" and other "20": an event for "20"
            // updates the view, while one for "10" or "30" does nothing.
            if (isC2CCall()) {
                if (!mSelfModel.userId.equals(userId) && mOtherModel.userId.equals(userId)) {
                    updateRemoteVideo(TRTCVideoCallActivity.this, userId, isVideoAvailable);
                }
            } else {
                if (!mSelfModel.userId.equals(userId) && mOtherModel.userId.equals(userId))  {
                    updateRemoteVideo(TRTCVideoCallActivity.this, userId, isVideoAvailable);
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            // 1: notice, 2: chat text, 3: gift, 5: chat text shown as danmaku too
            switch (cmdID) {
                case 1:
                    // The three text commands differ only in their flags: command 1 is listed as a
                    // notice, 2 as a chat line, and 5 as a chat line plus danmaku.
                    handleTextMessage(message, false, true);
                    break;
                case 2:
                    handleTextMessage(message, false, false);
                    break;
                case 5:
                    handleTextMessage(message, true, false);
                    break;
                case 3:
                    handleGiftMessage(message);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {

        }
    };


    /**
     * Does nothing when no layout has been allocated for userId. When video becomes available, the
     * SDK renders the remote stream into that layout's video view; otherwise the remote view is
     * stopped and the layout falls back to its no-video state.
     */
    public static void updateRemoteVideo(TRTCVideoCallActivity activity, String userId, boolean isVideoAvailable) {
        TRTCVideoLayout videoLayout = activity.mTRTCVideoLayoutManager.findCloudViewView(userId);
        if (videoLayout != null) {
            videoLayout.setVideoAvailable(isVideoAvailable);
            if (isVideoAvailable) {
                activity.mTRTCVideoCall.startRemoteView(userId, videoLayout.getVideoView());
            } else {
                activity.mTRTCVideoCall.stopRemoteView(userId);
                videoLayout.setVideoAvailable(false);
            }
        }
    }

    /**
     * mCallingUserMap and mCallingUserList are kept in step. An unknown id is ignored,
     * so a repeated removal is harmless.
     */
    public static void removeRemoteUser(TRTCVideoCallActivity activity,String userId) {
        if (activity.mCallingUserMap.containsKey(userId)) {
            // The layout is recycled while the id is still known to be in the map; the model then
            // comes from the map removal so the list entry can be removed by equality.
            activity.mTRTCVideoLayoutManager.recyclerCloudViewView(userId);
            OtherUserModel model     = activity.mCallingUserMap.remove(userId);
            if (null != model) {
                activity.mCallingUserList.remove(model);
            }
        }
    }

    /**
     * Same pair of view-model updates that onActivityResult applies for request 110 and result
     * 120.
     */
    public static void setCallStatus(TRTCVideoCallActivity activity, boolean moneyTipPending, boolean connected) {
        activity.viewModel.setMoneyTipPending(moneyTipPending);
        activity.viewModel.setConnected(connected);
    }

    public static void startCall(Context context, String fromUserID,
                                 String toUserID) {
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        starter.putExtra("type", 1);
        starter.putExtra("key_user_uid", fromUserID);
        starter.putExtra("key_other_party_uid",toUserID);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the context starting the activity is not an
        // Activity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    public static void startCallWithTime(Context context, String fromUserID,
                                         String toUserID,int countTime) {
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        // Differs from startCall by the "type" extra 2 and the key_video_call_time extra; no task
        // flag is set here.
        starter.putExtra("type", 2);
        starter.putExtra("key_user_uid", fromUserID);
        starter.putExtra("key_other_party_uid",toUserID);
        starter.putExtra("key_video_call_time", countTime);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View view) {
        // Accepts the call in the SDK first, then reports it through the view model; the ringing
        // stops and the bottom controls are shown without waiting for the report.
        if (view.getId() == R.id.ll_video_invitees_answer) {
          mTRTCVideoCall.accept();
          viewModel.applyVideoCall(activity).observe((LifecycleOwner) activity, applyVideoCallDataModel -> {
                TimeFormatUtils.prepare();
            });
          stopRingtone();
          showBottomBar();

      } else if (view.getId() == R.id.ll_video_invitees_hangup) {
          // Rejects in the SDK, reports reason 3 and leaves the screen.
          mTRTCVideoCall.reject();
          viewModel.endCall(activity,3);
          exitCall();

      } else if (view.getId() == R.id.ll_video_inviter_hangup) {
          TimeFormatUtils.prepare();
            hangUpAsInviter();

      } else if (view.getId() == R.id.iv_video_ic_message) {
          Display display = getWindowManager().getDefaultDisplay();
          WindowManager.LayoutParams outMetrics = mInputTextMsgDialog.getWindow().getAttributes();
          // Sets the input dialog's window width to the full display width before showing it with
          // the keyboard requested visible.
          outMetrics.width  = display.getWidth();
          mInputTextMsgDialog.getWindow().setAttributes(outMetrics);
          mInputTextMsgDialog.setCancelable(true);
          mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
          mInputTextMsgDialog.show();
      } else if (view.getId() == R.id.iv_video_icon_mute) {
          // Each tap inverts the flag and pushes the new value to the SDK, the button and the
          // binding, so the three stay in step.
          mMuteMic = !mMuteMic;
          mTRTCVideoCall.setMicMute(mMuteMic);
          mImgInviterMic.setActivated(mMuteMic);
          binding.setIsMuteMic(mMuteMic);
          ToastUtils.showShort(mMuteMic ? "开启静音" : "关闭静音");

      } else if (view.getId() == R.id.iv_video_icon_hands_free) {
          mIsUseSpeaker = !mIsUseSpeaker;
          mTRTCVideoCall.setHandsFree(mIsUseSpeaker);
          mImgInviterHandsFree.setActivated(mIsUseSpeaker);
          binding.setIsHandsFree(mIsUseSpeaker);
          ToastUtils.showShort(mIsUseSpeaker ? "使用扬声器" : "使用听筒");

      } else if (view.getId() == R.id.iv_video_icon_beauty) {
          toggleBeauty();
          if (mBeautyPanel.isShown()) {
              mBeautyPanel.setVisibility(View.GONE);
          } else {
              mBeautyPanel.setVisibility(View.VISIBLE);
          }

      } else if (view.getId() == R.id.iv_video_icon_gift) {
          // mOtherModel must already be set by setOtherUser, since its userId is read when the
          // panel is first built.
          if (mGiftPanelDialog ==null) {
              mGiftPanelDialog = GiftPanelDialogFragment.newInstance(mSelfModel.userId, mSelfModel.userName,
                      mSelfModel.userAvatar, mOtherModel.userId, 2);
          }
          mGiftPanelDialog.setGiftListener(new GiftSendListener(this));
          mGiftPanelDialog.show(getSupportFragmentManager(), "giftPanel_dialog");
      } else if (view.getId() == R.id.iv_video_icon_close_camera) {
         // The flag, button and binding change even when the self layout is missing; the camera
         // and preview calls run only when it exists. Closing turns off the camera, mutes local
         // video and stops the preview; reopening restarts the preview and the camera, then
         // unmutes.
         mIsCloseCameraSelected = !mIsCloseCameraSelected;
          ToastUtils.showShort(mIsCloseCameraSelected ? "关闭镜头" : "开启镜头");
          mImgInviterCallClose.setActivated(mIsCloseCameraSelected);
          binding.setIsCameraClose(mIsCloseCameraSelected);
          TRTCVideoLayout videoView = mTRTCVideoLayoutManager.findCloudViewView(mSelfModel.userId);
          if (videoView != null){
              videoView.setVideoAvailable(!mIsCloseCameraSelected);
          if (mIsCloseCameraSelected) {
                TimeFormatUtils.prepare();
                mTRTCVideoCall.openCamera(false,videoView.getVideoView());
                mTRTCCloud.muteLocalVideo(true);
                mTRTCCloud.stopLocalPreview();
                mTRTCCloud.setLocalViewMirror(2);
                mTRTCVideoCall.stopRemoteView(mSelfModel.userId);

          } else {
              TimeFormatUtils.prepare();
              mTRTCCloud.startLocalPreview(true, videoView.getVideoView());
              mTRTCCloud.setLocalViewMirror(0);
              mTRTCVideoCall.openCamera(true,videoView.getVideoView());
              mTRTCCloud.muteLocalVideo(false);
              mTRTCVideoCall.startRemoteView(mSelfModel.userId,videoView.getVideoView());
          }
          }

      } else if (view.getId() == R.id.iv_video_icon_switch_camera) {
          // Both flags flip together; mIsFrontCamera starts true, so the first tap asks the SDK
          // for the rear camera and the second asks for the front again.
          mIsSwitchCameraSelected = !mIsSwitchCameraSelected;
          mIsFrontCamera = !mIsFrontCamera;
          mImgInviterSwitchCamera.setActivated(mIsSwitchCameraSelected);
          binding.setIsSwCamera(mIsSwitchCameraSelected);
          mTRTCVideoCall.switchCamera(mIsFrontCamera);

      }
    }


    public final boolean isC2CCall(){
        return (mCallType == 2);

    }

    /**
     * Only call types 2 and 1 report the hang-up through the view model, type 2 with the other
     * party's id and reason 4. Any other type skips the report but still hangs up locally.
     * mOtherPartyId must parse as a decimal integer, or Integer.valueOf throws before the hang-up.
     */
    public final void hangUpAsInviter() {
        int callType = mCallType;
        if (callType == 2) {
            viewModel.endCallWithIds(activity,Integer.valueOf(mOtherPartyId),4).observe((LifecycleOwner) activity, result -> {
                TimeFormatUtils.prepare();
                stopRingtone();
            });
        } else if (callType == 1) {
            viewModel.endCall(activity,4).observe((LifecycleOwner) activity, result -> {
                TimeFormatUtils.prepare();
                stopRingtone();
            });

        }
        // The SDK hang-up and local teardown run without waiting for the view-model report. The
        // hang-up tone is started here, and exitCall's own isPlaying check keeps it from starting
        // again.
        mTRTCVideoCall.hangup();
        stopRingtone();
        if (!mHangupPlayer.isPlaying()) {
            TimeFormatUtils.prepare();
            mHangupPlayer.play(mHangupFd);
        }
        exitCall();
    }


    /**
     * Only flips the flag and updates the button and binding; the beauty panel's visibility is
     * handled by the caller.
     */
    public final void toggleBeauty() {
        mIsBeautyOpen = !mIsBeautyOpen;
        mImgInviterBeauty.setActivated(mIsBeautyOpen);
        binding.setIsBeauty(mIsBeautyOpen);
    }

    public void showBottomBar() {
        setControlsVisible(true);
    }

    /**
     * Common teardown for every end path: ring off, hang-up tone, camera closed, listener removed,
     * room exited, then a call record saved with mOtherPartyId and the current time in
     * milliseconds before the activity finishes.
     */
    public final void exitCall() {
        stopRingtone();
        if (!mHangupPlayer.isPlaying()){
            TimeFormatUtils.prepare();
            mHangupPlayer.play(mHangupFd);
        }
        mTRTCVideoCall.closeCamera();
        mTRTCVideoCall.removeListener(mTRTCVideoCallListener);
        mTRTCCloud.exitRoom();
        LitePalHelper.getInstance().saveCallRecord(mOtherPartyId, System.currentTimeMillis());

        finish();
    }


    /**
     * Stops the ring only when it is playing, so calling it repeatedly, as the end paths do, has
     * no further effect.
     */
    public final void stopRingtone() {
        if (mRingPlayer.isPlaying()) {
            TimeFormatUtils.prepare();
            mRingPlayer.stop();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 with result code 120 marks a money tip as pending and the call as not
        // connected; other results are ignored.
        if (requestCode == 110 && resultCode == 120) {
            TimeFormatUtils.prepare();
            viewModel.setMoneyTipPending(true);
            viewModel.setConnected(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back key events are consumed in dispatchKeyEvent, so a hardware back press does not
        // arrive here.
        super.onBackPressed();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The binding must exist before any view-model or layout work, since the later methods
        // push state through it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_video_conversation_layout);
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(VideoCallViewModel.class);
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        List<String> permissionList = new ArrayList<>(Arrays.asList(PERMISSIONS));
        // Both rationale callbacks are attached before the request starts through request().
        PermissionBuilder request = PermissionX.init(fragmentActivity).permissions(permissionList);
        request.onExplainRequestReason(new CameraMicRationale(this));
        request.onForwardToSettings(new PermissionSettingsRationale(this));
        request.request(new CameraMicPermissionCallback(this));
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar transparent with light icons and lets content draw beneath it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is swallowed during a call
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ring and the view-model call timer first; then mDisposable joins the composite
        // so a single dispose releases both.
        stopRingtone();
        viewModel.stopTimer();
        mCompositeDisposable.add(mDisposable);
        mCompositeDisposable.dispose();

        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }

        // Clears pending gift state; emptying the queue means a late animation-end event finds
        // nothing to play.
        if (mGiftControl != null) {
            mGiftControl.cleanAll();
        }

        mArrayListGiftModel.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Danmaku scrolling pauses with the activity and resumes in onResume.
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    @Override
    public void onTextSend(String msg, boolean danmuOpen) {
        // Empty text is dropped. The limit counts UTF-8 bytes, not characters: 53 CJK characters
        // take 159 bytes and are sent, 54 take 162 and are refused with a toast, while 160 ASCII
        // characters pass.
        if (msg.length() == 0) {
            return;
        }
        byte[] byteNum = msg.getBytes(StandardCharsets.UTF_8);
        if (byteNum.length > 160) {
            Toast.makeText(this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show();
            return;
        }

        // The sender's own line is added locally under the "me" label, since the peer's echo is
        // not relied upon.
        final TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getString(R.string.trtcliveroom_me));
        entity.setContent(msg);
        entity.setType(0);
        mHandler.post(new ChatMessageAppender(this, entity));

        if (danmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mSelfModel.userAvatar ,mSelfModel.userName, msg);
            }
            // With danmaku on, the bytes go out as command 5 alone, which the peer both lists and
            // shows as danmaku in onRecvCustomCmdMsg.
            sendCustomCmd(5, byteNum);
        } else {
            sendCustomCmd(2, byteNum);
        }
    }



    public final void continueShowGiftAnimation(GiftModel giftModel) {
        // These gift ids are played by id, all others from a bundled webp asset
        if ((giftModel.getGiftId().equals("5007")) || (giftModel.getGiftId().equals("5008"))
                || (giftModel.getGiftId().equals("5010")) || (giftModel.getGiftId().equals("5011"))) {
            GiftEffectPlayer.playSvga(mSvgaParser,binding.giftAnimationView,giftModel.getGiftId(),giftModel.getGiftCount(), String.valueOf(giftModel.getSendGiftTime()), "send_scene_videoCall");

        } else {
            String combineUrl = "file:///android_asset/d/" +  giftModel.getGiftId() + ".webp";

            GiftEffectPlayer.playWebp(binding.giftImageView,combineUrl,giftModel.getGiftCount(), String.valueOf(giftModel.getSendGiftTime()),"send_scene_videoCall");

        }

    }

    /**
     * The queue head is the gift currently playing. On each end event the head is removed and the
     * next gift, if any, starts; with queue [A, B], A ending removes A and plays B, and with an
     * empty queue nothing happens.
     */
    public class GiftAnimationEndObserver implements Observer<String> {
        @Override
        public void onChanged(String s) {
            if (mArrayListGiftModel.size() > 0) {
                mArrayListGiftModel.remove(0);
            }
            if (mArrayListGiftModel.size() > 0) {
                continueShowGiftAnimation(mArrayListGiftModel.get(0));
            }
        }
    }

    /**
     * Only value 4 acts: a time-is-up toast, then the same hang-up path as the caller's hang-up
     * button.
     */
    public class HangUpObserver implements Observer<Integer> {
        @Override
        public void onChanged(Integer hangUpType) {
            TimeFormatUtils.prepare();
            if (hangUpType == 4) {
                ToastUtils.showLong(getResources().getString(R.string.tips_video_call_time_end));
                hangUpAsInviter();
            }
        }
    }



    /**
     * Type 0 entries are chat lines and type 3 are notices; both are appended through the
     * main-thread handler.
     */
    public void addChatMessage(String sender,String message) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(sender);
        entity.setContent(message);
        entity.setType(0);
        mHandler.post(new ChatMessageAppender(this, entity));
    }


    public void addNoticeMessage(String sender,String message) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(sender);
        entity.setContent(message);
        entity.setType(3);
        mHandler.post(new ChatMessageAppender(this, entity));
    }

    /**
     * Sent with TRTC's reliable and ordered flags set, so the peer receives commands in sending
     * order, such as a gift notice before its gift.
     */
    public final void sendCustomCmd(int cmd, byte[] msg) {
        mTRTCCloud.sendCustomCmdMsg(cmd,msg,true,true);
    }

    /**
     * The local notice, command 1 and command 3 carry the same "赠送了 name x count" text and gift;
     * the peer lists command 1 as a notice and plays command 3 as an animation. This method starts
     * no animation locally.
     */
    public final void sendGift(GiftModel giftModel) {
        final TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getString(R.string.trtcliveroom_me));
        entity.setContent("赠送了 " + giftModel.getGiftName() + "x " +  giftModel.getGiftCount());
        entity.setType(3);
        mHandler.post(new ChatMessageAppender(this, entity));
        sendCustomCmd(1, ("赠送了 " + giftModel.getGiftName() + "x " +  giftModel.getGiftCount()).getBytes(StandardCharsets.UTF_8));
        sendCustomCmd(3, new Gson().toJson(giftModel).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Both branches read mOtherModel, so it must be set before any text command arrives;
     * noticeFlag picks the notice or chat entry type, and needDanmu adds a danmaku line as well.
     */
    public void handleTextMessage(byte[] content, boolean needDanmu, boolean noticeFlag) {
        String text = ConvertUtils.bytes2String(content,"UTF-8");
        String icon;
        String sender;
        if (isC2CCall()) {
            icon = mOtherModel.userAvatar;
            sender = mOtherModel.userName;
        } else {
            icon = mOtherModel.userAvatar;
            sender = mOtherModel.userName;
        }
        if (noticeFlag) {
            addNoticeMessage(sender,text);
        } else {
            addChatMessage(sender, text);
        }
        if (needDanmu) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(icon, sender, text);
            }
        }
    }
    public void handleGiftMessage(byte[] content) {
        String text = ConvertUtils.bytes2String(content,"UTF-8");
        TimeFormatUtils.prepare();
        // Malformed JSON makes Gson throw JsonSyntaxException here, before the layout is shown.
        GiftModel bean = new Gson().fromJson(text, GiftModel.class);
        mLayoutGift.setVisibility(View.VISIBLE);
        showGiftAnimation(bean);
    }


    /**
     * Every gift is handed to GiftControl immediately; only the animation is queued. An empty
     * queue starts the new gift at once, and otherwise it waits for GiftAnimationEndObserver.
     */
    public final void showGiftAnimation(GiftModel giftModel) {
        mGiftControl.loadGift(giftModel);
        // Only the first queued gift starts playing; the rest follow when it ends
        if (mArrayListGiftModel.size() == 0) {
            mArrayListGiftModel.add(giftModel);
            continueShowGiftAnimation(mArrayListGiftModel.get(0));
        } else {
            mArrayListGiftModel.add(giftModel);
        }
    }


    /**
     * Type 1 hides the function buttons and type 2 shows them; any other type leaves their
     * visibility but still stores the type in the binding.
     */
    public final void updateCallTypeLayout(int callType) {
        if (callType == 1) {
            mLayoutFuncBtnContainer.setVisibility(View.GONE);
        } else if (callType == 2) {
            mLayoutFuncBtnContainer.setVisibility(View.VISIBLE);
        }
        binding.setCallType(callType);
    }

    /**
     * For type 1 the buttons follow isShow; type 2 keeps them visible either way, and other types
     * leave them unchanged.
     */
    public final void setControlsVisible(boolean isShow) {
        binding.setIsVideoAgree(isShow);
        if (mCallType == 1) {
            mLayoutFuncBtnContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else if (mCallType == 2) {
            mLayoutFuncBtnContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mSelfModel must be set first. The self layout is allocated and the camera opened into it;
     * for a C2C call this also places the outgoing video call and registers the hang-up observer.
     */
    public void setOtherUser(OtherUserModel otherUser) {
        mOtherModel = otherUser;
        binding.setOtherUserData(mOtherModel);
        binding.setUserData(mSelfModel);
        mTRTCVideoLayoutManager.setMySelfUserId(mSelfModel.userId);
        TRTCVideoLayout videoLayout = mTRTCVideoLayoutManager.allocCloudVideoView(mSelfModel.userId);
        if (videoLayout != null) {
            String ivLink  = mSelfModel.userAvatar;
            if (!TextUtils.isEmpty(ivLink)) {
                ImageLoader.Holder.INSTANCE.loadTransformedImage(videoLayout.getHeadImg(),ivLink);
            }
            videoLayout.setVideoAvailable(true);
            mTRTCVideoCall.openCamera(true,videoLayout.getVideoView());
            mImgViewPlaceholder.setVisibility(View.GONE);
        }

        if (mCallType == 2) {
            TimeFormatUtils.prepare();
            TimeFormatUtils.prepare();

            mTRTCVideoCall.call(mOtherModel.userId,CallService.VIDEO_CALL_TYPE);
            if (mHangUpObserver == null) {
                mHangUpObserver = new HangUpObserver();
                LiveDataBus.Holder.INSTANCE.with("operate_hang_up_interaction").observe((LifecycleOwner) activity,mHangUpObserver);
            }
        }
    }


    /**
     * Returns early when no layout can be allocated. The avatar is loaded into the newly allocated
     * layout and again into the one found by id, and video stays marked unavailable until
     * onUserVideoAvailable reports it.
     */
    public void showAvatarFor(OtherUserModel model) {
        TRTCVideoLayout cloudView = mTRTCVideoLayoutManager.allocCloudVideoView(model.userId);
        if (cloudView == null ) {
            return;
        }
        if (!TextUtils.isEmpty(model.userAvatar)) {
            ImageLoader.Holder.INSTANCE.loadTransformedImage(cloudView.getHeadImg(), model.userAvatar);
        }
        cloudView.setVideoAvailable(false);
        TRTCVideoLayout anotherVideoView = mTRTCVideoLayoutManager.findCloudViewView(model.userId);
        if (anotherVideoView != null) {
            ImageLoader.Holder.INSTANCE.loadTransformedImage(anotherVideoView.getHeadImg(), model.userAvatar);
        }
    }

    public final void refreshVideoLayout() {
        showAvatarFor(mOtherModel);
        // Throws NumberFormatException unless mUserId is a decimal integer, before the timer is
        // started.
        Integer.valueOf(mUserId);
        // The timer needs mOtherPartyId as an integer and writes its count into mTxtViewCountNum.
        viewModel.startCallTimer(activity,mDialogView,mCallType,Integer.valueOf(mOtherPartyId),mTxtViewCountNum);
        // In a C2C call the peer's view is made full size; otherwise the caller's own view is, in
        // each case only when its layout exists.
        if (isC2CCall()) {
            TRTCVideoLayout  view = mTRTCVideoLayoutManager.findCloudViewView(mOtherModel.userId);
            if (view != null) {
                TimeFormatUtils.prepare();
                mTRTCVideoLayoutManager.makeFullVideoView(mOtherModel.userId);
            }
        } else {
            TRTCVideoLayout view = mTRTCVideoLayoutManager.findCloudViewView(mSelfModel.userId);

            if (view != null) {
                TimeFormatUtils.prepare();
                mTRTCVideoLayoutManager.makeFullVideoView(mSelfModel.userId);
            }
        }
    }
}
