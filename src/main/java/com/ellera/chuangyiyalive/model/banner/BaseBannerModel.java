/*
 * Envelope of a success flag and a code around a list of banners; it has no message field.
 */
package com.ellera.chuangyiyalive.model.banner;

import java.util.List;

public class BaseBannerModel {
    public boolean success;
    public String code;
    public List<BannerInfoModel> data;
}
