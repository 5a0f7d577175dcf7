/*
 * Serializable call record made of public fields: sender and receiver user ids, several times kept
 * as plain text, integer status and amount fields, and nested sender and receiver objects. Nothing
 * here validates or converts these values.
 */
package com.ellera.chuangyiyalive.model.applyCall;

import java.io.Serializable;

public class ApplyVideoCallDataModel implements Serializable {

    public int callId;
    public int uid;
    public int receiveUid;
    public String beginTime;
    public String endTime;
    public int status;
    public String applyTime;
    public String chargingTime;
    public int unitCall;
    public int money;
    public int duration;
    public String createTime;
    public int createUser;
    public String updateTime;
    public int updateUser;
    public SendUserBeanModel sendUser;
    public ReceiveUserBeanModel receiveUser;
}
