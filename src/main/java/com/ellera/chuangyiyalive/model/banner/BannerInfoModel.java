package com.ellera.chuangyiyalive.model.banner;

import com.ellera.lib_base.model.BaseModel;

/**
 * Banner entry. actionData stays a raw string, which the sample above shows as JSON, and is
 * interpreted according to actionType.
 */
public class BannerInfoModel extends BaseModel {
    /**
     * bannerId : 7
     * coverUrl : 封面
     * title : 标题
     * type : 1
     * actionType : 1
     * actionData : {"key": "value"}
     * status : 1
     * createTime : 2019-12-12 15:12:09
     * createUser : 0
     * updateUser : 0
     */
    public int bannerId;
    public String coverUrl;
    public String title;
    public int type;
    public int actionType;
    public String actionData;
    public int status;
    public String createTime;
    public int createUser;
    public int updateUser;
}
