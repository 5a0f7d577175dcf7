// Stand-in for the chat UI kit's entry point (com.tencent.qcloud.tim.uikit.TUIKit, the app's
// customised copy): sets up the IM SDK stand-in, logs in and out, and turns the SDK's events
// into IMEventListener events (including the copy's friend events).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class TUIKit {
    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    private static void each(Consumer<IMEventListener> event) {
        List<IMEventListener> listeners;
        synchronized (sIMEventListeners) {
            listeners = new ArrayList<>(sIMEventListeners);
        }
        for (IMEventListener l : listeners) {
            event.accept(l);
        }
    }

    private static final V2TIMAdvancedMsgListener sMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            each(l -> l.onNewMessage(msg));
        }
    };

    public static void init(Context context, int sdkAppID) {
        sAppContext = context.getApplicationContext();
        // In this stub the SDK listener forwards only a successful connection and being kicked
        // offline. The real kit's listener also turns a failed connection into onDisconnected and
        // an expired signature into onUserSigExpired.
        V2TIMManager.getInstance().initSDK(context, sdkAppID, new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                each(l -> l.onConnected());
            }

            @Override
            public void onKickedOffline() {
                each(l -> l.onForceOffline());
            }
        });
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(sMsgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(sMsgListener);
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                each(l -> l.onRefreshConversation(conversationList));
            }
        });
        V2TIMManager.getFriendshipManager().setFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
                each(l -> l.onFriendApplicationListAdded(applicationList));
            }

            @Override
            public void onFriendApplicationListDeleted(List<String> userIDList) {
                each(l -> l.onFriendApplicationListDeleted(userIDList));
            }

            @Override
            public void onFriendApplicationListRead() {
                each(l -> l.onFriendApplicationListRead());
            }

            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                each(l -> l.onFriendListAdded(users));
            }

            @Override
            public void onFriendListDeleted(List<String> userList) {
                each(l -> l.onDelFriends(userList));
            }
        });
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }
        });
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void addIMEventListener(IMEventListener listener) {
        synchronized (sIMEventListeners) {
            if (listener != null && !sIMEventListeners.contains(listener)) {
                sIMEventListeners.add(listener);
            }
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        synchronized (sIMEventListeners) {
            sIMEventListeners.remove(listener);
        }
    }
}
