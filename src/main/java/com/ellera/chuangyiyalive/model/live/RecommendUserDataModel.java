/*
 * Holds one recommended user's profile as public fields, with no methods, so strings left unset
 * stay null and ints stay zero. Birth, height and weight are kept as strings, so any conversion or
 * formatting is left to the code that reads them. Many field names match MyDetailModel and
 * VideoDataModel.UserBean, but the three are separate types with no shared code.
 */
package com.ellera.chuangyiyalive.model.live;

import java.io.Serializable;

public class RecommendUserDataModel implements Serializable{

    public int uid;
    public String nickname;
    public String coverUrl;
    public String imSign;
    public int onlineStatus;
    public int fansCount;
    public int status;
    public int money;
    public String createUser;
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
    public String tencetUid;
    public String wxNickname;
    public String iconUrl;
    public String signature;
    public String address;
    public String work;
    public String mobile;
    public String frontCard;
    public String backCard;
    public String handCard;
    public int checkStatus;
    public int canCall;
    public int attentionCount;
    public int likeCount;
    public int isSystemUser;
    public int isAttention;

}
