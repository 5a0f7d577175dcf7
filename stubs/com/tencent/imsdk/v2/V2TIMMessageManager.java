// Stand-in for the IM SDK's message manager (com.tencent.imsdk.v2.V2TIMMessageManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

import stub.im.ImServer;

/**
 * Unlike the IM SDK, which asks Tencent's servers, these history, read and clear requests are
 * answered by the in-process stub.im.ImServer.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    List<V2TIMAdvancedMsgListener> listeners() {
        return new ArrayList<>(listeners);
    }

    /** The latest count messages with userID, the newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.call(callback, user -> ImServer.get().getHistory(user, userID, count));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.call(callback, user -> {
            ImServer.get().markRead(user, userID);
            return null;
        });
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        V2TIMManager.call(callback, user -> {
            ImServer.get().clearHistory(user, userID);
            return null;
        });
    }
}
