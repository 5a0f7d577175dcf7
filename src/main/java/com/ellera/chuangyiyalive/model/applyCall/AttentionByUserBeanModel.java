/*
 * Serializable record linking fuid to attentionUid, with status and audit fields and nested
 * fansUser and attentionUser objects. Its fields are the same as those of
 * AttentionUserBeanXXModel.
 */
package com.ellera.chuangyiyalive.model.applyCall;

import java.io.Serializable;

public class AttentionByUserBeanModel implements Serializable {

    public int fuid;
    public int attentionUid;
    public int status;
    public String createTime;
    public String updateTime;
    public int createUser;
    public int updateUser;
    public int uid;
    public FansUserBeanModel fansUser;
    public AttentionUserBeanModel attentionUser;
}
