package com.ellera.lib_base.ft_login.model.user;

import com.ellera.lib_base.model.BaseModel;

/**
 * 类描述：   登录凭证 (the sign-in reply's authVO)
 */
public class AuthVOModel extends BaseModel {
    public String token;
    public String refreshToken;
}
