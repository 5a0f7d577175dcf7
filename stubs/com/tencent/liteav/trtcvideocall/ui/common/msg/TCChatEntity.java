// Stand-in for the TRTC call module's TCChatEntity (com.tencent.liteav.trtcvideocall.ui.common.msg):
// one line of the call screen's message list (type 0 chat text, 3 notice).
package com.tencent.liteav.trtcvideocall.ui.common.msg;

public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
