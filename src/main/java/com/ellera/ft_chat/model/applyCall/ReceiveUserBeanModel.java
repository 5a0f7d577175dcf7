/*
 * Holds the full profile of the user who receives a call, as nested in
 * ApplyVideoCallDataModel.receiveUser. It carries identity fields, including IM ids, password and
 * token strings, plus profile text, level and progress counters, and flags such as isHot and isNew
 * kept as ints. It also has follow counters, the two follow-relation objects, and the call's
 * apply, begin and end times. Times, height and weight are plain strings, and nothing here parses
 * or checks them.
 */
package com.ellera.ft_chat.model.applyCall;

import java.io.Serializable;

public class ReceiveUserBeanModel implements Serializable {

    public int uid;
    public String tencentUid;
    public String imId;
    public String wechatUid;
    public String mobile;
    public String address;
    public String deviceId;
    public String nickname;
    public String weight;
    public String signature;
    public String iconUrl;
    public int sex;
    public String birth;
    public String work;
    public String height;
    public String lastLoginTime;
    public int status;
    public String createTime;
    public String updateTime;
    public int createUser;
    public int updateUser;
    public String wxNickname;
    public String frontCard;
    public String backCard;
    public String handCard;
    public String password;
    public int money;
    public int sources;
    public int systemType;
    public int type;
    public String coverUrl;
    public int unitCall;
    public int starLevel;
    public int starNextLevelCount;
    public int moneyLevel;
    public int moneyNextLevelCount;
    public int onlineStatus;
    public int isHot;
    public int checkStatus;
    public String passTime;
    public int isNew;
    public int isRecommend;
    public int isAttention;
    public int attentionCount;
    /**
     * This one is typed as AttentionUserBeanXXModel, while attentionByUser below uses
     * AttentionByUserBeanModel; the two types have identical fields.
     */
    public AttentionUserBeanXXModel attentionUser;
    public AttentionByUserBeanModel attentionByUser;
    public int likeCount;
    public int fansCount;
    public String applyTime;
    public String beginTime;
    public String endTime;
    public String token;

}
