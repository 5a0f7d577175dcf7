/*
 * The response envelope for a call application: code, msg, success flag and an
 * ApplyVideoCallDataModel payload.
 */
package com.ellera.ft_chat.model.applyCall;

public class BaseApplyVideoCallModel {

    public String code;
    public String msg;
    public ApplyVideoCallDataModel data;
    public boolean success;


}
