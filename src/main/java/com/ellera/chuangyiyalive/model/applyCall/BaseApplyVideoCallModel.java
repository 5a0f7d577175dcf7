/*
 * Envelope with success, code and msg around one call record; it is not Serializable, although its
 * payload is.
 */
package com.ellera.chuangyiyalive.model.applyCall;

public class BaseApplyVideoCallModel {

    public boolean success;
    public String code;
    public String msg;
    public ApplyVideoCallDataModel data;


}
