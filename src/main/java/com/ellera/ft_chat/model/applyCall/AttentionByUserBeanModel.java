/*
 * A Serializable record of one follow relation: row id, user id, followed user id, audit fields, a
 * status code and the two nested user objects.
 */
package com.ellera.ft_chat.model.applyCall;

import java.io.Serializable;

public class AttentionByUserBeanModel implements Serializable {

    public int fuid;
    public int uid;
    public int attentionUid;
    public int createUser;
    public int updateUser;
    public String createTime;
    public String updateTime;
    public int status;
    public FansUserBeanModel fansUser;
    public AttentionUserBeanModel attentionUser;


}
