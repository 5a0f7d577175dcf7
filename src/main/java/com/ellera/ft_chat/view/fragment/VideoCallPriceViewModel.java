/*
 * Wraps two authenticated server calls for a target user: applying for a video call and fetching
 * the longest allowed call duration. Each call builds a fresh LiveData, and the network callback
 * fills it in later. Both methods follow the same order: check connectivity, read the saved bearer
 * token, then send the request through a handler that relays to the shared callback. When the
 * device is offline or no token is saved, the LiveData is returned but never receives a value.
 */
package com.ellera.ft_chat.view.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.ft_chat.R;
import com.ellera.ft_chat.model.applyCall.ApplyVideoCallDataModel;
import com.ellera.ft_chat.model.applyCall.BaseApplyVideoCallModel;
import com.google.gson.Gson;

import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import lib.app.chat.handler.ApplyCallHandler;
import lib.app.chat.handler.DurationCallHandler;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import common.util.PrefsManager;
import common.util.TimeFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 视频通话价格选择数据模型类
 */
public class VideoCallPriceViewModel extends ViewModel {


    /**
     * 申请视频通话
     */
    public LiveData<ApplyVideoCallDataModel> fetchApplyData(Context context, int targetId) {
        // A new LiveData is made on every call, so an observer only ever sees the outcome of its
        // own request; the view model caches nothing.
        MutableLiveData<ApplyVideoCallDataModel> result = new MutableLiveData<>();
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object response) {
                TimeFormatUtils.showLog();
                // The whole response is mapped onto BaseApplyVideoCallModel and only its data
                // field is forwarded; if the JSON has no data entry, Gson leaves the field null,
                // so observers get the same null as on failure.
                BaseApplyVideoCallModel applyVideoCallModel = new Gson().fromJson(response.toString(), BaseApplyVideoCallModel.class);
                ApplyVideoCallDataModel dataModel = applyVideoCallModel.data;
                result.postValue(dataModel);
            }

            @Override
            public void onFailure(Object errResponse) {
                TimeFormatUtils.showLog();
                // Null is the failure signal for observers of the apply result.
                result.postValue(null);
            }
        };
        boolean isConnected = NetworkUtils.isConnected();
        // Offline, only a toast is shown and no request is made, so observers get no callback at
        // all.
        if (!isConnected) {
            ToastUtils.showShort(context.getResources().getString(R.string.tip_not_connected));
        } else {
            String authToken = PrefsManager.getInstance().preferences.getString("Token", null);
            // Without a saved token nothing is sent, and the returned LiveData stays empty.
            if (!TextUtils.isEmpty(authToken)) {
                RequestParams params = new RequestParams();
                params.put("Authorization", "Bearer " + authToken);
                // The target id becomes the last path segment, so target 42 gives a path ending in
                // /apply/42.
                String url = "https://api-live.example/api/apply/" + targetId;
                // Sent as a POST with an empty body; the Authorization entry travels in the params
                // argument, and ApplyCallHandler passes the outcome on to the callback above.
                ApiClient.post(url, "", params, new ApplyCallHandler(context, callback), null);
            }
        }
        return result;
    }


    /**
     * 获取最大通话时长
     */
    public LiveData<Integer> fetchMaxDuration(Context context, int targetId) {
        MutableLiveData<Integer> result = new MutableLiveData<>();
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object response) {
                TimeFormatUtils.showLog();

                try {
                    //初始化json对象，传入json字符串
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The duration is read directly as an int from the top-level "data" key; a
                    // missing key or a non-numeric value throws JSONException and ends up posting
                    // 0.
                    int duration = jsonObject.getInt("data");
                    result.postValue(duration);
                } catch (JSONException e) {
                    e.printStackTrace();
                    result.postValue(0);
                }


            }

            @Override
            public void onFailure(Object errResponse) {
                TimeFormatUtils.showLog();
                // A failure also posts 0, so observers cannot tell a failed request from a
                // zero-length limit.
                result.postValue(0);
            }
        };
        boolean isConnected = NetworkUtils.isConnected();
        if (!isConnected) {
            ToastUtils.showShort(context.getResources().getString(R.string.tip_not_connected));
        } else {
            String authToken = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(authToken)) {
                RequestParams params = new RequestParams();
                params.put("Authorization", "Bearer " + authToken);
                String url = "https://api-live.example/api/duration/" + targetId;
                // Uses ApiClient.request rather than post, with null in place of a request-params
                // argument and the token in the params that follow.
                ApiClient.request(url, (RequestParams) null, params, new DurationCallHandler(context, callback), null);
            }
        }
        return result;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
