/*
 * Holds the LiveData for the profile page: another user's IM profile, album and video lists for
 * oneself and for another user, and the formatting of profile fields into the activity's binding.
 * Each fetch starts an asynchronous request and at once returns a shared field, so repeated calls
 * post into one stream and observers see the latest result. Own lists go through ApiClient
 * helpers. Another user's lists first check connectivity and a stored token, then send a paged
 * request with a bearer header. Failed fetches post null, while sendAction returns a fresh
 * LiveData per call.
 */
package com.ellera.chuangyiyalive.view.me.personal;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityAnchorDetailsLayoutBinding;
import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.model.album.BaseAlbumListModel;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.model.video.BaseVideoListModel;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import common.api.client.util.ApiClient;
import app.im.callback.ImCallback;
import app.im.ImManager;
import common.live.app.request.ListCallbackWrapper;
import common.live.app.request.ListRequestCallback;
import common.util.PrefsManager;
import common.util.TimeFormatUtils;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import common.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.FileNotFoundException;
import java.util.List;

public class AnchorDetailsViewModel extends ViewModel {

    /**
     * Filled by fetchUserInfo. It stays empty if the IM lookup fails, because onError posts
     * nothing.
     */
    public MutableLiveData<V2TIMUserFullInfo> userInfo;
    /**
     * albums and videos hold the caller's own lists, and otherAlbums and otherVideos hold another
     * user's. All are created in the constructor, so a fetch can post straight away.
     */
    public MutableLiveData<List<AlbumDataModel>> albums;
    public MutableLiveData<List<AlbumDataModel>> otherAlbums;
    public MutableLiveData<List<VideoDataModel>> videos;
    public MutableLiveData<List<VideoDataModel>> otherVideos;


    public AnchorDetailsViewModel() {
        //该实例未被使用
        new MutableLiveData<>();
        //对方信息
        userInfo = new MutableLiveData<>();
        //自己相册数据
        albums = new MutableLiveData<>();
        //对方相册数据
        otherAlbums = new MutableLiveData<>();
        //自己视频数据
        videos = new MutableLiveData<>();
        //对方视频数据
        otherVideos = new MutableLiveData<>();
    }

    public LiveData<V2TIMUserFullInfo> fetchUserInfo(String userId) {
        // The IM call is asynchronous, so the returned LiveData is empty until onSuccess posts.
        // postValue allows the callback to run off the main thread.
        ImManager.getInstance().getUserInfo(userId, new ImCallback() {
            @Override
            public void onSuccess(Object data) {
                V2TIMUserFullInfo v2TIMUserFullInfo = (V2TIMUserFullInfo) data;
                new StringBuilder("IM查询信息成功:v2TIMUserFullInfo:").append(v2TIMUserFullInfo.toString()).toString();
                TimeFormatUtils.prepare();
                userInfo.postValue(v2TIMUserFullInfo);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                String desc = "IM查询信息失败:v2TIMUserFullInfo  onError  code:" + errCode + " desc:" + errInfo;
                TimeFormatUtils.prepare();
            }
        });
        return userInfo;
    }

    //获取自己的视频列表
    public LiveData<List<VideoDataModel>> fetchVideos(Context context, int page, int pageSize){
        ApiClient.requestMyVideos(context, page, pageSize, new Callback() {
            @Override
            public void onSuccess(Object datas) {
                new StringBuilder("视频列表数据为: datas:").append(new Gson().toJson(datas)).toString();
                TimeFormatUtils.prepare();
                // The response object is re-read through toString and parsed as a
                // BaseVideoListModel.
                BaseVideoListModel model = new Gson().fromJson(datas.toString(), BaseVideoListModel.class);
                List<VideoDataModel> rows = model.data.rows;
                // Both branches post rows as they are, so observers get an empty or null list when
                // there are no rows, for example past the last page.
                if (rows != null && rows.size() > 0){
                    videos.postValue(rows);
                }else {
                    videos.postValue(rows);
                }
            }

            @Override
            public void onFailure(Object o) {
                TimeFormatUtils.prepare();
                // Both page cases post null, so a failed first page and a failed later page look
                // the same to observers.
                if (page == 1){
                    videos.postValue(null);
                }else {
                    videos.postValue(null);
                }
            }
        });
        return videos;
    }

    //发送互动请求，返回是否成功
    public LiveData<Boolean> sendAction(Context context, int whatId, int anchorId, int or) {
        // Unlike the fetch methods, this creates a new LiveData per call, so each caller observes
        // only its own request's outcome.
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        // The first argument is whatId with the digit 2 prefixed as text: whatId 5 becomes 25 and
        // 12 becomes 212. A negative whatId gives "2-5", which Integer.valueOf rejects with
        // NumberFormatException.
        ApiClient.sendInteraction(context, Integer.valueOf("2" + whatId), anchorId, 1, or, new Callback() {
            @Override
            public void onSuccess(Object datas) {
                LogUtils.showToast(context, R.string.sent_success);
                result.postValue(true);
            }

            @Override
            public void onFailure(Object o) {
                result.postValue(false);
            }
        });
        return result;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void startChat(Context context, String userId, String otherId , String otherName , int userType,int otherType, int canCall,int isSystemUser) {
        // The check refuses only when the ids, the name and both types are all empty or zero; any
        // single non-empty value lets the chat start. canCall and isSystemUser are not checked.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(otherId) && TextUtils.isEmpty(otherName) && userType == 0 && otherType == 0){
            LogUtils.showToast(context, R.string.params_error);
        }else {
            ChatImpl.getInstance().startChatActivity(context,userId, otherId ,otherName , userType , otherType , canCall , isSystemUser, "1");
        }
    }

    //获取其他人的视频列表
    public LiveData<List<VideoDataModel>> fetchOtherVideos(Context context, int otherId,int page, int pageSize){
        Callback videoCallback = new Callback() {
            @Override
            public void onSuccess(Object datas) {
                new StringBuilder("他的视频列表数据为: datas:").append(new Gson().toJson(datas)).toString();
                TimeFormatUtils.prepare();
                BaseVideoListModel model = new Gson().fromJson(datas.toString(), BaseVideoListModel.class);
                List<VideoDataModel> rows = model.data.rows;
                if (rows != null && rows.size() > 0){
                    otherVideos.postValue(rows);
                }else {
                    otherVideos.postValue(rows);
                }
            }

            @Override
            public void onFailure(Object o) {
                TimeFormatUtils.prepare();
                if (page == 1){
                    otherVideos.postValue(null);
                }else {
                    otherVideos.postValue(null);
                }
            }
        };
        // When offline, it shows a toast and runs the failure path synchronously, posting null
        // before returning.
        boolean isNetWorkCon = NetworkUtils.isConnected();
        //无网络处理
        if (!isNetWorkCon) {
            ToastUtils.showShort(context.getResources().getString(R.string.no_net_view_text));
            videoCallback.onFailure(null);
            return otherVideos;
        }
        // If no token is stored, only a toast is shown and nothing is posted, so observers get no
        // callback for that call.
        String tToken = PrefsManager.getInstance().preferences.getString("Token", null);
        if (TextUtils.isEmpty(tToken)) {
            LogUtils.showToast(context, R.string.token_isnull);
        }else {
            RequestParams header = new RequestParams();
            header.put("Authorization", "Bearer " + tToken);
            RequestParams params = new RequestParams();
            // RequestParams.put declares FileNotFoundException. It is caught and printed, and the
            // request is still sent with whatever params were added.
            try {
                params.put("pageNumber", page);
                params.put("pageSize", pageSize);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The other user's id is appended to the path, and the response reaches videoCallback
            // through ListCallbackWrapper.
            app.network.ApiClient.request("https://api-live.example/api/video/list/" + otherId, params, header, new ListCallbackWrapper(context, videoCallback),null);
        }
        return otherVideos;
    }

    //根据用户信息绑定数据
    public void bindDetails(ActivityAnchorDetailsLayoutBinding binding, MyDetailModel anchorDetail) {
        //获取区域
        if (anchorDetail.address != null){
            if (!anchorDetail.address.equals("")){
                binding.setAddress(anchorDetail.address);
            }else {
                binding.setAddress("未设置");
            }
        }else {
            binding.setAddress("未设置");
        }
        //年龄信息
        binding.setAge(String.valueOf(ApiClient.getAge(anchorDetail.birth)));
        //计算年龄
        String ageStr = "年龄:" + ApiClient.getAge(anchorDetail.birth);
        //获取星座
        binding.setConstellation(ApiClient.getConstellation(anchorDetail.birth));
        String constellation = "星座:" + ApiClient.getConstellation(anchorDetail.birth);

        //身高为空判断
        if (TextUtils.isEmpty(anchorDetail.height)){
            binding.setHeight("");
        }else {
            binding.setHeight(anchorDetail.height + "cm");
        }
        //体重为空判断
        if (TextUtils.isEmpty(anchorDetail.weight)){
            binding.setWeight("");
        }else {
            binding.setWeight(anchorDetail.weight + "kg");
        }
        //职业为空判断
        if (TextUtils.isEmpty(anchorDetail.work)){
            binding.setWork("");
        }else {
            binding.setWork(anchorDetail.work);
        }
        //签名
        if (TextUtils.isEmpty(anchorDetail.signature)){
            binding.setSignature("没有设置签名");
        }else {
            binding.setSignature(anchorDetail.signature);
        }
    }

    //获取自己的相册列表
    public LiveData<List<AlbumDataModel>> fetchAlbums(Context context, int page, int pageSize){
        ApiClient.requestMyAlbums(context, page, pageSize , new Callback() {
            @Override
            public void onSuccess(Object datas) {
                new StringBuilder("获取自己的相册数据为: datas:").append(new Gson().toJson(datas)).toString();
                TimeFormatUtils.prepare();
                BaseAlbumListModel model = new Gson().fromJson(datas.toString(), BaseAlbumListModel.class);
                List<AlbumDataModel> rows = model.data.rows;
                // Same handling as the video list: empty or null rows are posted unchanged.
                if (rows != null && rows.size() > 0){
                    albums.postValue(rows);
                }else {
                    albums.postValue(rows);
                }
            }

            @Override
            public void onFailure(Object o) {
                TimeFormatUtils.prepare();
                if (page == 1){
                    albums.postValue(null);
                }else {
                    albums.postValue(null);
                }
            }
        });
        return albums;
    }

    //获取其他人的相册列表
    public LiveData<List<AlbumDataModel>> fetchOtherAlbums(Context context, int otherId,int page, int pageSize){
        Callback albumCallback = new Callback() {
            @Override
            public void onSuccess(Object datas) {
                new StringBuilder("他的相册数据为:").append(new Gson().toJson(datas)).toString();
                TimeFormatUtils.prepare();
                BaseAlbumListModel model = new Gson().fromJson(datas.toString(), BaseAlbumListModel.class);
                List<AlbumDataModel> rows = model.data.rows;
                if (rows != null && rows.size() > 0){
                    otherAlbums.postValue(rows);
                }else {
                    otherAlbums.postValue(rows);
                }
            }

            @Override
            public void onFailure(Object o) {
                TimeFormatUtils.prepare();
                if (page == 1){
                    otherAlbums.postValue(null);
                }else {
                    otherAlbums.postValue(null);
                }
            }
        };
        // Follows the same offline, token and paging steps as fetchOtherVideos, but posts into
        // otherAlbums.
        boolean isNetWorkCon = NetworkUtils.isConnected();
        //无网络处理
        if (!isNetWorkCon) {
            ToastUtils.showShort(context.getResources().getString(R.string.no_net_view_text));
            albumCallback.onFailure(null);
            return otherAlbums;
        }
        String tToken = PrefsManager.getInstance().preferences.getString("Token", null);
        if (TextUtils.isEmpty(tToken)) {
            LogUtils.showToast(context, R.string.token_isnull);
        }else {
            RequestParams header = new RequestParams();
            header.put("Authorization", "Bearer " + tToken);
            RequestParams params = new RequestParams();
            try {
                params.put("pageNumber", page);
                params.put("pageSize", pageSize);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The response passes through ListRequestCallback, not the ListCallbackWrapper used
            // for the video list.
            app.network.ApiClient.request("https://api-live.example/api/list/" + otherId, params, header, new ListRequestCallback(context, albumCallback),null);
        }
        return otherAlbums;
    }
}
