/*
 * Wraps a user response: code, msg, success flag and the UserDataModel payload.
 */
package com.ellera.ft_chat.model.user;

/**
 * 数据返回基础类
 */
public class BaseUserDataModel {

    public String code;
    public String msg;
    /**
     * 用户数据
     */
    public UserDataModel data;
    public boolean success;

}
