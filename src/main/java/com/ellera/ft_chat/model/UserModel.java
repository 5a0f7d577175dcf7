package com.ellera.ft_chat.model;

/**
 * One side of a call: my own account on the call and online-state screens.
 */
public class UserModel {

    public String userId;
    public String userName;
    public String userAvatar;
}
