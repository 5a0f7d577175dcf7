/*
 * Sends like, unlike and follow requests for a video model and reports the results. likeVideo and
 * unlikeVideo work the same way: offline they show a toast, without a saved token they send
 * nothing, and otherwise they post a JSON body with the video id, owner uid, type 2 and current
 * uid. On success they set isLike on the model and call the supplied LikeCallback. followUser
 * posts 1 on the follow channel that the slide-play activity observes.
 */
package com.ellera.chuangyiyalive.view.video;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import common.net.ApiClient;
import common.util.PrefsManager;
import app.live.main.request.LikeAddCallbackWrapper;
import app.live.main.request.LikeDeleteCallbackWrapper;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import common.util.LogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 上下滑滚动播放：-活体-
 */
public class VideoSlidePlayViewModel extends ViewModel {

    /**
     * Holds the callback from the latest successful like or unlike; it is assigned only inside the
     * success handlers.
     */
    public LikeCallback likeCallback;

    public void likeVideo(Context context, VideoDataModel model, LikeCallback likeCallback) {
        // 真实的点赞网络状态处理
        int favoriteId = model.videoId;
        int toUid = model.user.uid;
        int fromUid = UserManager.getInstance().getUserId();
        // UI状态处理
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object data) {
                model.setIsLike(1);
                setLikeCallback(likeCallback);
                if (VideoSlidePlayViewModel.this.likeCallback != null) {
                    likeCallback.onLikeUpdated(model);
                }
            }

            @Override
            public void onFailure(Object data) {}
        };
        // 处理控件以及接口
        boolean isNet = NetworkUtils.isConnected();
        if (!isNet) {
            LogUtils.showToast(context, R.string.tip_network_error);
        } else {
            // An empty or missing token ends the request with no toast and no callback.
            final String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {
                RequestParams params = new RequestParams();
                final JSONObject json = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
                try {
                    json.put("likeId", favoriteId);
                    json.put("likeUid", toUid);
                    json.put("type", 2);
                    json.put("uid", fromUid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String urlLike = "https://api.videoapp.example/api/add";
                app.network.ApiClient.post(urlLike, json.toString(), params, new LikeAddCallbackWrapper(context, callback), null);
            }
        }
    }

    /**
     * Sends the same body as likeVideo to the delete endpoint, and sets isLike to 0 on success.
     */
    public void unlikeVideo(Context context, VideoDataModel model, LikeCallback likeCallback) {
        // 真实的点赞网络状态处理
        int favoriteId = model.videoId;
        int toUid = model.user.uid;
        int fromUid = UserManager.getInstance().getUserId();
        // UI状态处理
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object data) {
                model.setIsLike(0);
                setLikeCallback(likeCallback);
                if (VideoSlidePlayViewModel.this.likeCallback != null) {
                    likeCallback.onLikeUpdated(model);
                }
            }

            @Override
            public void onFailure(Object data) {}
        };
        // 处理控件以及接口
        boolean isNet = NetworkUtils.isConnected();
        if (!isNet) {
            LogUtils.showToast(context, R.string.tip_network_error);
        } else {
            final String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {
                RequestParams params = new RequestParams();
                final JSONObject json = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
                try {
                    json.put("likeId", favoriteId);
                    json.put("likeUid", toUid);
                    json.put("type", 2);
                    json.put("uid", fromUid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String urlLike = "https://api.videoapp.example/api/delete";
                app.network.ApiClient.post(urlLike, json.toString(), params, new LikeDeleteCallbackWrapper(context, callback), null);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * Follows the video's author, with type 0 and a one-uid list. On success it posts 1, which
     * FollowRefreshObserver writes onto every video with that uid; failures are ignored.
     */
    public void followUser(Context context, VideoDataModel model) {
        ArrayList<Integer> uids = new ArrayList<>();
        uids.add(model.user.uid);
        int type = 0;
        ApiClient.followUsers(context, type, uids, new Callback() {

            @Override
            public void onSuccess(Object data) {
                int value = 1;
                LiveDataBus.Holder.INSTANCE.with("operate_video_follow_interaction").postValue(value);
            }

            @Override
            public void onFailure(Object data) {
            }
        });
    }

    // 内部类 回调接口
    public interface LikeCallback {
        // 定义了一个名为onLikeUpdated的方法
        // 该方法接受一个名为VideoDataModel的对象作为参数
        // 当点赞状态发生变化时，该方法将被调用
        void onLikeUpdated(VideoDataModel model);
    }

    /**
     * Also called from the success handlers, so the field tracks the callback of the last
     * completed request.
     */
    public void setLikeCallback(LikeCallback callback) {
        this.likeCallback = callback;
    }
}
