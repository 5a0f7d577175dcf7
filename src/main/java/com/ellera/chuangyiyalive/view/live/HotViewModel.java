/*
 * Fetches one page of recommended anchors and routes the result by page number: page 1 goes to
 * recommendLiveData and any other page goes to loadMoreLiveData. Before sending the request it
 * checks connectivity and a stored token. If either is missing it shows a message and calls
 * onFailure at once, which posts null to the matching LiveData so the observer still runs. Results
 * are posted with postValue, which delivers them to observers on the main thread.
 */
package com.ellera.chuangyiyalive.view.live;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.live.BaseRecommendModel;
import com.ellera.chuangyiyalive.model.live.RecommendUserDataModel;
import com.google.gson.Gson;

import common.util.TimeFormatUtils;
import common.util.PrefsManager;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import app.network.ApiClient;
import app.request.ApiCallback;
import com.blankj.utilcode.util.ToastUtils;
import common.util.LogUtils;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * 热门主播ViewModel
 */

public class HotViewModel extends ViewModel {

    /**
     * Receives page-1 results, or null after a failed page-1 request.
     */
    public MutableLiveData<List<RecommendUserDataModel>> recommendLiveData = new MutableLiveData<>();
    /**
     * Receives results for pages after the first, or null after a failed load-more request.
     */
    public MutableLiveData<List<RecommendUserDataModel>> loadMoreLiveData = new MutableLiveData<>();

    public HotViewModel() {

    }

    public void onTagSelected(String tag) {
    }

    /**
     * 根据类型，获取推荐的主播列表
     */
    public void loadRecommendUsers(Context context, int liveVideoType, int pageNumber, int pageSize) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Object o) {
                TimeFormatUtils.prepare();
                // The pageNumber captured from the call decides which LiveData answers, for both
                // success and failure.
                if (pageNumber == 1)
                    recommendLiveData.postValue(null);
                else//加载更多
                    loadMoreLiveData.postValue(null);

            }

            @Override
            public void onSuccess(Object data) {
                // Parses the raw response text into BaseRecommendModel and takes data.rows, which
                // may be null.
                List<RecommendUserDataModel> items = new Gson().fromJson(data.toString(), BaseRecommendModel.class).data.rows;
                // Both branches post items as is, so an empty or null list also reaches the
                // observer, which then updates the empty view.
                if (items != null && items.size() > 0) {
                    if (pageNumber == 1)
                        recommendLiveData.postValue(items);
                    else
                        loadMoreLiveData.postValue(items);
                } else {//没数据
                    if (pageNumber == 1)
                        recommendLiveData.postValue(items);
                    else
                        loadMoreLiveData.postValue(items);
                }
            }
        };

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getResources().getString(R.string.no_net));
            callback.onFailure(null);
        } else {
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            // With no stored token no request is sent; onFailure runs at once, so the spinner
            // still stops.
            if (TextUtils.isEmpty(token)) {
                LogUtils.showToast(context, R.string.not_logged_in);
                callback.onFailure(null);
            } else {
                RequestParams headerParams = new RequestParams();
                // The stored token is sent as a Bearer Authorization header.
                headerParams.put("Authorization", "Bearer " + token);

                RequestParams params = new RequestParams();
                // RequestParams.put declares FileNotFoundException, so these plain number
                // parameters still need the try block.
                try {
                    params.put("pageNumber", pageNumber);
                    params.put("pageSize", pageSize);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // liveVideoType is attached to the base path by LogUtils.buildUrl. ApiCallback
                // wraps the callback above, so that callback gets the outcome.
                ApiClient.request(LogUtils.buildUrl("https://api.example/api/recommend/recommend/", liveVideoType), params, headerParams, new ApiCallback(context, callback), null);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
