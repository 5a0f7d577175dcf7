/*
 * Gives callers one process-wide ChatImpl that forwards every chat request, with arguments
 * unchanged, to a ChatService obtained through ARouter injection. getInstance builds the shared
 * instance lazily. Its constructor runs the injection, and every later method call depends on
 * mCharService having been set by then. The class adds no logic of its own, so behaviour,
 * validation and failure handling all live in the ChatService implementation.
 */
package com.ellera.lib_base.ft_chat.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ellera.lib_base.ft_chat.service.ChatService;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 类描述  : 聊天实体
 */
public class ChatImpl {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object, not one whose constructor is still running.
     */
    public static volatile ChatImpl mChatImpl;
    /**
     * Set only through the ARouter injection in the constructor here. Every forwarding method uses
     * it without a null check, so a missing provider shows up as a NullPointerException on first
     * use.
     */
    public ChatService mCharService;

    public ChatImpl() {
        ARouter.getInstance().inject(this);
    }

    public static ChatImpl getInstance() {
        if (mChatImpl == null) {
            synchronized (ChatImpl.class) {
                // Checked again under the lock because two threads may both have seen null above,
                // and only the first to enter creates the instance.
                if (mChatImpl == null) {
                    mChatImpl = new ChatImpl();
                }
            }
        }
        return mChatImpl;
    }

    public void initLicence(Context context) {
        mCharService.initLicence(context);
    }

    public void initTRTCCloud() {
        mCharService.initTRTCCloud();
    }

    public void stopCallService(Context context) {
        mCharService.stopCallService(context);
    }

    // 聊天页面
    public void startChatActivity(Context context, String userId, String otherId,
                                  String otherName, int userType, int otherType, int canCall, int isSystemUser, String className) {
        mCharService.startChatActivity(context, userId, otherId, otherName,
                userType, otherType, canCall, isSystemUser, className);
    }

    public Intent getChatActivityIntent(Activity activity, String userId, String otherId,
                                        String otherName, int userType, int otherType, int canCall, int isSystemUser) {
        return mCharService.getChatActivityIntent(activity, userId, otherId, otherName,
                userType, otherType, canCall, isSystemUser);
    }

    // 视频通话
    public void startVideoCallActivity(Context context, String userId, String otherId,
                                       int callTime) {
        mCharService.startVideoCallActivity(context, userId, otherId, callTime);
    }

    // 大哥上线
    public void startAnchorOnlineActivity(Activity activity, String userId, String userName) {
        mCharService.startAnchorOnlineActivity(activity, userId, userName);
    }

    // 打赏
    public void startGiftPanelDialogFragment(FragmentActivity fragmentActivity, String userId, String userName,
                                             String userIcon, String otherId, int giftType) {
        mCharService.startGiftPanelDialogFragment(fragmentActivity, userId, userName, userIcon, otherId, giftType);
    }

    // 视频通话价格列表
    public void startVideoCallPriceDialogFragment(FragmentActivity fragmentActivity,
                                                  String userId, String targetId) {
        mCharService.startVideoCallPriceDialogFragment(fragmentActivity, userId, targetId);
    }
}
