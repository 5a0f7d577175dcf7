/*
 * Declares the chat feature's contract as an ARouter IProvider, so other modules can open chat
 * screens, video calls and gift panels, and control the call service, without depending on the
 * module that implements them. ChatImpl forwards each of its calls here unchanged.
 */
package com.ellera.lib_base.ft_chat.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述  : 聊天接口
 */
public interface ChatService extends IProvider {

    // 聊天页 传参方式
    void startChatActivity(Context context, String userId, String otherId, String otherName,
                           int userType, int otherType, int canCall, int isSystemUser, String className);

    // 聊天页面 Intent传参数 回去Intent
    Intent getChatActivityIntent(Activity activity, String userId, String otherId, String otherName,
                                 int userType, int otherType, int canCall, int isSystemUser);

    // 图片选择 视频录制
    void initLicence(Context context);

    void initTRTCCloud();

    // 关播
    void stopCallService(Context context);

    /**
     * giftType is passed straight through, and its meaning is set by the implementing module.
     */
    void startGiftPanelDialogFragment(FragmentActivity fragmentActivity, String userId, String userName,
                                      String userIcon, String otherId, int giftType);

    /**
     * callTime is forwarded as a plain int, and this contract fixes no unit for it.
     */
    void startVideoCallActivity(Context context, String userId, String otherId, int callTime);

    void startVideoCallPriceDialogFragment(FragmentActivity fragmentActivity, String userId, String targetId);

    void startAnchorOnlineActivity(Activity activity, String userId, String userName);
}
