/*
 * Holds one user's profile and account fields as a plain mutable bean. Every field is public and
 * also has a getter and setter that read or write it directly, with no validation or conversion,
 * so both ways of access see the same value. Dates such as birth and createTime are kept as
 * strings, exactly as set.
 */
package com.ellera.lib_base.ft_login.model.user;

/**
 * 类描述：   获取用户信息
 */
public class UserModel {
    /**
     * Numeric fields default to 0 and string fields to null until set, so an unset number cannot
     * be told apart from a real zero.
     */
    public int golds;
    /**
     * Stored as an unparsed String, and this class enforces no date format.
     */
    public String birth;
    public String deviceId;
    public String mobile;
    public int sex;
    public int scores;
    public int sources;
    public String nickname;
    public int systemType;
    public String iconUrl;
    /**
     * uid is an int here, while the home service returns getUserId as a String, so callers moving
     * between the two must convert it themselves.
     */
    public int uid;
    public int type;
    public String createTime;
    public int status;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getGolds() {
        return golds;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSources() {
        return sources;
    }

    public void setSources(int sources) {
        this.sources = sources;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
