/*
 * Keeps one shared FlutterAccessImpl that forwards requests to open pages to a
 * FlutterAccessService supplied through ARouter. Most methods take a Context and a raw Map of page
 * arguments and pass both through untouched. Because the Map is untyped, the key names and value
 * types are whatever the service implementation expects. getInstance creates the instance lazily,
 * and its constructor triggers the injection that the forwarding methods rely on.
 */
package com.ellera.lib_base.ft_flutter_access.service.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ellera.lib_base.ft_flutter_access.service.FlutterAccessService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * 类描述  : 跳转Flutter的实体
 */
public class FlutterAccessImpl {
    /**
     * Volatile so that the unlocked first check in getInstance never sees a partly built instance.
     */
    public static volatile FlutterAccessImpl mFlutterAccessImpl;
    /**
     * Every forwarding method uses it without a null check, so the ARouter injection in the
     * constructor must have supplied it first.
     */
    public FlutterAccessService mFlutterAccessService;

    public FlutterAccessImpl() {
        ARouter.getInstance().inject(this);
    }

    public static FlutterAccessImpl getInstance() {
        if (mFlutterAccessImpl == null) {
            synchronized (FlutterAccessImpl.class) {
                // This second check, made under the lock, stops threads that raced past the first
                // check from each creating an instance.
                if (mFlutterAccessImpl == null) {
                    mFlutterAccessImpl = new FlutterAccessImpl();
                }
            }
        }
        return mFlutterAccessImpl;
    }

    public void startLoginActivity(Context context, Map map) {
        mFlutterAccessService.startLoginActivity(context, map);
    }

    public void startSearchActivity(Context context, Map map) {
        mFlutterAccessService.startSearchActivity(context, map);
    }

    public void startVideoCallRecordActivity(Context context, Map map) {
        mFlutterAccessService.startVideoCallRecordActivity(context, map);
    }

    public void startGiftRecordActivity(Context context, Map map) {
        mFlutterAccessService.startGiftRecordActivity(context, map);
    }

    public void startPayRecordActivity(Context context, Map map) {
        mFlutterAccessService.startPayRecordActivity(context, map);
    }

    public void startBlackListActivity(Context context, Map map) {
        mFlutterAccessService.startBlackListActivity(context, map);
    }

    /**
     * The only method that also takes a Fragment and a request code. Both are passed through as
     * given.
     */
    public void startPersonalInfoEditActivity(Fragment fragment, Context context, Map map, int requestCode) {
        mFlutterAccessService.startPersonalInfoEditActivity(fragment, context, map, requestCode);
    }

    public void startVideoPlayActivity(Context context, Map map) {
        mFlutterAccessService.startVideoPlayActivity(context, map);
    }

    public void startApplyAnchorActivity(Context context, Map map) {
        mFlutterAccessService.startApplyAnchorActivity(context, map);
    }

    public void startReportActivity(Context context, Map map) {
        mFlutterAccessService.startReportActivity(context, map);
    }
}
