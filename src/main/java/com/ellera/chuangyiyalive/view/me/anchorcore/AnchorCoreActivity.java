/*
 * Anchor center screen. It shows the current user's detail model and lets the anchor open the
 * album, video and chat screens or switch off order taking. The user's detail is bound at once
 * from UserManager and bound again whenever UserManager's user LiveData emits a non-null value.
 * initData asks UserManager to refresh, both at creation and when a child returns request code 110
 * with result 120. The stop-accepting branch reads the saved token, builds a JSON body and posts
 * an online status of 0, reporting the outcome through OnlineStatusCallback.
 */
package com.ellera.chuangyiyalive.view.me.anchorcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityAnchorCoreLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.view.LoadingView;

import app.api.OnlineStatusResponseHandler;
import app.net.request.RequestParams;
import app.ui.me.anchor.OnlineStatusCallback;
import common.util.LogUtils;
import common.util.TimeFormatUtils;
import common.util.PrefsManager;
import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播中心
 */
public class AnchorCoreActivity extends BaseActivity implements View.OnClickListener {

    public Activity activity;
    public ActivityAnchorCoreLayoutBinding binding;
    /**
     * Created in onCreate before any click listener is set, so onClick can show it without a null
     * check.
     */
    public LoadingView loadingView;

    public static void start(Context context) {
        Intent intent = new Intent(context, AnchorCoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anchor_core_layout);
        loadingView = new LoadingView(this);
        initData();

        binding.backButton.setOnClickListener(this);
        binding.albumLayout.setOnClickListener(this);
        binding.videoLayout.setOnClickListener(this);
        binding.offlineLayout.setOnClickListener(this);
        binding.onlineLayout.setOnClickListener(this);
        // Observing with this activity as lifecycle owner ties the observer to the screen. The
        // callback rebinds from UserManager.getUser() rather than from the emitted value.
        UserManager.getInstance().getUserLiveData().observe((LifecycleOwner) activity, new Observer<MyDetailModel>() {
            @Override
            public void onChanged(MyDetailModel user) {
                if (user != null) {
                    TimeFormatUtils.prepare();
                    binding.setDetailModel(UserManager.getInstance().getUser());
                }
            }
        });

        // Binds whatever user is cached now, so the screen has data before the observer fires.
        binding.setDetailModel(UserManager.getInstance().getUser());
    }

    public final void initData() {
        UserManager.getInstance().refresh(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 110/120 pair triggers a refresh, and other results are ignored.
        if (requestCode == 110 && resultCode == 120) {
            TimeFormatUtils.prepare();
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.album_root) {
            TimeFormatUtils.prepare();
            MeAlbumActivity.start(activity);
        } else if (v.getId() == R.id.video_root) {
            TimeFormatUtils.prepare();
            MeVideoActivity.start(activity);
        } else if (v.getId() == R.id.contact_root) {
            TimeFormatUtils.prepare();
            // The uid is passed as its decimal string, together with the nickname, both taken from
            // the currently cached user.
            ChatImpl.getInstance().startAnchorOnlineActivity(
                    activity, String.valueOf(UserManager.getInstance().getUser().uid), UserManager.getInstance().getUser().nickname);
        } else if (v.getId() == R.id.stop_accept_root) {
            //停止接单
            loadingView.show(getResources().getString(R.string.loading));
            Context context = activity;
            OnlineStatusCallback callback = new OnlineStatusCallback(this);

            // Offline case: a toast is shown and the callback gets a null failure before any
            // request is built.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(context.getResources().getString(R.string.network_offline));
                callback.onFailure(null);
                return;
            }
            // Without a stored token no request is sent and onFailure hides the loading view.
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {
                RequestParams params = new RequestParams();
                JSONObject jsonObject = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
                try {
                    // onlineStatus 0 is the value this branch sends to stop order taking. A
                    // JSONException is only printed, so the request is still sent.
                    jsonObject.put("onlineStatus", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String strUrl = "https://api.live.example/api/user/onlineStatus";
                // The response goes through OnlineStatusResponseHandler, which receives the same
                // callback used by the failure paths above.
                ApiClient.post(strUrl, jsonObject.toString(), params, new OnlineStatusResponseHandler(context, callback), null);
            } else {
                callback.onFailure(null);
            }
        }
    }

}
