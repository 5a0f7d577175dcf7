/*
 * Carries the MyDetailModel in data plus success, code and msg, as parsed by
 * RequestMyDetailWorker.
 */
package com.ellera.chuangyiyalive.model.mydetail;

public class BaseMyDetailModel {

    public MyDetailModel data;
    public boolean success;
    public String code;
    public String msg;

}
