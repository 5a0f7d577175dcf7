/*
 * Groups a code string and a success flag with a data object that bundles an AuthVOModel and a
 * UserModel.
 */
package com.ellera.lib_base.ft_login.model.user;

import com.ellera.lib_base.model.BaseModel;

public class BaseUserModel extends BaseModel {
    public String code;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public AuthVOModel authVO;
        public UserModel user;
    }
}
