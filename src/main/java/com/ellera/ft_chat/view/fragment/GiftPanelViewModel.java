/*
 * Wraps two network calls as LiveData for the gift panel. sendGift checks the network and the
 * stored token, forms the gift id from the gift type, posts the request and resolves to true or
 * false. fetchBalance asks for the user's details and emits the "money" value, or 0. Each call
 * returns its own new MutableLiveData and writes it with postValue from the callbacks, so the
 * values may come from any thread. When sendGift returns early, its LiveData never gets a value,
 * so observers never run.
 */
package com.ellera.ft_chat.view.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.ft_chat.R;

import common.util.LogUtils;
import common.util.TimeFormatUtils;
import common.util.PrefsManager;
import app.module.chat.request.SendGiftRequestCallback;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import common.net.ApiClient;
import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftPanelViewModel extends ViewModel {


    public LiveData<Boolean> sendGift(Context context, int giftId, int oid, int giftCount, int giftType, int receiveUid){

        // 使用MutableLiveData执行数据实际操作
        MutableLiveData<Boolean> mutableData = new MutableLiveData<>();

        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object result) {
                mutableData.postValue(true);
            }

            @Override
            public void onFailure(Object errorParameter) {
                mutableData.postValue(false);
            }
        };

        LogUtils.concat("请求参数为: giftId=", giftId, " ,oid=", oid, " ,receiveUid=").append(receiveUid).toString();
        TimeFormatUtils.prepare();

        // With no connection, a toast is shown and the request is not sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getResources().getString(R.string.tip_not_connected));
            return mutableData;
        }

        String token = PrefsManager.getInstance().preferences.getString("Token", null);
        if (TextUtils.isEmpty(token)) {
            return mutableData;
        }

        // Type 1 sends the id as it is. Type 2 puts the digit 1 in front, so 25 becomes "125",
        // which is 125; a large id such as 1234567890 becomes "11234567890", which is past the int
        // range and makes Integer.valueOf throw. Any other type sets the id to 0, which the next
        // check rejects.
        if(giftType != 1){
            if(giftType == 2){
                giftId = Integer.valueOf("1" + giftId);
            }else {
                giftId = 0;
            }
        }

        // A zero gift id, whether passed in or set by the type mapping above, or a zero receiver
        // stops the request here.
        if (giftId == 0 || receiveUid == 0) {
            return mutableData;
        }

        RequestParams params = new RequestParams();
        JSONObject json = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");

        try {

            json.put("giftId", giftId);
            json.put("oid", oid);
            json.put("giftCount", giftCount);
            json.put("receiveUid", receiveUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The outcome comes back through SendGiftRequestCallback, which wraps the callback above,
        // so true or false is posted to mutableData.
        app.network.ApiClient.post("https://api-live.site.example/api/gift/send", json.toString(), params,
                new SendGiftRequestCallback(context, callback), null);

        return mutableData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * 获取用户余额
     */
    public LiveData<Integer> fetchBalance(Context context,int userId){

        TimeFormatUtils.prepare();
        MutableLiveData<Integer> mutableData = new MutableLiveData<>();

        ApiClient.getUserDetail(context, userId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    JSONObject dataObj = json.getJSONObject("data");
                    int money = dataObj.getInt("money");
                    mutableData.postValue(money);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mutableData.postValue(0);
                }
            }

            @Override
            public void onFailure(Object errorParameter) {
                mutableData.postValue(0);
            }
        });

        return mutableData;
    }
}
