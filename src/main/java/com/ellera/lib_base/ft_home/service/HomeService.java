package com.ellera.lib_base.ft_home.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述  : 首页接口
 */
public interface HomeService extends IProvider {

    // 首页
    void startHomeActivity(Context context);

    // 检测是否是未成年
    Boolean checkYouthModel(Context context);

    // 获取钱包余额
    int getUserMoneyNum();

    // 跳转钱包页面
    void startWalletActivity(Activity activity, int requestCode);

    // 跳转到可接收回调的钱包页
    void startForResultWalletActivity(Context context, Fragment fragment);

    // 跳转到普通个人主页
    void startOrdinaryPersonalActivity(Context context, int tagType, int userId, int otherId);

    // 跳转到主播个人主页
    void startAnchorDetailsActivity(Context context, int tagType, int userId, int otherId);

    // 获取签名
    String getImSig();

    // 获取ID
    String getUserId();
}
