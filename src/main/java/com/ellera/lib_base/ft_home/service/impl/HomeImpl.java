/*
 * Keeps one shared HomeImpl that forwards home, wallet, profile and account queries to a
 * HomeService supplied through ARouter, returning the service's results as they are. getInstance
 * creates the instance lazily with double-checked locking, and the constructor runs the injection
 * that every later call needs.
 */
package com.ellera.lib_base.ft_home.service.impl;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ellera.lib_base.ft_home.service.HomeService;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 类描述  : 首页接口实体
 */
public class HomeImpl {
    public static volatile HomeImpl mHomeImpl;
    /**
     * No null check comes before its use, so each method throws NullPointerException if the
     * injection left it unset.
     */
    public HomeService mHomeService;

    public static HomeImpl getInstance() {
        if (mHomeImpl == null) {
            synchronized (HomeImpl.class) {
                if (mHomeImpl == null) {
                    mHomeImpl = new HomeImpl();
                }
            }
        }

        return mHomeImpl;
    }

    public HomeImpl() {
        ARouter.getInstance().inject(this);
    }

    public void startHomeActivity(Context context) {
        mHomeService.startHomeActivity(context);
    }

    /**
     * Returns the service's boxed Boolean unchanged, so if the service returns null, a caller that
     * unboxes it to boolean gets a NullPointerException.
     */
    public Boolean checkYouthModel(Context context) {
        return mHomeService.checkYouthModel(context);
    }

    public int getUserMoneyNum() {
        return mHomeService.getUserMoneyNum();
    }

    public void startWalletActivity(Activity activity, int requestCode) {
        mHomeService.startWalletActivity(activity, requestCode);
    }

    public void startForResultWalletActivity(Context context, Fragment fragment) {
        mHomeService.startForResultWalletActivity(context, fragment);
    }

    public void startOrdinaryPersonalActivity(Context context, int tagType, int userId, int otherId) {
        mHomeService.startOrdinaryPersonalActivity(context, tagType, userId, otherId);
    }

    public void startAnchorDetailsActivity(Context context, int tagType, int userId, int otherId) {
         mHomeService.startAnchorDetailsActivity(context, tagType, userId, otherId);
    }

    // 获取签名
    public String getImSig() {
        return mHomeService.getImSig();
    }

    // 获取ID
    public String getUserId() {
        return mHomeService.getUserId();
    }
}
