/*
 * Holds the two network steps for going online. The first uploads a local cover through
 * CosUploader. Its result goes into coverUrlData, which is created once and shared by every
 * upload. The second posts the online status together with a cover URL and returns a new LiveData
 * for each call. Both report success with a URL string and failure with null. updateOnlineStatus
 * echoes back the URL it was given instead of anything from the server response.
 */
package com.ellera.ft_chat.view.setup;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.ft_chat.R;
import com.ellera.lib_common_ui.view.LoadingView;

import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import lib.app.chat.handler.OnlineStatusHandler;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import app.upload.CosUploader;
import common.util.PrefsManager;
import common.util.TimeFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineStateSetUpViewModel extends ViewModel {

    /**
     * Created once in the constructor and reused by every upload, so it holds the latest upload
     * result, which LiveData also delivers to an observer that subscribes later.
     */
    public MutableLiveData<String> coverUrlData;

    public OnlineStateSetUpViewModel() {
        this.coverUrlData = new MutableLiveData<>();
    }

    public void uploadCover(Context context, int userId, String coverPath) {
        // Arguments go in order: the context, the numeric user id, a fixed 1, the local file path,
        // and the listener below.
        CosUploader.getInstance().uploadImage(context,
                userId,
                1,
                coverPath,
                new CosUploader.UploadListener() {
                    @Override
                    public void onSuccess(int userId, String path, String iconUrl, String fileName) {
                        TimeFormatUtils.showLog();

                        // iconUrl is the uploaded image's address; postValue lets the listener
                        // deliver it even when called off the main thread.
                        coverUrlData.postValue(iconUrl);

                    }

                    @Override
                    public void onFailure(int userId) {
                        TimeFormatUtils.showLog();
                        // Null marks a failed upload, which goOnlineWithCover treats as an error.
                        coverUrlData.postValue(null);
                    }

                    @Override
                    public void onProgress(int userId, long progress, long max) {

                    }
                });

    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    //更新上线状态及封面地址
    public LiveData<String> updateOnlineStatus(Context context, LoadingView loadingView, String coverUrl, int onlineStatus) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object response) {
                String message = "上线成功后,数据为:" + response.toString();
                TimeFormatUtils.showLog();
                // The cover URL argument is posted, not the response, so callers get back exactly
                // the URL they sent.
                result.postValue(coverUrl);
            }

            @Override
            public void onFailure(Object errResponse) {
                String message = "上线失败返回数据 onFailure:" + errResponse.toString();
                TimeFormatUtils.showLog();
                result.postValue(null);
            }
        };
        boolean isConnected = NetworkUtils.isConnected();
        // Offline, only a toast is shown and the returned LiveData never gets a value.
        if (!isConnected) {
            ToastUtils.showShort(context.getResources().getString(R.string.tip_not_connected));
        } else {
            String authToken = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(authToken)) {
                RequestParams params = new RequestParams();
                params.put("Authorization", "Bearer " + authToken);
                // With onlineStatus 1, the body looks like {"onlineStatus":1,"coverUrl":"<uploaded
                // url>"}.
                JSONObject content = new JSONObject();
                try {
                    content.put("onlineStatus", onlineStatus);
                    content.put("coverUrl", coverUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // OnlineStatusHandler also receives the loading view alongside the context and the
                // callback.
                ApiClient.post("https://api-live.example/api/user/onlineStatus", content.toString(), params,
                        new OnlineStatusHandler(loadingView,context,callback), null);
            }
        }
        return result;
    }

    /**
     * Returns the same object as the public coverUrlData field, typed as read-only LiveData.
     */
    public LiveData<String> getCoverUrl() {
        return coverUrlData;
    }
}
