/*
 * Fetches the current user's detail as WorkManager work, stores it, and hands imSign and uid on as
 * output data. startWork returns a future at once, and the fetch callback completes it. A failed
 * fetch fails the work. A successful one parses the response with Gson, saves the whole envelope
 * through UserManager and then succeeds with the two values. The output keys match the ones
 * ImLoginWorker reads.
 */
package com.ellera.chuangyiyalive.service.worker;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.ellera.chuangyiyalive.application.CyyLiveApplication;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.BaseMyDetailModel;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;

import app.base.core.util.ApiClient;
import app.net.callback.Callback;
import common.util.TimeFormatUtils;

/**
 * ===============Description===============
 * 请求我的详情数据
 */

public class RequestMyDetailWorker extends ListenableWorker {

    public SettableFuture<Result> future;

    public RequestMyDetailWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public @NonNull
    ListenableFuture<Result> startWork() {
        future = SettableFuture.create();

        Data data = getInputData();
        String token = data.getString("token");
        ApiClient.fetchMyDetail(CyyLiveApplication.instance, new Callback() {
            @Override
            public void onFailure(Object error) {
                TimeFormatUtils.prepare();
                future.set(Result.failure());
            }

            @Override
            public void onSuccess(Object response) {
                TimeFormatUtils.prepare();
                // response.toString() must yield the JSON text of the envelope, since the parsed
                // data supplies imSign and uid.
                BaseMyDetailModel bean = new Gson().fromJson(response.toString(), BaseMyDetailModel.class);
                MyDetailModel data = bean.data;
                String imSign = data.imSign;
                int uid = data.uid;
                // Saving runs before the future is set, so the user is stored by the time the work
                // reports success.
                UserManager.getInstance().saveUser(bean);
                Data output = new Data.Builder()
                        .putString("imSign", imSign)
                        .putString("uid", String.valueOf(uid))
                        .build();
                future.set(Result.success(output));
            }

        });
        return future;
    }

}
