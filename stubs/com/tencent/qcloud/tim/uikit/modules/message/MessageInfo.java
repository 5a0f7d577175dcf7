// Stand-in for the chat UI kit's message wrapper (com.tencent.qcloud.tim.uikit.modules.message.MessageInfo).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    /** The stand-in holds one-to-one chats only. */
    public boolean isGroup() {
        return false;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }
}
