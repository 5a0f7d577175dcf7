/*
 * Envelope with success, code and msg around an attention list payload in data.
 */
package com.ellera.chuangyiyalive.model.attentions;

public class BaseAttentionsModel  {
    public boolean success;
    public String code;
    public String msg;
    public AttentionsListModel data;
}
