package com.ellera.chuangyiyalive.view.message.contacts;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.lib_base.db.LitePalHelper;
import com.ellera.lib_base.db.NewFriend;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;

import common.util.PrefsManager;
import common.util.TimeFormatUtils;
import app.im.callback.ImCallback;
import app.im.ImManager;
import app.core.main.request.OperateRequestCallback;
import app.message.contacts.listener.RefuseFriendCallback;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import app.network.ApiClient;
import common.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewContactsViewModel extends ViewModel {

    public Boolean hasFetchedApplications = false;
    public Disposable disposable;
    public List<NewFriend> currentNewFriends = new ArrayList<>();
    public List<String> needNewFriendIds = new ArrayList<>();
    public MutableLiveData<List<NewFriend>> friendsLiveData = new MutableLiveData<>();

    public MutableLiveData<String> addFriendResult = new MutableLiveData<>();
    public MutableLiveData<String> refuseFriendResult = new MutableLiveData<>();
    public MutableLiveData<String> deleteFriendResult = new MutableLiveData<>();

    // 好友申请信息列表，只保留 type 为 1 或 2 的申请
    public List<V2TIMFriendApplication> friendApplications = new ArrayList<>();

    public Disposable getDisposable(){
        return disposable;
    }

    public LiveData<List<NewFriend>> loadNewFriends(String userId) {

        String startInfo = "开始执行获取申请列表数据：" + "userId：" + userId;
        TimeFormatUtils.prepare();

        // 1. 得到远程的好友申请信息
        // 2. 将最新的好友申请信息，存到数据库中
        // 3. 查询数据库中的好友申请列表，保存到currentNewFriends，上述都处理好后返回给外面
        disposable = fetchFriendApplications().flatMap(friendApplications -> {
            // 把所有的好友申请都保存在本地数据库中
            if (friendApplications.size() > 0) {
                for (V2TIMFriendApplication friendApplication : friendApplications) {
                    String fullname = friendApplication.getNickname();
                    long addTime = friendApplication.getAddTime();
                    String friendID = friendApplication.getUserID();
                    int type = friendApplication.getType();
                    String offerWord = friendApplication.getAddWording();

                    String debugInfo = "新朋友申请记录为  name：" + fullname + " ,addTime:" + addTime + "  ,fiendID：" + friendID + " ,type:" + type;
                    TimeFormatUtils.prepare();

                    // 向Litepal数据库中，查询新的朋友申请记录，查询到的记录列表长度为0，则不删除；长度>0,则删除掉数据库原来的NewFriend记录
                    List<NewFriend> storedRequests = LitePalHelper.getInstance().queryNewFriend(userId, friendID, type);
                    if (storedRequests.size() != 0) {
                        LitePalHelper.getInstance().deleteNewFriendAll(userId, friendID, type);
                    }
                    LitePalHelper.getInstance().saveNewFriend(userId, friendID, addTime, type, offerWord);
                }
            }
            return queryLocalNewFriends(userId);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    new StringBuilder("最终获取好友申请列表数据成功了,").append(result.toString()).toString();
                    TimeFormatUtils.prepare();
                    friendsLiveData.postValue(result);
                }, err -> {
                    TimeFormatUtils.prepare();
                    friendsLiveData.postValue(null);
                });

        return friendsLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        currentNewFriends.clear();
        needNewFriendIds.clear();
    }

    public Observable<List<NewFriend>> queryLocalNewFriends(String userId) {
        return Observable.create(emitter -> {
            List<NewFriend> newFriendlist = LitePalHelper.getInstance().queryNewFriend();
            new StringBuilder("查询到本地新联系人数据信息数量:").append(newFriendlist.size()).toString();
            TimeFormatUtils.prepare();

            //保存所有数据库中，和userID相等的 数据列表和id列表
            needNewFriendIds.clear();
            currentNewFriends.clear();
            if (newFriendlist.size() > 0) {

                for (NewFriend newFriend : newFriendlist) {
                    String userIdData = newFriend.getUserId();
                    String friendUid = newFriend.getFriendId();

                    String debugInfo = "查询到本地新联系人数据信息,userIdData:" + userIdData + " ,friendUid:" + friendUid;

                    // 只要userId和数据库中用户的id一致
                    if (userIdData.equals(userId)) {
                        needNewFriendIds.add(friendUid);
                        currentNewFriends.add(newFriend);
                    }
                }
                new StringBuilder("mNeedNewFriendIDlist 数量：").append(needNewFriendIds.size()).toString();
                String countInfo = "mCurrentNewFriendlist数量：" + currentNewFriends.size();
            }

            emitter.onNext(currentNewFriends);
            emitter.onComplete();
        });
    }

    public LiveData<String> addFriend(Context context, NewFriend newFriend) {

        int friendId = Integer.valueOf(newFriend.getFriendId());
        // Each request answers on its own LiveData, so the last request's result is not replayed to it.
        MutableLiveData<String> addFriendResult = new MutableLiveData<>();

        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object data) {
                updateLocalFriendState(newFriend, 0);
                addFriendResult.postValue(data.toString());
            }

            @Override
            public void onFailure(Object data) {
                addFriendResult.postValue(null);
            }
        };

        if (!NetworkUtils.isConnected()) { // 1. 判断网络是否开启
            LogUtils.showToast(context, R.string.network_hint);

            // 2.判断传递的用户id是否有效
        } else if (friendId != 0) {

            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {
                RequestParams params = new RequestParams();

                JSONObject object = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
                JSONArray friendArray = new JSONArray();
                try {
                    friendArray.put(friendId);

                    object.put("friendBys", friendArray);
                    object.put("operType", 0);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient.post("https://api-live.example/api/operate", object.toString(), params,
                        new OperateRequestCallback(null, context, callback), null);
            }
        }
        return addFriendResult;
    }

    public Observable<List<V2TIMFriendApplication>> fetchFriendApplications() {
        return Observable.create(emitter -> {

            // 好友申请列表使用之前，手动清空一下
            friendApplications.clear();
            hasFetchedApplications = false;

            ImManager.getInstance().getFriendApplications(new ImCallback() {
                @Override
                public void onSuccess(Object data) {
                    V2TIMFriendApplicationResult result = (V2TIMFriendApplicationResult) data;
                    new StringBuilder("获取好友申请列表成功：size：").append(result.getFriendApplicationList().size()).toString();
                    TimeFormatUtils.prepare();

                    // 清除好友列表申请未读数
                    if (result.getUnreadCount() != 0) {
                        ImManager.getInstance().markFriendApplicationsRead();
                    }

                    List<V2TIMFriendApplication> friendApplicationList = result.getFriendApplicationList();
                    new StringBuilder("好友申请列表内容：").append(friendApplicationList.toString()).toString();
                    // 将 type 为 1 或 2 的好友申请信息存储到friendApplications中
                    if (friendApplicationList.size() > 0) {
                        hasFetchedApplications = true;

                        for (V2TIMFriendApplication fa : friendApplicationList) {
                            if (fa.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN
                                    || fa.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT) {
                                friendApplications.add(fa);
                            }
                        }
                    }
                    emitter.onNext(friendApplications);
                    emitter.onComplete();
                }

                @Override
                public void onError(int code, String desc) {
                    String debugInfo = "获取好友申请列表失败：code：" + code + " ,desc=" + desc;
                    TimeFormatUtils.prepare();
                    emitter.onNext(null);
                }
            });

            new Handler().postDelayed(() -> {
                if (!hasFetchedApplications) {
                    TimeFormatUtils.prepare();
                    emitter.onNext(friendApplications); // 1s内没有拿到申请列表时，直接返回当前列表
                    emitter.onComplete();
                }
            }, 1000);
        });
    }

    public LiveData refuseFriend(NewFriend friend) {
        List<V2TIMFriendApplication> list = friendApplications;
        if (list != null) {
            for (V2TIMFriendApplication friendApplication : list) {
                if (friendApplication.getUserID().equals(friend.getFriendId())) {
                    new StringBuilder("开始拒绝好友申请信息:").append(friendApplication.toString()).toString();
                    TimeFormatUtils.prepare();
                    ImManager.getInstance().refuseFriendApplication(friendApplication, new RefuseFriendCallback(this, friend));
                }
            }
        }
        return refuseFriendResult;
    }

    public LiveData<String> deleteFriend(NewFriend friend) {

        ImCallback imCallback = new ImCallback() {
            @Override
            public void onSuccess(Object data) {
                TimeFormatUtils.prepare();
                //删除本地持久化
                LitePalHelper.getInstance().deleteNewFriendAll(friend.getUserId(), friend.getFriendId(), friend.getType());
                deleteFriendResult.postValue(null);
            }

            @Override
            public void onError(int code, String desc) {
                String debugInfo = "删除好友申请信息失败,code:" + code + " ,desc:" + desc;
                TimeFormatUtils.prepare();
                deleteFriendResult.postValue(desc);
            }
        };

        new StringBuilder("开始删除好友申请信息 friendApplicationList:").append(friendApplications.toString()).toString();
        TimeFormatUtils.prepare();
        List<V2TIMFriendApplication> list = friendApplications;
        if (list != null) {
            for (V2TIMFriendApplication v2TIMFriendApplication : list) {
                if (v2TIMFriendApplication.getUserID().equals(friend.getFriendId())) {
                    //删除服务端
                    ImManager.getInstance().deleteFriendApplication(v2TIMFriendApplication, imCallback);
                }
            }
        }
        //删除本地持久化
        LitePalHelper.getInstance().deleteNewFriendAll(friend.getUserId(), friend.getFriendId(), friend.getType());
        return deleteFriendResult;
    }


    public final void updateLocalFriendState(NewFriend friend, int isAgree) {
        LitePalHelper.getInstance().updateNewFriend(friend.getUserId(), friend.getFriendId(), isAgree, friend.getSaveTime(), friend.getType());
    }
}
