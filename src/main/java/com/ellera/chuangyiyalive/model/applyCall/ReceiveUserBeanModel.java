/*
 * Flat serializable snapshot of a user, stored as the receiveUser of a call record. It holds
 * profile text, level counters, status flags, login and device details, and two nested attention
 * records. Every field is public and mutable, with no getters or checks. Readers must therefore
 * allow for null strings and zero ints wherever a value was never set. Times, and measures such as
 * height and weight, are kept as unparsed strings.
 */
package com.ellera.chuangyiyalive.model.applyCall;

import java.io.Serializable;

public class ReceiveUserBeanModel implements Serializable {

    public int checkStatus;
    public int uid;
    public String mobile;
    public String password;
    public String handCard;
    public int moneyLevel;
    public int moneyNextLevelCount;
    public int starLevel;
    public int starNextLevelCount;
    public String work;
    public String nickname;
    public String iconUrl;
    public String wxNickname;
    public int sex;
    public String birth;
    public String coverUrl;
    public String signature;
    public String imId;
    public String frontCard;
    public String backCard;
    public String address;
    public String height;
    public String weight;
    public String createTime;
    public String updateTime;
    public int isAttention;
    public int onlineStatus;
    public int money;
    public int unitCall;
    public int fansCount;
    public int likeCount;
    public int isRecommend;
    public int isHot;
    public int isNew;
    public String deviceId;
    public int attentionCount;
    public int status;
    public int updateUser;
    public int createUser;
    public int type;
    public int sources;
    public int systemType;
    public String lastLoginTime;
    public String passTime;
    public String tencentUid;
    public String wechatUid;
    public String token;
    public String beginTime;
    public String endTime;
    public String applyTime;
    public AttentionUserBeanXXModel attentionUser;
    public AttentionByUserBeanModel attentionByUser;
}
