/*
 * Holds the JSON payload of a gift custom message (types 1001 to 1004), filled by Gson through
 * matching field names. ChatLayoutHelper shows the gift name and count and loads an asset image
 * named from giftId and type.
 */
package com.ellera.ft_chat.view.chat;

/**
 * 收到礼物消息封装类
 */
public class ReceiveGiftMessage {
    /**
     * Besides routing the message to this class, it decides whether the first character of giftId
     * is dropped when the image file name is built.
     */
    public int type;
    public int giftCount;
    public int receiveUid;
    public String sendNickname;
    public String giftName;
    public String content;
    public int sendUid;
    /**
     * Turned into a string to form the asset file name "<id>.png".
     */
    public int giftId;

    public int getType() {
        return type;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getReceiveUid() {
        return receiveUid;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getContent() {
        return content;
    }

    public int getSendUid() {
        return sendUid;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setReceiveUid(int receiveUid) {
        this.receiveUid = receiveUid;
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = sendNickname;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendUid(int sendUid) {
        this.sendUid = sendUid;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}
