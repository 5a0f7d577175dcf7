/*
 * Holds a success flag, a code string and the list of HotModel entries under data.
 */
package com.ellera.chuangyiyalive.model.live;

import java.util.List;

/**
 * ===============Description===============
 * 直播首页推荐接口数据
 */

public class BaseHotModel {

    public boolean success;
    public String code;
    public List<HotModel> data;

}
