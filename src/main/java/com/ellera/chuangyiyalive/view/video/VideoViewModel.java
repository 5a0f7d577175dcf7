/*
 * Loads one page of recommended videos and publishes the parsed rows to refreshVideos when
 * pageNumber is 1, or to moreVideos otherwise, so observers can tell a reload from an appended
 * page. loadVideoList first builds the callback, then checks connectivity and the stored token,
 * and only then sends the authenticated request whose response reaches that callback. A failed
 * request or no network posts null to the chosen field, while an empty or missing rows list is
 * posted unchanged.
 */
package com.ellera.chuangyiyalive.view.video;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.video.BaseVideoListModel;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.google.gson.Gson;

import common.util.PrefsManager;
import common.util.TimeFormatUtils;
import common.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.core.live.net.ResponseCallback;
import app.network.ApiClient;
import app.net.callback.Callback;
import app.net.request.RequestParams;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * 视频推荐列表
 */
public class VideoViewModel extends ViewModel {
    //视频推荐列表：第一页数据
    public MutableLiveData<List<VideoDataModel>> refreshVideos = new MutableLiveData<>();
    //视频推荐列表：加载更多数据
    public MutableLiveData<List<VideoDataModel>> moreVideos = new MutableLiveData<>();

    /**
     * 加载视频列表
     *
     * @param context    上下文
     * @param videoType  拼接到请求地址中的视频类型
     * @param pageNumber 请求页码，为 1 时结果发往 refreshVideos
     * @param pageSize   每页数量
     */
    public void loadVideoList(final Context context, final int videoType, final int pageNumber, int pageSize) {
        // The callback is built before the checks below so the offline path can call its onFailure
        // and post null exactly as a failed request does.
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object response) {
                LogUtils.message("视频推荐列表数据为:").append(response.toString()).toString();

                //数据模型解析
                TimeFormatUtils.prepare();
                // Parsing expects the response's string form to be JSON with a data object; if
                // data is null, reading rows throws before anything is posted.
                BaseVideoListModel baseModel = new Gson().fromJson(response.toString(), BaseVideoListModel.class);
                List<VideoDataModel> models = baseModel.data.rows;
                // Both branches post the same value, so an empty list or null rows reaches
                // observers as is; for example, page 3 with no rows posts an empty list to
                // moreVideos.
                if (models != null && models.size() > 0) {
                    if (pageNumber == 1) {
                        refreshVideos.postValue(models);
                    } else {
                        moreVideos.postValue(models);
                    }
                } else {
                    if (pageNumber == 1) {
                        refreshVideos.postValue(models);
                    } else {
                        moreVideos.postValue(models);
                    }

                }
            }

            @Override
            public void onFailure(Object failureResponse) {
                TimeFormatUtils.prepare();

                // Null marks a failed load, which observers can tell apart from the empty list a
                // successful but empty page posts.
                if (pageNumber == 1) {
                    refreshVideos.postValue(null);
                } else {
                    moreVideos.postValue(null);
                }
            }
        };
        // With no network a toast is shown, and failure is reported through the callback, so the
        // page's LiveData still receives null.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getResources().getString(R.string.error_network));
            callback.onFailure(null);
            return;
        }

        //1.添加请求头：用户未登录时提示并结束，已登录时把 token 加到请求头
        String accessToken = PrefsManager.getInstance().preferences.getString("Token", null);
        // Without a token only a toast is shown and nothing is posted, so neither field is updated
        // for this call.
        if (TextUtils.isEmpty(accessToken)) {
            LogUtils.showToast(context, R.string.login_video_list);
            return;
        }
        RequestParams headersParams = new RequestParams();
        headersParams.put("Authorization", "Bearer " + accessToken);
        //2.添加参数
        RequestParams params = new RequestParams();
        try {
            //请求页码
            params.put("pageNumber", pageNumber);
            //每页数量
            params.put("pageSize", pageSize);
        } catch (FileNotFoundException e) {
            // The put calls declare the checked FileNotFoundException and so must be wrapped; if
            // it is thrown, the trace is printed and the request is still sent.
            e.printStackTrace();
        }
        //3.获取视频推荐列表,封装回调类
        ApiClient.request(LogUtils.buildUrl("https://api.video-live.example/api/recommend/video/recommend/", videoType), params, headersParams, new ResponseCallback(context, callback), null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void onTagSelected(String tag) {

    }
}
