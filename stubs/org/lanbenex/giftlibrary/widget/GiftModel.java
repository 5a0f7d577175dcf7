// Stands in for the gift library's gift model (org.lanbenex.giftlibrary.widget.GiftModel, a library no
// registry serves): one gift with its sender, in the panel's list, on a banner, and as Gson JSON between
// the two sides of a call.
package org.lanbenex.giftlibrary.widget;

/**
 * Holds one gift and its sender in plain fields, each setter returning this so calls chain;
 * currentStart and hitCombo can be set but have no getter here, so nothing shown reads them back.
 */
public class GiftModel {
    private String giftId;
    private String giftName;
    private int giftCount;
    private int giftPrice;
    private String giftPic;
    private String giftLocalName;
    private String sendUserId;
    private String sendUserName;
    private String sendUserPic;
    private Long sendGiftTime;
    private boolean currentStart;
    private int hitCombo;

    public String getGiftId() {
        return giftId;
    }

    public GiftModel setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftModel setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public GiftModel setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public GiftModel setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
        return this;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public GiftModel setGiftPic(String giftPic) {
        this.giftPic = giftPic;
        return this;
    }

    public String getGiftLocalName() {
        return giftLocalName;
    }

    public GiftModel setGiftLocalName(String giftLocalName) {
        this.giftLocalName = giftLocalName;
        return this;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public GiftModel setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
        return this;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public GiftModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    public GiftModel setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
        return this;
    }

    public Long getSendGiftTime() {
        return sendGiftTime;
    }

    public GiftModel setSendGiftTime(Long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    public GiftModel setCurrentStart(boolean currentStart) {
        this.currentStart = currentStart;
        return this;
    }

    public GiftModel setHitCombo(int hitCombo) {
        this.hitCombo = hitCombo;
        return this;
    }
}
