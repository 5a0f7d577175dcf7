// Stand-in for the IM SDK's conversation (com.tencent.imsdk.v2.V2TIMConversation): a one-to-one
// conversation as one side holds it, with its unread count and last message.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    private final V2TIMUserFullInfo peer;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    public V2TIMConversation(V2TIMUserFullInfo peer, int unreadCount, V2TIMMessage lastMessage) {
        this.peer = peer;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getUserID() {
        return peer.getUserID();
    }

    public String getShowName() {
        return peer.getNickName().isEmpty() ? peer.getUserID() : peer.getNickName();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
