/*
 * Holds the logged-in user's profile as one LitePal row. Every value is a public field, so LitePal
 * stores each field as a column of its own. LitePalHelper.saveMyDetail replaces the stored row,
 * and queryMyDetail reads it back.
 */
package com.ellera.lib_base.db;

import org.litepal.crud.LitePalSupport;

/**
 * The stored copy of my detail (the plain fields of MyDetailModel); the first row is the logged-in
 * user.
 */
public class MyDetail extends LitePalSupport {
    /**
     * uid is an ordinary column. LitePal keeps its own row id apart from this value.
     */
    public int uid;
    public String coverUrl;
    public String imSign;
    public int onlineStatus;
    public int fansCount;
    public int status;
    public int money;
    public String createTime;
    public String lastLoginTime;
    public int sex;
    public String birth;
    public String height;
    public String weight;
    public int type;
    public int systemType;
    public int starLevel;
    public int starNextLevelCount;
    public int moneyLevel;
    public int moneyNextLevelCount;
    public int sources;
    public String wechatUid;
    public String deviceId;
    public String wxNickname;
    public String iconUrl;
    public String signature;
    public String address;
    public String work;
    public String mobile;
    public int checkStatus;
    public int canCall;
    public int attentionCount;
    public int likeCount;
    public int isSystemUser;
    public int isAttention;
    public int receiveGiftCount;
    public int scores;
    public int startPlayCount;
    public int hotHeat;
    public int recommendHeat;
    public int unitCall;
    public String nickname;
    /**
     * getNickname, getIconUrl, getIsAttention and getAttentionCount are fields, not accessors.
     * Each is stored as its own column, separate from nickname, iconUrl, isAttention and
     * attentionCount.
     */
    public String getNickname;
    public String getIconUrl;
    public int getIsAttention;
    public int getAttentionCount;
}
