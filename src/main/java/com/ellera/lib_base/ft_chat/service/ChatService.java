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
    void startChatActivity(Context context, String targetId, String chatRoomId, String chatName,
                           int officialUser, int sex, int sources, int type, String userId);

    // 聊天页面 Intent传参数 回去Intent
    Intent getChatActivityIntent(Activity activity, String targetId, String chatRoomId, String chatName,
                                 int officialUser, int sex, int sources, int type);

    // 图片选择 视频录制
    void initLicence(Context context);

    void initTRTCCloud();

    // 关播
    void stopCallService(Context context);

    /**
     * The gift panel takes systemType as a String, while UserModel holds systemType as an int, so
     * callers must convert it.
     */
    void startGiftPanelDialogFragment(FragmentActivity fragmentActivity, String targetId, String nickName,
                                      String iconUrl, String systemType, int sources);

    /**
     * The last argument is named form here but from in ChatImpl. Both are a plain int passed
     * through unchanged.
     */
    void startVideoCallActivity(Context context, String roomId, String chatRoomId, int form);

    void startVideoCallPriceDialogFragment(FragmentActivity fragmentActivity, String nickName, String iconUrl);

    /**
     * Takes an Activity rather than a Context, like getChatActivityIntent, unlike the other start
     * methods.
     */
    void startAnchorOnlineActivity(Activity activity, String nickName, String iconUrl);
}
