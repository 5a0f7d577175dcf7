/*
 * Holds the loading and binding logic for the profile screen. Each loader starts an asynchronous
 * request and immediately returns a LiveData that its callback later fills with postValue, so
 * callers must observe rather than read a return value. Failures post nothing, which leaves
 * observers silent. bindDetail turns a MyDetailModel into display strings with placeholders for
 * missing fields, and startChat forwards to the chat module.
 */
package com.ellera.chuangyiyalive.view.me.personal;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellera.chuangyiyalive.databinding.ActivityPlainPersonalLayoutBinding;
import com.ellera.chuangyiyalive.model.mydetail.BaseMyDetailModel;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import common.util.TimeFormatUtils;
import app.im.ImManager;
import app.im.callback.ImCallback;
import app.net.callback.Callback;
import common.api.client.util.ApiClient;

public class OrdinaryPersonalViewModel extends ViewModel {

    /**
     * Both LiveData fields live as long as the ViewModel, so every load call returns the same
     * instance and observers see the most recent result.
     */
    public MutableLiveData<MyDetailModel> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<V2TIMUserFullInfo> imUserInfoLiveData = new MutableLiveData<>();

    public LiveData<V2TIMUserFullInfo> loadImUserInfo(String otherId) {
        ImManager.getInstance().getUserInfo(otherId, new ImCallback() {
            @Override
            public void onSuccess(Object object) {
                // postValue is used because the SDK callback may run off the main thread; the
                // value is delivered to observers on the main thread.
                V2TIMUserFullInfo userFullInfo = (V2TIMUserFullInfo) object;
                String message = "IM查询信息成功:v2TIMUserFullInfo:" + userFullInfo.toString();
                TimeFormatUtils.prepare();
                imUserInfoLiveData.postValue(userFullInfo);
            }

            @Override
            public void onError(int code, String desc) {
                String message = "IM查询信息失败:v2TIMUserFullInfo  onError  code:" + code + " desc:" + desc;
                // On error nothing is posted, so imUserInfoLiveData keeps its previous value or
                // stays empty.
                TimeFormatUtils.prepare();

            }
        });
        return imUserInfoLiveData;
    }

    public LiveData<MyDetailModel> loadMyDetail(Context context, int otherId) {
        common.net.ApiClient.getUserDetail(context, otherId, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The response text is parsed as the wrapper BaseMyDetailModel, and only its data
                // field is posted to observers.
                BaseMyDetailModel myDetailModel = new Gson().fromJson(object.toString(), BaseMyDetailModel.class);
                detailLiveData.postValue(myDetailModel.data);
            }

            @Override
            public void onFailure(Object object) {

            }
        });

        return detailLiveData;
    }

    public void startChat(Context context, String otherUserId, String otherImUserId, String nickName, int chatUserType, int toChatType
            , int canCall, int isSystemUser) {
        // All arguments pass straight through to the chat module, with a fixed trailing "1" added.
        ChatImpl.getInstance().startChatActivity(context, otherUserId, otherImUserId, nickName, chatUserType, toChatType
                , canCall, isSystemUser, "1");
    }

    public void bindDetail(ActivityPlainPersonalLayoutBinding personalLayoutBinding, MyDetailModel detailModel) {
        // A null and an empty address both show the "未设置" placeholder; only a non-empty value is
        // shown as is.
        if (detailModel.address != null) {
            if (!detailModel.address.equals("")) {
                personalLayoutBinding.setAddress(detailModel.address);
            } else {
                personalLayoutBinding.setAddress("未设置");
            }
        } else {
            personalLayoutBinding.setAddress("未设置");
        }
        // Age and constellation are both derived from the birth field by ApiClient helpers; the
        // age number is turned into text by concatenation with an empty string.
        personalLayoutBinding.setAge(ApiClient.getAge(detailModel.birth) + "");
        String ageText = "年龄:" + ApiClient.getAge(detailModel.birth);
        personalLayoutBinding.setConstellation(ApiClient.getConstellation(detailModel.birth));
        String constellationText = "星座:" + ApiClient.getConstellation(detailModel.birth);
        // TextUtils.isEmpty treats null and "" alike; a height of "175" shows as "175cm", while an
        // empty one shows the placeholder.
        if (TextUtils.isEmpty(detailModel.height)) {
            personalLayoutBinding.setHeight("未设置");
        } else {
            personalLayoutBinding.setHeight(detailModel.height + "cm");
        }
        if (TextUtils.isEmpty(detailModel.weight)) {
            personalLayoutBinding.setWeight("未设置");
        } else {
            personalLayoutBinding.setWeight(detailModel.weight + "kg");
        }
        if (TextUtils.isEmpty(detailModel.work)) {
            personalLayoutBinding.setWork("未设置");
        } else {
            personalLayoutBinding.setWork(detailModel.work);
        }
        if (TextUtils.isEmpty(detailModel.signature)) {
            personalLayoutBinding.setSignature("没有设置签名");
        } else {
            personalLayoutBinding.setSignature(detailModel.signature);
        }

    }


}
