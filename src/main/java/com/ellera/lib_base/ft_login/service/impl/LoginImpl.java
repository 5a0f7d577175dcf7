/*
 * Starts the login page by handing FlutterAccessImpl a map with the single entry loginPage =
 * "true". The class is an eagerly created singleton that holds no other state.
 */
package com.ellera.lib_base.ft_login.service.impl;

import android.content.Context;

import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述  : 登录实体 (the login page is the Flutter page "login")
 */
public class LoginImpl {
    private static final LoginImpl instance = new LoginImpl();

    public static LoginImpl getInstance() {
        return instance;
    }

    public void login(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("loginPage", "true");
        FlutterAccessImpl.getInstance().startLoginActivity(context, map);
    }
}
