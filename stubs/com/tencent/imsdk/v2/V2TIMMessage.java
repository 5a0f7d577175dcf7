// Stand-in for the IM SDK's message (com.tencent.imsdk.v2.V2TIMMessage): one text or custom
// message of a one-to-one conversation, as one side of it holds it (stub.im.ImServer makes it).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    private final String sender;
    private final String userID;
    private final boolean self;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    /** userID is the other side of the conversation; self is true on the sender's copy. */
    public V2TIMMessage(String sender, String userID, boolean self, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.sender = sender;
        this.userID = userID;
        this.self = self;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{sender=" + sender + ", userID=" + userID + ", elemType=" + getElemType() + "}";
    }
}
