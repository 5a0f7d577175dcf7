package com.ellera.ft_chat.model;

import androidx.databinding.BaseObservable;

/**
 * The other side of a chat or call; observable because the call screen's binding watches it.
 */
public class OtherUserModel extends BaseObservable {

    public String userId;
    public String userName;
    public String userAvatar;
}
