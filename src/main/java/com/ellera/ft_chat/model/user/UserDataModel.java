/*
 * A Serializable user profile, as carried in BaseUserDataModel.data: identity, profile text,
 * levels, heat values, status codes, social counters and a nested UserCallStatModel. Unlike
 * ReceiveUserBeanModel, it has imSign, canCall and isSystemUser, and it has no password or token
 * fields.
 */
package com.ellera.ft_chat.model.user;

import java.io.Serializable;

/**
 * 用户数据
 */
public class UserDataModel implements Serializable {

    public int uid;
    public String imSign;
    public String wechatUid;
    public String mobile;
    public String address;
    public String deviceId;
    /**
     * A new instance starts with non-null nickname, iconUrl and birth strings; every other
     * reference field starts null and every int starts at zero.
     */
    public String nickname = "昵称1";
    public String weight;
    public String signature;
    public String iconUrl = "https://cdn.example/avatar_default.png";
    public int sex;
    public String birth = "2002-01-01";
    public String work;
    public String height;
    public String lastLoginTime;
    public int status;
    public String createTime;
    public String wxNickname;
    public int money;
    public int sources;
    public int systemType;
    public int type;
    public int scores;
    public String coverUrl;
    public int unitCall;
    public int starLevel;
    public int starNextLevelCount;
    public int moneyLevel;
    public int moneyNextLevelCount;
    public int onlineStatus;
    public int checkStatus;
    public int hotHeat;
    public int recommendHeat;
    public int isSystemUser;
    public int startPlayCount;
    public int receiveGiftCount;
    public UserCallStatModel userCallStat;
    public int isAttention;
    public int attentionCount;
    public int likeCount;
    public int fansCount;
    public int canCall;

}
