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

import chat.common.SoundPlayer;
import chat.common.VideoCallRepository;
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
        // Every field assigned below stays unset when permission is denied, so code that uses them
        // must not run in that case.
        if (granted){

            // 初始化控件
            activity.videoLayoutManager = activity.binding.videoLayoutManager;
            activity.statusTextView = activity.binding.statusTextView;
            activity.bottomControlLayout = activity.binding.bottomControlLayout;
            activity.inviteeLayout = activity.binding.inviteeLayout;
            activity.hangupLayout = activity.binding.hangupLayout;
            activity.placeholderImage = activity.binding.placeholderImage;
            // 控制区域
            activity.muteButton = activity.binding.muteButton;
            activity.handsFreeButton = activity.binding.handsFreeButton;
            activity.beautyButton = activity.binding.beautyButton;
            activity.beautyPanel = activity.binding.beautyPanel;
            activity.extraButton = activity.binding.extraButton;
            activity.closeCameraButton = activity.binding.closeCameraButton;
            activity.switchCameraButton = activity.binding.switchCameraButton;
            activity.giftLayout = activity.binding.giftLayout;
            activity.messageListView = activity.binding.messageListView;
            // The adapter is built on the chatMessages list that ChatMessageAppender changes, so
            // the list must keep its identity for the adapter to see appends.
            activity.messageListView.setVisibility(View.VISIBLE);

            // 聊天信息
            activity.messageAdapter = new TCChatMsgListAdapter(activity, activity.messageListView, activity.chatMessages);
            activity.messageListView.setAdapter(activity.messageAdapter);

            //弹幕区域
            activity.helper = activity.binding.danmakuView;
            activity.helper.setVisibility(View.VISIBLE);

            activity.danmuManager = new TCDanmuMgr(activity);
            activity.danmuManager.setDanmakuView(activity.helper);


            //输入弹窗
            activity.inputDialog = new InputTextMsgDialog(activity.activity, R.style.TRTCLiveRoomInputDialog);
            // The activity itself receives the text typed in the input dialog.
            activity.inputDialog.setmOnTextSendListener(activity);

            //选择弹窗
            activity.choiceDialogView = new ChoiceDialogView(activity.activity);
            // The dialog cannot be cancelled, so it is closed only through the close and comment
            // listeners.
            activity.choiceDialogView.setCancelable(false);
            activity.choiceDialogView.setCloseListener(new CloseChoiceClickListener(activity));
            activity.choiceDialogView.setCommentListener(new CommentChoiceClickListener(activity));

            // 初始化通话SDK实例
            activity.videoCall = TRTCVideoCallImpl.sharedInstance(activity);
            // init and addListener must run before getTRECCloud, because the beauty manager below
            // depends on the cloud instance.
            activity.videoCall.init();
            activity.videoCall.addListener(activity.callListener);
            activity.trtcCloud = activity.videoCall.getTRECCloud();

            // 初始化美颜面板
            TXBeautyManager txBeautyManager = activity.trtcCloud.getBeautyManager();
            activity.beautyPanel.setBeautyManager(txBeautyManager); // 将美颜管理对象注入美颜面板子View中

            // 启动计时器
            activity.viewModel.startTimer();
            activity.assetManager = activity.activity.getResources().getAssets(); // 获取应用程序资产管理器，用于加载assets文件夹中的资源
            // 初始化各个提示音播放器
            activity.ringPlayer = new SoundPlayer();
            activity.hangupPlayer = new SoundPlayer();
            activity.noAnswerTonePlayer = new SoundPlayer();
            activity.networkErrorTonePlayer = new SoundPlayer();
            activity.rejectTonePlayer = new SoundPlayer();

            // 获取铃声等音频文件的资产描述
            try {
                // A failure on any file skips the files after it, leaving those descriptors null;
                // the players would then get null in play.
                activity.ringtoneFd = activity.assetManager.openFd("video_call.wav");
                activity.hangupFd = activity.assetManager.openFd("video_call_hangup.wav");
                activity.noAnswerFd = activity.assetManager.openFd("video_call_no_response.mp3");
                activity.networkErrorFd = activity.assetManager.openFd("video_call_busy.mp3");
                activity.rejectFd = activity.assetManager.openFd("video_call_reject.mp3");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 设置播放监听
            activity.ringPlayer.setOnComplteionListener(new RingtoneRepeatListener(activity));
            activity.noAnswerTonePlayer.setOnComplteionListener(new PrimarySoundEndListener(activity));
            activity.networkErrorTonePlayer.setOnComplteionListener(new SecondarySoundEndListener(activity));
            activity.rejectTonePlayer.setOnComplteionListener(new TertiarySoundEndListener(activity));

            Bundle bundle = activity.getIntent().getExtras();
            // Without extras the call type, user ids and ringtone are never set, and no user fetch
            // is started.
            if (bundle != null){
                // 数据初始化
                activity.receiverUserId = activity.getIntent().getStringExtra("key_user_uid");
                // A missing "type" extra defaults to 1.
                activity.callType = (activity.getIntent().getIntExtra("type", 1)); // 通话的类型
                activity.callerUserId = activity.getIntent().getStringExtra("key_other_party_uid"); // 通话对方的标识

                String state = "此时状态，mCallType：" + activity.callType;
                TimeFormatUtils.prepare();

                if (activity.callType == 1) {
                    // 设置初始状态
                    activity.setCallState(1);
                    activity.setControlsVisible(false);
                } else if (activity.callType == 2) {
                    // The extra is in minutes and becomes seconds, so 5 gives 300; a missing extra
                    // gives 0.
                    activity.duration = activity.getIntent().getIntExtra("key_video_call_time", 0) * 60;
                    activity.setCallState(2);
                    activity.setControlsVisible(false);
                }
                // This check keeps the ringtone from starting twice if the callback runs again.
                if (!activity.ringPlayer.isPlaying()) {
                    activity.ringPlayer.play(activity.ringtoneFd); // 开始播放铃声
                }
                // The disposable is kept on the activity so the fetch can be cancelled with it.
                activity.disposable = VideoCallRepository.getInstance().fetchUser(activity.receiverUserId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserLoadedConsumer(activity), new UserLoadErrorConsumer(activity));
            }

            // 为界面按键分别注册点击监听
            activity.bottomControlLayout.setOnClickListener(activity);
            activity.inviteeLayout.setOnClickListener(activity);
            activity.hangupLayout.setOnClickListener(activity);
            activity.placeholderImage.setOnClickListener(activity);

            activity.muteButton.setOnClickListener(activity);
            activity.handsFreeButton.setOnClickListener(activity);
            activity.beautyButton.setOnClickListener(activity);
            activity.extraButton.setOnClickListener(activity);
            activity.closeCameraButton.setOnClickListener(activity);
            activity.switchCameraButton.setOnClickListener(activity);

            // 初始化各个按键的激活状态
            activity.muteButton.setActivated(activity.micMuted);
            activity.handsFreeButton.setActivated(activity.handsFree);
            activity.switchCameraButton.setActivated(activity.switchCameraActivated);
            activity.closeCameraButton.setActivated(activity.cameraClosed);
            activity.beautyButton.setActivated(activity.beautyEnabled);

            // 初始化DataBinding使用到的数据集
            activity.binding.setVideoEnabled(activity.beautyEnabled);
            activity.binding.setConnected(activity.handsFree);
            activity.binding.setCameraOn(activity.micMuted);
            activity.binding.setMicOn(activity.switchCameraActivated);
            activity.binding.setHighlighted(activity.cameraClosed);

            // 监听美颜面板上功能的点击
            activity.beautyPanel.setOnBeautyListener(new BeautyPanelListener(activity));

            // 初始化礼物控制器，设置礼物布局
            activity.giftControl = new GiftControl(activity);
            // The gift layout is passed with 3, set to hide mode and display mode 0, and given a
            // custom animation.
            activity.giftControl.setGiftLayout(activity.giftLayout, 3).setHideMode(true).
                    setDisplayMode(0)
                    .setCustormAnim(new CustormAnim());
            activity.giftContainer = new SVGAParser(activity);

            //礼物播放结束监听
            if (activity.giftEndObserver == null){
                activity.giftEndObserver = activity.new GiftEndObserver();
                LiveDataBus.Holder.INSTANCE.with("operate_videoCall_gift_animationEnd_interaction").observe((LifecycleOwner) activity.activity,activity.giftEndObserver);
            }
        }else {
            // On denial nothing is initialised and only this Toast is shown.
            Toast.makeText(activity.activity, "您拒绝了如下权限：相机与麦克风权限", Toast.LENGTH_SHORT).show();
        }
    }
}
