/*
 * Runs an IM login as WorkManager work, taking imSign and uid from its input data under the same
 * keys that RequestMyDetailWorker writes to its output. startWork returns a future at once, and
 * the login callback later completes it with success or failure. The work therefore stays running
 * until ImManager calls back.
 */
package com.ellera.chuangyiyalive.service.worker;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import app.im.ImManager;
import common.util.TimeFormatUtils;

/**
 * ===============Description===============
 * <p>
 * im登录
 */

public class ImLoginWorker extends ListenableWorker {

    /**
     * Replaced on each startWork call and completed from the login callback, not from startWork
     * itself.
     */
    public SettableFuture<Result> future;

    public ImLoginWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        future = SettableFuture.create();
        Data data = getInputData();
        // getString yields null for a missing key, and that null is passed to login unchanged.
        String imSign = data.getString("imSign");
        String uid = data.getString("uid");

        String msg = "获取到进行IM登录需要的参数imSign：" + imSign + "  uid:" + uid;
        TimeFormatUtils.prepare();
        //im登录
        ImManager.getInstance().login(uid, imSign, new IUIKitCallBack() {
            /**
             * 错误回调
             */
            @Override
            public void onError(String module, int errCode, String errMsg) {
                String msg = "IM登录失败：errCode：" + errCode + " errMsg:" + errMsg;
                TimeFormatUtils.prepare();
                // An error ends the run as a failure result with no output data.
                future.set(Result.failure());
            }

            @Override
            public void onSuccess(Object data) {
                TimeFormatUtils.prepare();
                String msg = "查询当前IM是否登录了1 : " + ImManager.getInstance().getLoginUserId();
                future.set(Result.success());
            }
        });
        return future; // need to return ListenableFuture from startWork
    }
}
