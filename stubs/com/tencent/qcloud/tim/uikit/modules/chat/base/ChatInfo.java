// Stand-in for the chat UI kit's chat description (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo):
// whom the chat is with (id), its type (V2TIMConversation.V2TIM_C2C) and the shown name.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private int type;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
