/*
 * Registers with ARouter at /chat/chat_service as the ChatService implementation, so callers can
 * reach chat screens, the call screen, price and gift dialogs and call SDK setup through the
 * interface. Most methods pass their arguments straight to a static starter or factory on the
 * target screen. The call SDK methods go through the CallSdkManager singleton. The gift panel is
 * the only place with a callback: a chosen gift is posted on a LiveDataBus key and the dialog
 * closes.
 */
package com.ellera.ft_chat.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ellera.ft_chat.view.chat.ChatActivity;
import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;
import com.ellera.ft_chat.view.fragment.VideoCallPriceDialogFragment;
import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;
import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;
import com.ellera.lib_base.ft_chat.service.ChatService;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.tencent.rtmp.TXLiveBase;

import lib.core.call.manager.CallSdkManager;
import common.util.TimeFormatUtils;

import org.lanbenex.giftlibrary.widget.GiftModel;

@Route(path = "/chat/chat_service")
public class ChatServiceImpl implements ChatService {
    /**
     * 获取聊天跳转意图
     */
    @Override
    public Intent getChatActivityIntent(Activity context, String userId, String otherId, String otherName, int userType,
                                        int otherType, int canCall, int isSystemUser) {

        // The fixed value 1 sits between otherType and canCall in the ChatActivity call.
        Intent intent = ChatActivity.startChatActivityIntent(context, userId, otherId, otherName, userType,
                otherType, 1, canCall, isSystemUser);

        return intent;
    }

    /**
     * Setup goes to the CallSdkManager singleton; VideoCallJobService calls the same init when it
     * finds CallService not running.
     */
    @Override
    public void initTRTCCloud() {
        CallSdkManager.getInstance().init();
    }

    @Override
    public void initLicence(Context context) {
        // The given context is stored on the CallSdkManager singleton before the licence URL and
        // key are handed to TXLiveBase.
        CallSdkManager.getInstance().context = context;
        String licenceURL = "请替换成您的licenseUrl";
        String key = "请替换成您的licenseKey";
        TXLiveBase.getInstance().setLicence(context, licenceURL, key);
    }

    /**
     * 开启聊天界面
     */
    @Override
    public void startChatActivity(Context context, String userId, String otherId, String otherName, int userType,
                                  int otherType, int canCall, int isSystemUser, String className) {

        // Only the className "1" opens the chat, and any other value does nothing; a null
        // className throws NullPointerException, and a non-Activity context fails the cast below.
        if (className.equals("1")) {
            ChatActivity.startChatActivity((Activity) context, userId, otherId, otherName, userType, otherType,
                    canCall, isSystemUser, 1);
        }

    }
    /**
     * 开启来电界面
     */
    @Override
    public void startVideoCallActivity(Context context, String userId, String otherId, int callTime) {
        // Unlike CallService, which uses startCall, this passes callTime on to startCallWithTime.
        TRTCVideoCallActivity.startCallWithTime(context, userId, otherId, callTime);
    }

    /**
     * 关闭来电服务
     */
    @Override
    public void stopCallService(Context context) {
        // Stopping goes to CallSdkManager; this class holds no call state of its own.
        CallSdkManager.getInstance().stop(context);
    }

    @Override
    public void startVideoCallPriceDialogFragment(FragmentActivity activity, String userId,String targetId) {
        // Both ids are parsed with Integer.valueOf, so "42" becomes 42, while a null or
        // non-numeric id such as "abc" throws NumberFormatException before the dialog is shown.
        VideoCallPriceDialogFragment.newInstance(Integer.valueOf(userId),Integer.valueOf(targetId)).show(activity.getSupportFragmentManager(), "videoCallPrice_dialog");
    }
    @Override
    public void startAnchorOnlineActivity(Activity context,String userId,String userName) {
        OnlineStateSetUpActivity.start(context,userId,userName);
    }
    @Override
    public void startGiftPanelDialogFragment(FragmentActivity activity, String userId,
                                             String userName,
                                             String userIcon,
                                             String otherId,
                                             int giftType) {
        GiftPanelDialogFragment mGiftPanelDialog = GiftPanelDialogFragment.newInstance(userId, userName, userIcon, otherId, giftType);
        // The listener captures mGiftPanelDialog, so the panel closes itself after a gift is
        // chosen; giftPic, giftName and giftLocalPic are not read.
        mGiftPanelDialog.setGiftListener(new GiftPanelDialogFragment.OnGiftAddListener() {
            @Override
            public void onAddGift(String giftPic, String giftName, String giftLocalPic, GiftModel gift) {

                TimeFormatUtils.prepare();

                // The GiftModel is published under the key operate_details_send_gift_interaction
                // before the dialog is dismissed, so observers of that key get the gift.
                LiveDataBus.Holder.INSTANCE.with("operate_details_send_gift_interaction").postValue(gift);
                mGiftPanelDialog.dismiss();

            }

        });

        // The tag chat_giftPanel_dialog names this dialog in the activity's FragmentManager.
        mGiftPanelDialog.show(activity.getSupportFragmentManager(), "chat_giftPanel_dialog");
    }

    @Override
    public void init(Context context) {
        TimeFormatUtils.prepare();
    }


}
