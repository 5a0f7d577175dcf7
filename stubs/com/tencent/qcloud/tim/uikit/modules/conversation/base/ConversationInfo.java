// Stand-in for the chat UI kit's conversation row
// (com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo): the other side's id
// and the shown name.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id;
    private final String title;

    public ConversationInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
