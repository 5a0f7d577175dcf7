/*
 * Requests one page of followed users or fans and publishes the rows to one of two LiveData
 * fields. loadUsers and loadFans only choose the endpoint. load first checks the network
 * connection and then a stored token, and only when both are present does it send a request with a
 * bearer header and paging parameters. Gson parses the body into BaseAttentionsModel, and its
 * data.rows list is posted. Every failure path posts null to the same field that a success would
 * have used.
 */
package com.ellera.chuangyiyalive.view.message;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.attentions.AttentionsUserModel;
import com.ellera.chuangyiyalive.model.attentions.BaseAttentionsModel;
import com.google.gson.Gson;

import app.net.callback.Callback;
import app.net.request.RequestParams;
import app.network.ApiClient;
import app.request.ApiCallback;
import common.util.LogUtils;
import common.util.PrefsManager;
import common.util.TimeFormatUtils;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * 关注列表、粉丝列表ViewModel：第1页给refreshUsers，之后的页给moreUsers，失败时给null
 */
public class FollowListViewModel extends ViewModel {

    public MutableLiveData<List<AttentionsUserModel>> refreshUsers = new MutableLiveData<>();
    public MutableLiveData<List<AttentionsUserModel>> moreUsers = new MutableLiveData<>();

    /**
     * 我关注的人
     */
    public void loadUsers(Context context, int pageNumber, int pageSize) {
        load(context, "https://api-live.example/api/attention/list", pageNumber, pageSize);
    }

    /**
     * 我的粉丝
     */
    public void loadFans(Context context, int pageNumber, int pageSize) {
        load(context, "https://api-live.example/api/fans/list", pageNumber, pageSize);
    }

    public void load(Context context, String url, int pageNumber, int pageSize) {
        // The page number alone picks the target. For example, pageNumber 1 posts to refreshUsers,
        // while 2 or 3 posts to moreUsers, for both success and failure.
        MutableLiveData<List<AttentionsUserModel>> result = pageNumber == 1 ? refreshUsers : moreUsers;
        Callback callback = new Callback() {
            @Override
            public void onFailure(Object o) {
                TimeFormatUtils.prepare();
                // postValue can be called from any thread. The local failure paths below call it
                // on the caller's own thread, before any request is made.
                result.postValue(null);
            }

            @Override
            public void onSuccess(Object data) {
                // The body must parse to a model with non-null data. rows is posted exactly as
                // parsed.
                result.postValue(new Gson().fromJson(data.toString(), BaseAttentionsModel.class).data.rows);
            }
        };

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getResources().getString(R.string.network_hint));
            // With no connection, a toast is shown and null is posted right away, without sending
            // a request.
            callback.onFailure(null);
        } else {
            // The token is read from shared preferences under the key Token. A null or empty value
            // is treated as not logged in.
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (TextUtils.isEmpty(token)) {
                LogUtils.showToast(context, R.string.not_logged_in);
                callback.onFailure(null);
            } else {
                RequestParams headerParams = new RequestParams();
                headerParams.put("Authorization", "Bearer " + token);
                RequestParams params = new RequestParams();
                // RequestParams.put declares FileNotFoundException, so these integer puts need the
                // catch. The exception is only printed.
                try {
                    params.put("pageNumber", pageNumber);
                    params.put("pageSize", pageSize);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                ApiClient.request(url, params, headerParams, new ApiCallback(context, callback), null);
            }
        }
    }
}
