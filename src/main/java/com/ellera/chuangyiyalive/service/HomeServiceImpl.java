/*
 * Implements the shared HomeService contract and registers it with ARouter under
 * /home/home_service, so other modules can look it up by path. Each method is a thin bridge: it
 * either starts a screen in this module or reads a value from UserManager or
 * MainActivityViewModel.
 */
package com.ellera.chuangyiyalive.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ellera.chuangyiyalive.MainActivity;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalActivity;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.lib_base.ft_home.service.HomeService;

/**
 * 类描述  : 首页接口实现 (found by HomeImpl through its path)
 */
@Route(path = "/home/home_service")
public class HomeServiceImpl implements HomeService {

    /**
     * No setup is needed, so the ARouter init hook is left empty.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void startHomeActivity(Context context) {
        MainActivity.start(context);
    }

    @Override
    public Boolean checkYouthModel(Context context) {
        return MainActivityViewModel.isYouthMode();
    }

    @Override
    public int getUserMoneyNum() {
        // Returns the money field of the user held by UserManager.
        return UserManager.getInstance().getUser().money;
    }

    @Override
    public void startWalletActivity(Activity activity, int code) {
        WalletActivity.startForResult(activity, code);
    }

    @Override
    public void startForResultWalletActivity(Context context, Fragment fragment) {
        Intent intent = new Intent(context, WalletActivity.class);
        // This path sets key_open_wallet_type to 1, which startWalletActivity does not do; because
        // the fragment starts the activity, the result for request code 110 arrives at
        // fragment.onActivityResult.
        intent.putExtra("key_open_wallet_type", 1);
        fragment.startActivityForResult(intent, 110);
    }

    // Every caller passes (tagType, userId, otherId) in these three places.
    @Override
    public void startOrdinaryPersonalActivity(Context context, int tagType, int userId, int otherId) {
        OrdinaryPersonalActivity.start(context, tagType, userId, otherId);
    }

    @Override
    public void startAnchorDetailsActivity(Context context, int tagType, int userId, int otherId) {
        // AnchorDetailsActivity takes an extra argument ahead of the ids, and this bridge always
        // passes 0 for it.
        AnchorDetailsActivity.start(context, tagType, 0, userId, otherId);
    }

    @Override
    public String getImSig() {
        return UserManager.getInstance().getImSig();
    }

    @Override
    public String getUserId() {
        // Turns the numeric id into text; for example, 1024 becomes "1024".
        return String.valueOf(UserManager.getInstance().getUserId());
    }
}
