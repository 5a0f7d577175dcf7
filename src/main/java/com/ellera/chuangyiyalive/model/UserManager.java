/*
 * Keeps the logged-in user's details in memory, with a copy in the local LitePal database. A user
 * counts as logged in exactly when a detail model is held. The constructor loads that model from
 * the database, saveUser replaces it after a server fetch, and logout clears it along with the
 * stored token and the scheduled login work. Updates reach observers of userLiveData, while
 * refresh returns a LiveData of its own for a single result.
 */
package com.ellera.chuangyiyalive.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkManager;

import com.ellera.chuangyiyalive.model.mydetail.BaseMyDetailModel;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.lib_base.db.LitePalHelper;
import com.ellera.lib_base.db.MyDetail;
import com.ellera.lib_base.ft_login.service.impl.LoginImpl;
import com.google.gson.Gson;

import app.base.core.util.ApiClient;
import common.util.PrefsManager;
import common.util.TimeFormatUtils;
import lib.app.main.work.login.LoginWorkScheduler;
import app.net.callback.Callback;

public class UserManager {
    public static UserManager userManager;
    public MyDetailModel mMyDetailModel;
    public MutableLiveData<MyDetailModel> userLiveData = new MutableLiveData<>();

    /**
     * getInstance creates the instance lazily, checking once before and once inside the class lock
     * so only one instance is built.
     */
    public static UserManager getInstance() {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null) {
                    userManager = new UserManager();
                }
            }
        }
        return userManager;
    }

    public UserManager() {
        // Only the first stored row is used; if the table is empty, the manager starts logged out.
        if (LitePalHelper.getInstance().queryMyDetail().size() != 0) {
            MyDetail myDetail = LitePalHelper.getInstance().queryMyDetail().get(0);
            if (myDetail != null) {
                this.mMyDetailModel = (MyDetailModel) ApiClient.convert(myDetail, MyDetailModel.class);
            }
        }
    }

    public MyDetailModel getUser() {
        if (isLogin()) {
            return this.mMyDetailModel;
        }
        return null;
    }

    /**
     * Returns 0 when no user is held, so callers must not treat 0 as a real uid.
     */
    public int getUserId() {
        MyDetailModel myDetailModel;
        if (!isLogin() || (myDetailModel = this.mMyDetailModel) == null) {
            return 0;
        }
        return myDetailModel.uid;
    }

    public boolean isLogin() {
        return this.mMyDetailModel != null;
    }

    public MutableLiveData<MyDetailModel> getUserLiveData() {
        return this.userLiveData;
    }

    public LiveData<MyDetailModel> refresh(Context context) {
        final MutableLiveData mutableLiveData = new MutableLiveData();
        // Both outcomes use postValue, so the callback may run off the main thread. A failure
        // yields null, and a success yields the freshly saved user.
        ApiClient.fetchMyDetail(context, new Callback() {
            @Override
            public void onFailure(Object obj) {
                mutableLiveData.postValue(null);
            }

            @Override
            public void onSuccess(Object obj) {
                BaseMyDetailModel baseMyDetailModel = new Gson().fromJson(obj.toString(), BaseMyDetailModel.class);
                UserManager.this.saveUser(baseMyDetailModel);
                mutableLiveData.postValue(UserManager.this.getUser());
            }
        });
        return mutableLiveData;
    }

    /**
     * The user does not come from this call's return. The shared userLiveData only receives the
     * user later, when saveUser posts it and an observer is attached.
     */
    public LiveData<MyDetailModel> login(Context context) {
        LoginImpl.getInstance().login(context);
        return this.userLiveData;
    }

    public void logout() {
        // Clearing the model first makes isLogin false at once, before the token, database row and
        // scheduled work are removed.
        this.mMyDetailModel = null;
        PrefsManager prefsManager = PrefsManager.getInstance();
        prefsManager.editor.putString("Token", "");
        prefsManager.editor.commit();
        LitePalHelper.getInstance().deleteMyDetail();
        // Both work ids are cancelled only while the request list is non-empty, so if the list is
        // empty, no work is cancelled.
        if (LoginWorkScheduler.workRequests.size() != 0) {
            LoginWorkScheduler.workRequests.clear();
            WorkManager.getInstance(LoginWorkScheduler.activity).cancelWorkById(LoginWorkScheduler.myDetailWorkId);
            WorkManager.getInstance(LoginWorkScheduler.activity).cancelWorkById(LoginWorkScheduler.imLoginWorkId);
        }
    }

    /**
     * baseMyDetailModel.data must be non-null, because its imSign is read immediately; the model
     * is also converted and saved to the database.
     */
    public void saveUser(BaseMyDetailModel baseMyDetailModel) {
        this.mMyDetailModel = baseMyDetailModel.data;
        PrefsManager prefsManager = PrefsManager.getInstance();
        String imSign = baseMyDetailModel.data.imSign;
        prefsManager.editor.putString("imSign", imSign);
        prefsManager.editor.commit();
        MyDetail myDetail = (MyDetail) ApiClient.convert(this.mMyDetailModel, MyDetail.class);
        LitePalHelper.getInstance().saveMyDetail(myDetail);
        // The update is posted only when someone is observing, so an observer added later sees the
        // last value posted, not this one.
        if (this.userLiveData.hasObservers()) {
            TimeFormatUtils.prepare();
            this.userLiveData.postValue(this.mMyDetailModel);
        }
    }

    public String getImSig() {
        // Returns an empty string when logged out instead of null.
        return isLogin() ? this.mMyDetailModel.imSign : "";
    }
}
