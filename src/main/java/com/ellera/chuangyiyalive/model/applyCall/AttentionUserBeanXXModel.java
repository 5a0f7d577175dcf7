/*
 * Has the same fields as AttentionByUserBeanModel but is a separate serializable type;
 * ReceiveUserBeanModel stores it under attentionUser.
 */
package com.ellera.chuangyiyalive.model.applyCall;

import java.io.Serializable;

public class AttentionUserBeanXXModel implements Serializable {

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
