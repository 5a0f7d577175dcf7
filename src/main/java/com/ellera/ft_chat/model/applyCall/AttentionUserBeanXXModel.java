/*
 * Has the same fields, one for one, as AttentionByUserBeanModel, as a separate Serializable type;
 * ReceiveUserBeanModel holds one as attentionUser.
 */
package com.ellera.ft_chat.model.applyCall;

import java.io.Serializable;

public class AttentionUserBeanXXModel implements Serializable {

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
