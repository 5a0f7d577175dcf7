/*
 * Envelope around a blacklist payload; success is a boxed Boolean, so it reads as null when
 * absent.
 */
package com.ellera.chuangyiyalive.model.black;

public class BaseBlackListModel {
    public String code;
    public BlackListModel data;
    public String msg;
    public Boolean success;

}
