/*
 * A started Android service that keeps a TRTC video call client logged in and opens the call
 * screen when a one-to-one video invitation comes in. onCreate runs the steps in order: on O and
 * later it enters the foreground with a quiet notification, then reads the user id and IM
 * signature from HomeImpl, then initialises the shared ITRTCVideoCall, registers the listener and
 * logs in. The listener acts only when UserSession has a user id and the invite is a non-group
 * video call, and then it starts TRTCVideoCallActivity with the sponsor. onDestroy undoes the
 * setup by removing the listener and destroying the shared instance.
 */
package com.ellera.ft_chat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;
import com.ellera.lib_base.ft_home.service.impl.HomeImpl;
import com.tencent.liteav.trtcvideocall.model.ITRTCVideoCall;
import com.tencent.liteav.trtcvideocall.model.TRTCVideoCallImpl;
import com.tencent.liteav.trtcvideocall.model.TRTCVideoCallListener;

import lib.device.system.check.AndroidVersion;
import com.blankj.utilcode.util.PermissionUtils;
import app.base.user.session.UserSession;
import common.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 来电常驻后台服务
 */
public class CallService extends Service {

    /**
     * Set to the service itself in onCreate.
     */
    public Context mContext;

    /**
     * The callType value that onInvited accepts; invitations with any other type are ignored.
     */
    public static final int VIDEO_CALL_TYPE = 2;
    //正式环境sdkAppId
    public static final int SDKAPPID_RELEASE = 0; // placeholder: set your TRTC SDKAppID
    /**
     * Assigned only in initVideoCall, which onCreate calls; clearTRTC dereferences it, so
     * onDestroy depends on onCreate having run.
     */
    public ITRTCVideoCall mITRTCVideoCall;

    /**
     * Together with imSig, it is read once in onCreate, so a later change of user is seen only
     * when the service is created again.
     */
    public String userId;
    public String imSig;

    //腾讯TRTC 通知
    public TRTCVideoCallListener mTRTCVideoCallListener = new TRTCVideoCallListener() {

        @Override
        public void onError(int errCode, String errMsg) {
            TimeFormatUtils.prepare();
        }

        // The sponsor is the inviting user's id and becomes the other party on the call screen;
        // isFromGroup and callType decide whether the invitation is used at all.
        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            TimeFormatUtils.prepare();
            if (UserSession.getInstance().getUserId() == null) {
                //未登录不能拨打接听电话
                return;
            }
            //不是群聊并且是视频通话才有效
            if (!isFromGroup && callType == VIDEO_CALL_TYPE) {
                if (AndroidVersion.isHighVersion() || !isOpenSuspendedWindow()) {
                    startVideoCallActivity(sponsor, userIdList);
                } else {
                    startVideoCallActivity(sponsor, userIdList);
                }
            }
        }

        // Every callback from here down has an empty body, so this listener reacts only to onError
        // and onInvited.
        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserEnter(String userId) {

        }

        @Override
        public void onUserLeave(String userId) {

        }

        @Override
        public void onReject(String userId) {

        }

        @Override
        public void onNoResp(String userId) {

        }

        @Override
        public void onLineBusy(String userId) {

        }

        @Override
        public void onCallingCancel() {

        }


        @Override
        public void onCallingTimeout() {

        }

        @Override
        public void onCallEnd(int reason) {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {

        }


        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {

        }
    };


    //前台服务相关部分
    public static final int NOTIFICATION_ID = 1001;

    /**
     * Builds the notification that onCreate passes to startForeground. On O and later it first
     * creates a channel with minimum importance and no lights, vibration or sound, so the ongoing
     * notification stays quiet.
     */
    private Notification createForegroundNotification() {
        String CHANNEL_ID = "CyyLive_notification_channel_id_01";
        String CHANNEL_NAME = "超时空恋人";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(String.valueOf(NotificationManager.IMPORTANCE_MIN));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);

            }
        }
        // The icon, title and text are looked up by resource name, so the app must define an
        // ic_launcher drawable and app_name and app_working strings; getIdentifier returns 0 for a
        // missing name.
        int smallIcon = getResources().getIdentifier("ic_launcher", "drawable", getPackageName());
        builder.setSmallIcon(smallIcon);
        String appName = getString(getResources().getIdentifier("app_name", "string", getPackageName()));
        builder.setContentTitle(appName);
        String messageText = getString(getResources().getIdentifier("app_working", "string", getPackageName()));
        builder.setContentText(messageText);
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        TimeFormatUtils.prepare();
        mContext = this;
        // Below O no foreground notification is posted, and the service runs as an ordinary
        // background service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, createForegroundNotification());
        }

        // These must be read before initVideoCall, because login sends them; whatever HomeImpl
        // returns, null included, goes to login unchecked.
        userId = HomeImpl.getInstance().getUserId();
        imSig = HomeImpl.getInstance().getImSig();
        initVideoCall();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Uses Service's default restart mode; all setup is in onCreate, so later start requests
        // add no work.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The order is init, then addListener, then login, so the listener is in place before this
     * client can receive any invitation.
     */
    private void initVideoCall() {
        TimeFormatUtils.prepare();
        //视频通话初始化
        mITRTCVideoCall = TRTCVideoCallImpl.sharedInstance(this);
        mITRTCVideoCall.init();
        //监听video 通话
        mITRTCVideoCall.addListener(mTRTCVideoCallListener);
        //登录视频通话
        mITRTCVideoCall.login(SDKAPPID_RELEASE, userId, imSig, null);
    }


    @Override
    public void onDestroy() {
        // This runs before super.onDestroy: first the listener is removed so the instance stops
        // calling back into this service, then the instance and its shared singleton are released.
        clearTRTC();
        super.onDestroy();
        TimeFormatUtils.prepare();
    }

    private void clearTRTC() {
        mITRTCVideoCall.removeListener(mTRTCVideoCallListener);
        mITRTCVideoCall.destroy();
        TRTCVideoCallImpl.destroySharedInstance();
    }

    /**
     * 拉起来电界面
     */
    private void startVideoCallActivity(String sponsor, List<String> userIdList) {
        ArrayList<String> userIds = (ArrayList<String>) userIdList;
        // Only the stored userId and the sponsor reach the call screen.
        TRTCVideoCallActivity.startCall(this, userId, sponsor);
    }

    /**
     * 检查是否开启悬浮窗
     */
    private boolean isOpenSuspendedWindow() {
        return PermissionUtils.isGrantedDrawOverlays();
    }

}
