// Stand-in for the IM SDK's friendship manager (com.tencent.imsdk.v2.V2TIMFriendshipManager):
// friends, friend requests and the blacklist of the current user.
package com.tencent.imsdk.v2;

import java.util.List;

import stub.im.ImServer;

public class V2TIMFriendshipManager {
    V2TIMFriendshipListener listener = new V2TIMFriendshipListener() {
    };

    public void setFriendListener(V2TIMFriendshipListener listener) {
        this.listener = listener;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.call(callback, user -> ImServer.get().getFriendList(user));
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        V2TIMManager.call(callback, user -> ImServer.get().getFriendApplicationList(user));
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        V2TIMManager.call(callback, user -> {
            ImServer.get().setFriendApplicationRead(user);
            return null;
        });
    }

    /**
     * The result is built from the request's user id, whatever ImServer did. The SDK's result also
     * carries a result code and result info.
     */
    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMManager.call(callback, user -> {
            ImServer.get().refuseFriendApplication(user, application.getUserID());
            return new V2TIMFriendOperationResult(application.getUserID());
        });
    }

    public void deleteFriendApplication(V2TIMFriendApplication application, V2TIMCallback callback) {
        V2TIMManager.call(callback, user -> {
            ImServer.get().deleteFriendApplication(user, application.getUserID(), application.getType());
            return null;
        });
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.call(callback, user -> ImServer.get().getBlackList(user));
    }
}
