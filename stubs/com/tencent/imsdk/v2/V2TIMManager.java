// Stand-in for the IM SDK's entry point (com.tencent.imsdk.v2.V2TIMManager): logs users in to
// the in-process IM server (stub.im.ImServer) and passes its pushes to the SDK listeners. One
// process may hold several users' sessions at once (as several devices would); the user logged
// in last is the current one, for whom the managers act, until it logs out. Callbacks run at once
// on the caller's thread.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

import stub.im.ImServer;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();

    private V2TIMSDKListener sdkListener;
    private String loginUser;

    private final ImServer.Client client = new ImServer.Client() {
        @Override
        public void onNewMessage(V2TIMMessage message) {
            for (V2TIMAdvancedMsgListener listener : messageManager.listeners()) {
                listener.onRecvNewMessage(message);
            }
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversations) {
            conversationManager.listener.onConversationChanged(conversations);
        }

        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applications) {
            friendshipManager.listener.onFriendApplicationListAdded(applications);
        }

        @Override
        public void onFriendApplicationListDeleted(List<String> userIDs) {
            friendshipManager.listener.onFriendApplicationListDeleted(userIDs);
        }

        @Override
        public void onFriendApplicationListRead() {
            friendshipManager.listener.onFriendApplicationListRead();
        }

        @Override
        public void onFriendListAdded(List<V2TIMFriendInfo> friends) {
            friendshipManager.listener.onFriendListAdded(friends);
        }

        @Override
        public void onFriendListDeleted(List<String> userIDs) {
            friendshipManager.listener.onFriendListDeleted(userIDs);
        }

        @Override
        public void onKickedOffline(String userID) {
            if (userID.equals(loginUser)) {
                loginUser = null;
            }
            if (sdkListener != null) {
                sdkListener.onKickedOffline();
            }
        }
    };

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    /**
     * The context and sdkAppID are ignored and the call always returns true. The SDK's initSDK
     * returns false when initialisation fails.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKListener listener) {
        sdkListener = listener;
        return true;
    }

    /**
     * The callback runs before login returns, and onConnectSuccess follows onSuccess; the SDK
     * reports both later, after network work.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        try {
            ImServer.get().login(userID, userSig, client);
        } catch (ImServer.ImException e) {
            callback.onError(e.code, e.getMessage());
            return;
        }
        loginUser = userID;
        callback.onSuccess();
        if (sdkListener != null) {
            sdkListener.onConnectSuccess();
        }
    }

    public void logout(V2TIMCallback callback) {
        if (loginUser != null) {
            ImServer.get().logout(loginUser);
            loginUser = null;
        }
        callback.onSuccess();
    }

    /** The current user's id, null when none is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        call(callback, user -> ImServer.get().getUsersInfo(userIDList));
    }

    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        call(callback, user -> ImServer.get().send(user, userID, new V2TIMTextElem(text), null));
    }

    interface Request<T> {
        T run(String loginUser);
    }

    /** Runs a request as the current user and hands its result or error to the callback. */
    static <T> void call(V2TIMValueCallback<T> callback, Request<T> request) {
        // Every request's callback fires before call returns. The SDK answers such requests
        // asynchronously instead.
        String user = instance.loginUser;
        if (user == null) {
            callback.onError(ImServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        T result;
        try {
            result = request.run(user);
        } catch (ImServer.ImException e) {
            callback.onError(e.code, e.getMessage());
            return;
        }
        callback.onSuccess(result);
    }

    static void call(V2TIMCallback callback, Request<Void> request) {
        call(new V2TIMValueCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        }, request);
    }
}
