/*
 * Sets up the video call after the camera and microphone request finishes, and stores everything
 * in the activity's fields. On a grant it binds the views from the activity's binding and builds
 * the chat list, danmaku, input dialog and choice dialog. It then initialises the call SDK and its
 * beauty manager, starts the timer and prepares the sound players and their assets. After that it
 * reads the call parameters from the intent, registers the click listeners and sets up gift
 * playback. On a denial it only shows a short Toast and assigns none of these fields.
 */
package ui.videocall.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.ellera.ft_chat.R;
import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.view.ChoiceDialogView;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.trtcvideocall.model.TRTCVideoCallImpl;
import com.tencent.liteav.trtcvideocall.ui.common.InputTextMsgDialog;
import com.tencent.liteav.trtcvideocall.ui.common.danmaku.TCDanmuMgr;
import com.tencent.liteav.trtcvideocall.ui.common.msg.TCChatMsgListAdapter;

import com.ellera.ft_chat.media.SoundPlayer;
import base.app.video.repository.VideoCallRepository;
import common.util.TimeFormatUtils;
import com.opensource.svgaplayer.SVGAParser;
import com.permissionx.guolindev.callback.RequestCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.List;

import org.lanbenex.giftlibrary.GiftControl;
import org.lanbenex.giftlibrary.widget.CustormAnim;

/**
 * 摄像头和麦克风权限申请结果回调。
 *
 * <p>当用户完成权限申请后，此回调处理权限授予结果。
 * 权限授予成功后初始化通话和UI组件，失败则显示提示 Toast。</p>
 *
 * <ul>
 *   <li>granted = true：初始化UI、TRTCCloud、播放器等</li>
 *   <li>granted = false：显示权限不足提示</li>
 * </ul>
 */
public class CameraMicPermissionCallback implements RequestCallback {
    private final TRTCVideoCallActivity activity;

    public CameraMicPermissionCallback(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted, List<String> grantedPermission, List<String> deniedPermissions) {
        // The order below matters. Views are taken from the binding before adapters, managers and
        // listeners use them, and the call SDK is initialised before the beauty manager is read
        // from it.
        if (granted){

            // 初始化控件
            activity.mTRTCVideoLayoutManager = activity.binding.videoLayoutManager;
            activity.mTxtViewCountNum = activity.binding.statusTextView;
            activity.mLayoutDialing = activity.binding.bottomControlLayout;
            activity.mLayoutWaitingAnswer = activity.binding.inviteeLayout;
            activity.mLayoutFuncBtnContainer = activity.binding.hangupLayout;
            activity.mImgViewPlaceholder = activity.binding.placeholderImage;
            // 控制区域
            activity.mImgInviterMic = activity.binding.muteButton;
            activity.mImgInviterHandsFree = activity.binding.handsFreeButton;
            activity.mImgInviterBeauty = activity.binding.beautyButton;
            activity.mBeautyPanel = activity.binding.beautyPanel;
            activity.mImgInviterGift = activity.binding.extraButton;
            activity.mImgInviterCallClose = activity.binding.closeCameraButton;
            activity.mImgInviterSwitchCamera = activity.binding.switchCameraButton;
            activity.mLayoutGift = activity.binding.giftLayout;
            activity.mListViewMsg = activity.binding.messageListView;
            // The message list is made visible only on this granted path.
            activity.mListViewMsg.setVisibility(View.VISIBLE);

            // 聊天信息
            activity.mChatMsgListAdapter = new TCChatMsgListAdapter(activity, activity.mListViewMsg, activity.mArrayListChatEntity);
            // The adapter wraps the activity's own mArrayListChatEntity. ChatMessageAppender
            // changes that list and calls notifyDataSetChanged on this adapter, and that is how
            // this view updates.
            activity.mListViewMsg.setAdapter(activity.mChatMsgListAdapter);

            //弹幕区域
            activity.mDanmakuView = activity.binding.danmakuView;
            activity.mDanmakuView.setVisibility(View.VISIBLE);

            // The danmaku manager is given mDanmakuView, which must already be assigned and
            // visible above.
            activity.mDanmuMgr = new TCDanmuMgr(activity);
            activity.mDanmuMgr.setDanmakuView(activity.mDanmakuView);


            //输入弹窗
            activity.mInputTextMsgDialog = new InputTextMsgDialog(activity.activity, R.style.TRTCLiveRoomInputDialog);
            // Text sent from the input dialog goes back to the activity, which acts as the send
            // listener.
            activity.mInputTextMsgDialog.setmOnTextSendListener(activity);

            //选择弹窗
            activity.mDialogView = new ChoiceDialogView(activity.activity);
            // With cancel disabled, the dialog is closed by its two choice listeners. Each one
            // calls setCallStatus and then hides mDialogView itself.
            activity.mDialogView.setCancelable(false);
            activity.mDialogView.setCloseListener(new CloseChoiceClickListener(activity));
            activity.mDialogView.setCommentListener(new CommentChoiceClickListener(activity));

            // 初始化通话SDK实例
            activity.mTRTCVideoCall = TRTCVideoCallImpl.sharedInstance(activity);
            // init runs before the activity's listener is added and before getTRECCloud is read,
            // and the beauty manager comes from that cloud object.
            activity.mTRTCVideoCall.init();
            activity.mTRTCVideoCall.addListener(activity.mTRTCVideoCallListener);
            activity.mTRTCCloud = activity.mTRTCVideoCall.getTRECCloud();

            // 初始化美颜面板
            TXBeautyManager txBeautyManager = activity.mTRTCCloud.getBeautyManager();
            activity.mBeautyPanel.setBeautyManager(txBeautyManager); // 将美颜管理对象注入美颜面板子View中

            // 启动计时器
            activity.viewModel.startTimer();
            activity.mAssetManager = activity.activity.getResources().getAssets(); // 获取应用程序资产管理器，用于加载assets文件夹中的资源
            // 初始化各个提示音播放器
            activity.mRingPlayer = new SoundPlayer();
            activity.mHangupPlayer = new SoundPlayer();
            activity.mNoAnswerPlayer = new SoundPlayer();
            activity.mNetBusyPlayer = new SoundPlayer();
            activity.mRejectPlayer = new SoundPlayer();

            // 获取铃声等音频文件的资产描述
            try {
                // All five descriptors are opened in one try. If one asset fails to open, the
                // descriptors after it stay unassigned and the exception is only printed.
                activity.mRingFd = activity.mAssetManager.openFd("video_call.wav");
                activity.mHangupFd = activity.mAssetManager.openFd("video_call_hangup.wav");
                activity.mNoBodyResponseFd = activity.mAssetManager.openFd("video_call_no_response.mp3");
                activity.mBusyTipsFd = activity.mAssetManager.openFd("video_call_busy.mp3");
                activity.mRejectTipsFd = activity.mAssetManager.openFd("video_call_reject.mp3");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 设置播放监听
            activity.mRingPlayer.setOnCompletionListener(new RingtoneRepeatListener(activity));
            activity.mNoAnswerPlayer.setOnCompletionListener(new NoAnswerSoundEndListener(activity));
            activity.mNetBusyPlayer.setOnCompletionListener(new BusySoundEndListener(activity));
            activity.mRejectPlayer.setOnCompletionListener(new RejectSoundEndListener(activity));

            // Call data is read only when the intent has extras. Without them, no ringtone plays
            // and no user fetch starts.
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null){
                // 数据初始化
                activity.mUserId = activity.getIntent().getStringExtra("key_user_uid");
                // A missing type extra defaults to 1.
                activity.mCallType = (activity.getIntent().getIntExtra("type", 1)); // 通话的类型
                activity.mOtherPartyId = activity.getIntent().getStringExtra("key_other_party_uid"); // 通话对方的标识

                String state = "此时状态，mCallType：" + activity.mCallType;
                TimeFormatUtils.prepare();

                // Types other than 1 and 2 skip the layout and controls setup but still ring and
                // fetch the user.
                if (activity.mCallType == 1) {
                    // 设置初始状态
                    activity.updateCallTypeLayout(1);
                    activity.setControlsVisible(false);
                } else if (activity.mCallType == 2) {
                    // key_video_call_time is read as minutes and stored as seconds. For example, 5
                    // becomes 300, and a missing extra gives 0.
                    activity.mCountNum = activity.getIntent().getIntExtra("key_video_call_time", 0) * 60;
                    activity.updateCallTypeLayout(2);
                    activity.setControlsVisible(false);
                }
                // The check keeps a ringtone that is already playing from being restarted.
                if (!activity.mRingPlayer.isPlaying()) {
                    activity.mRingPlayer.play(activity.mRingFd); // 开始播放铃声
                }
                // Results are delivered on the main thread: UserLoadedConsumer on success,
                // UserLoadErrorConsumer on error. The Disposable is kept on the activity.
                activity.mDisposable = VideoCallRepository.getInstance().fetchUser(activity.mUserId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserLoadedConsumer(activity), new UserLoadErrorConsumer(activity));
            }

            // 为界面按键分别注册点击监听
            activity.mLayoutDialing.setOnClickListener(activity);
            activity.mLayoutWaitingAnswer.setOnClickListener(activity);
            activity.mLayoutFuncBtnContainer.setOnClickListener(activity);
            activity.mImgViewPlaceholder.setOnClickListener(activity);

            activity.mImgInviterMic.setOnClickListener(activity);
            activity.mImgInviterHandsFree.setOnClickListener(activity);
            activity.mImgInviterBeauty.setOnClickListener(activity);
            activity.mImgInviterGift.setOnClickListener(activity);
            activity.mImgInviterCallClose.setOnClickListener(activity);
            activity.mImgInviterSwitchCamera.setOnClickListener(activity);

            // 初始化各个按键的激活状态
            activity.mImgInviterMic.setActivated(activity.mMuteMic);
            activity.mImgInviterHandsFree.setActivated(activity.mIsUseSpeaker);
            activity.mImgInviterSwitchCamera.setActivated(activity.mIsSwitchCameraSelected);
            activity.mImgInviterCallClose.setActivated(activity.mIsCloseCameraSelected);
            activity.mImgInviterBeauty.setActivated(activity.mIsBeautyOpen);

            // 初始化DataBinding使用到的数据集
            activity.binding.setIsBeauty(activity.mIsBeautyOpen);
            activity.binding.setIsHandsFree(activity.mIsUseSpeaker);
            activity.binding.setIsMuteMic(activity.mMuteMic);
            activity.binding.setIsSwCamera(activity.mIsSwitchCameraSelected);
            activity.binding.setIsCameraClose(activity.mIsCloseCameraSelected);

            // 监听美颜面板上功能的点击
            activity.mBeautyPanel.setOnBeautyListener(new BeautyPanelListener(activity));

            // 初始化礼物控制器，设置礼物布局
            activity.mGiftControl = new GiftControl(activity);
            // setGiftLayout returns the controller, so the hide mode, display mode and animation
            // are configured in one chain on the gift layout bound above.
            activity.mGiftControl.setGiftLayout(activity.mLayoutGift, 3).setHideMode(true).
                    setDisplayMode(0)
                    .setCustormAnim(new CustormAnim());
            activity.mSvgaParser = new SVGAParser(activity);

            //礼物播放结束监听
            if (activity.mGiftEndObserver == null){
                activity.mGiftEndObserver = activity.new GiftAnimationEndObserver();
                LiveDataBus.Holder.INSTANCE.with("operate_videoCall_gift_animationEnd_interaction").observe((LifecycleOwner) activity.activity,activity.mGiftEndObserver);
            }
        }else {
            // On denial none of the fields above are assigned, so code that reads them cannot
            // assume this setup has run.
            Toast.makeText(activity.activity, "您拒绝了如下权限：相机与麦克风权限", Toast.LENGTH_SHORT).show();
        }
    }
}
