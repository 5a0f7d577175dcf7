/*
 * Plain profile record for a user shown in the blacklist, with public fields plus a getter and
 * setter for each. The accessors add nothing to direct field access: each getter returns its field
 * unchanged, and each setter assigns without validation. The class does not extend BaseObservable,
 * so bound views are not told when a value changes. Unlike ReceiveUserBeanModel, it does not
 * implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.ellera.chuangyiyalive.model.black;

public class BlackUserModel {
    /**
     * birth and createTime are kept as raw strings; no date parsing happens in this class.
     */
    public String birth;
    public String createTime;
    public String deviceId;
    /**
     * The counters are primitive ints, so a value absent from the source data reads as 0 rather
     * than null.
     */
    public int golds;
    public String iconUrl;
    public String mobile;
    public String nickname;
    public int scores;
    public int sex;
    public String site;
    public int sources;
    public int status;
    public int systemType;
    public int type;
    public int uid;
    public String wechatUid;
    public String wxNickname;
    public String wyimId;
    public String wyimToken;

    public String getBirth() {
        return birth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getGolds() {
        return golds;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getScores() {
        return scores;
    }

    public int getSex() {
        return sex;
    }

    public String getSite() {
        return site;
    }

    public int getSources() {
        return sources;
    }

    public int getStatus() {
        return status;
    }

    public int getSystemType() {
        return systemType;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getWechatUid() {
        return wechatUid;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public String getWyimId() {
        return wyimId;
    }

    public String getWyimToken() {
        return wyimToken;
    }

    /**
     * Setters accept null for every String field; nothing here rejects, trims or normalises input.
     */
    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSources(int sources) {
        this.sources = sources;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWechatUid(String wechatUid) {
        this.wechatUid = wechatUid;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public void setWyimId(String wyimId) {
        this.wyimId = wyimId;
    }

    public void setWyimToken(String wyimToken) {
        this.wyimToken = wyimToken;
    }
}
