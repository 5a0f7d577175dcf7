/*
 * Holds one video call application record: call id, time strings, money, duration and status
 * codes, and the sending and receiving user objects. It is Serializable, so a whole record can be
 * put into an Intent or Bundle.
 */
package com.ellera.ft_chat.model.applyCall;

import java.io.Serializable;

public class ApplyVideoCallDataModel implements Serializable {

    public int callId;
    public String beginTime;
    public String endTime;
    public int duration;
    public int money;
    public int status;
    public String createTime;
    public String updateTime;
    public int createUser;
    public int updateUser;
    public int uid;
    public int receiveUid;
    public int unitCall;
    public String chargingTime;
    public String applyTime;
    public SendUserBeanModel sendUser;
    public ReceiveUserBeanModel receiveUser;


}
