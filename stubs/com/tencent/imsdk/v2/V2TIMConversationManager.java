// Stand-in for the IM SDK's conversation manager (com.tencent.imsdk.v2.V2TIMConversationManager).
package com.tencent.imsdk.v2;

import stub.im.ImServer;

public class V2TIMConversationManager {
    V2TIMConversationListener listener = new V2TIMConversationListener() {
    };

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** All of the current user's conversations, the most recently active first. */
    public void getConversationList(V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.call(callback, user -> new V2TIMConversationResult(ImServer.get().getConversationList(user)));
    }
}
