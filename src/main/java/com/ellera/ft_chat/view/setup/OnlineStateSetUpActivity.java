/*
 * Screen where the user picks a cover image, can switch between front and rear camera and toggle a
 * beauty panel, and then goes online. It is opened for a result with request code 110. Going
 * online first sends a picked image through the view model's size check and upload. Once a cover
 * URL is known, it is passed to updateOnlineStatus. On success, the URL is saved under
 * "coverOssUrl" and the screen finishes with result code 120. onCreate only starts a permission
 * request for a fixed set of permissions, with the rationale, settings and result steps handled by
 * separate handler classes that receive this activity.
 */
package com.ellera.ft_chat.view.setup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.ft_chat.R;
import com.ellera.ft_chat.databinding.ActivityOnlineStateLayoutBinding;
import com.ellera.ft_chat.model.UserModel;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.view.LoadingView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.trtcvideocall.model.ITRTCVideoCall;
import com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.trtc.TRTCCloud;

import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import setup.online.handlers.PermissionResultCallback;
import setup.online.handlers.PermissionRationaleHandler;
import setup.online.handlers.CameraRationaleHandler;
import setup.online.handlers.PictureSelectCallback;
import common.util.PrefsManager;
import common.util.TimeFormatUtils;
import picture.selector.PictureSelectHelper;
import app.image.loader.ImageLoader;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Description: 上线状态设置界面
 * 主要负责进行封面上传设置，然后上线
 */
public class OnlineStateSetUpActivity extends BaseActivity implements View.OnClickListener {


    public ActivityOnlineStateLayoutBinding binding;
    public OnlineStateSetUpViewModel viewModel;

    /**
     * Seven runtime permissions requested together in onCreate; the set covers storage, camera,
     * microphone, location and network state.
     */
    public static final String[] PERMISSIONS = {

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
    };

    public Activity activity;
    /**
     * Static, so every instance shares it; the value 1 is sent as onlineStatus in each online
     * update made from this screen.
     */
    public static int onlineType = 1;

    public String userName;
    public UserModel user;
    public String cityName;
    public String coverPath;
    public String coverUrl;
    public String userId;
    public LoadingView loadingView;
    public TRTCVideoLayoutManager videoLayoutManager;
    public ITRTCVideoCall videoCall;
    public TRTCCloud trtcCloud;
    public ImageView cameraSwitchView;
    public BeautyPanel beautyPanel;
    public boolean switchedCamera = false;
    public boolean frontCamera = true;

    /**
     * Request code 110 pairs with the result code 120 that goOnline sets on success, so the caller
     * can tell a completed go-online from a plain back press.
     */
    public static void start(Activity activity, String userUid, String userName) {
        Intent intent = new Intent(activity, OnlineStateSetUpActivity.class);
        intent.putExtra("key_user_uid", userUid);
        intent.putExtra("key_user_name", userName);
        activity.startActivityForResult(intent, 110);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_state_layout);
        viewModel = new ViewModelProvider(this).get(OnlineStateSetUpViewModel.class);

        //权限检测
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Arrays.asList gives a fixed-size list, so it is copied into a HashSet, which removes
        // duplicates and allows the removals below.
        ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(PERMISSIONS));
        Set<String> permissions = new HashSet<>(permissionList);
        Set<String> skippedPermissions = new HashSet<>();
        boolean requireBackgroundLocation;
        // On API 30 and up, when the app also targets 30 or higher, background location is taken
        // out of the set and requireBackgroundLocation is set true. Below API 29 it is dropped and
        // recorded as skipped, since those versions have no such permission. API 29, or a target
        // below 30, keeps it in the set.
        if (permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            int sdkVersion = Build.VERSION.SDK_INT;
            int targetSdkVersion = fragmentActivity.getApplicationInfo().targetSdkVersion;
            if (sdkVersion >= 30 && targetSdkVersion >= 30) {
                permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                requireBackgroundLocation = true;
            } else {
                //Android 10 以下没有后台定位权限
                if (sdkVersion < 29) {
                    permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    skippedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
                requireBackgroundLocation = false;
            }
        } else {
            requireBackgroundLocation = false;
        }
        // The two handlers are attached before request(), which starts the permission flow;
        // PermissionResultCallback receives the final outcome.
        PermissionBuilder request = new PermissionBuilder(fragmentActivity, null, permissions,
                new HashSet<>());
        request.onExplainRequestReason(new CameraRationaleHandler(this));
        request.onForwardToSettings(new PermissionRationaleHandler(this));
        request.request(new PermissionResultCallback(this));
    }

    @Override
    public void setStatusBar() {
        // Transparent status bar with light icons and text, drawn over the layout.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(false)   //状态栏字体为亮色
                .init();
    }

    //上线状态后，上传给服务器，
    public final void goOnline(String coverUrl) {
        // updateOnlineStatus returns a new LiveData on each call, so each tap adds its own
        // observer tied to this activity's lifecycle.
        LiveData<String> liveData = viewModel.updateOnlineStatus(activity, loadingView, coverUrl, onlineType);
        liveData.observe(this, data -> {
            // A non-empty value is the cover URL echoed back by the view model on success; null
            // means the status update failed.
            if (!TextUtils.isEmpty(data)) {
                ToastUtils.showShort(getResources().getString(R.string.tip_start_onlineState_success));
                PrefsManager prefsManager = PrefsManager.getInstance();
                // commit() writes synchronously, so the stored cover URL is in place before the
                // screen finishes.
                prefsManager.editor.putString("coverOssUrl", data);
                prefsManager.editor.commit();
                hideLoading();
                // Result 120 with an empty intent tells the caller, which started this screen with
                // 110, that the user is now online.
                setResult(120, new Intent());
                finish();
            } else {
                ToastUtils.showShort(getResources().getString(R.string.tip_start_onlineState_error));
                hideLoading();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.iv_cover) {
            //选择照片
            PictureSelectHelper.getInstance().checkPermissionAndSelect(activity, 2
                    , 1, new PictureSelectCallback(this));
        } else if (v.getId() == R.id.ll_switch_camera) {
            //点击切换摄像头，前后置切换
            switchedCamera = !switchedCamera;
            // switchedCamera starts false and frontCamera starts true, and both flip on every tap,
            // so they always hold opposite values. The first tap gives switchedCamera true and
            // frontCamera false, which asks videoCall for the rear camera.
            frontCamera = !frontCamera;
            cameraSwitchView.setActivated(switchedCamera);
            binding.setSwitchedCamera(switchedCamera);
            videoCall.switchCamera(frontCamera);
        } else if (v.getId() == R.id.ll_video_beauty) {
            //点击了美颜
            if (beautyPanel.isShown()) {
                // isShown is only true if the panel and all its ancestors are visible, so a hidden
                // parent makes this branch show the panel.
                beautyPanel.setVisibility(View.GONE);
            } else {
                beautyPanel.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.bt_online) {
            //点击上线
            if (!TextUtils.isEmpty(coverUrl)) {
                goOnline(coverUrl);
            } else {
                if (TextUtils.isEmpty(coverPath)) {
                    // No image has been picked yet, so nothing is uploaded.
                    ToastUtils.showShort(activity.getResources().getString(R.string.tip_not_coverurl));
                } else {

                    //检测是否低于2M
                    if (!TextUtils.isEmpty(coverPath)) {
                        // getFileSize returns a string, and Long.valueOf throws
                        // NumberFormatException if it is not a plain number.
                        String fileSize = ApiClient.getFileSize(coverPath);
                        TimeFormatUtils.showLog();
                        long fileSizeLong = Long.valueOf(fileSize);
                        // The limit is 2 × 1024 × 1024 = 2,097,152 bytes; because of >=, a file of
                        // exactly that size is already rejected.
                        if (fileSizeLong >= 2 * 1024 * 1024) {
                            ToastUtils.showShort(getResources().getString(R.string.image_file_too_big_tips));
                            return;
                        }
                    }

                    // The loading view stays up through the upload and the later status update;
                    // hideLoading clears it in both the success and error paths.
                    loadingView.show(getResources().getString(R.string.tip_start_onlineState));
                    // userId is passed as the upload's user id. The resulting URL comes back
                    // through the view model's cover LiveData, not from this call.
                    viewModel.uploadCover(activity, Integer.valueOf(userId), coverPath);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //展示封面图片
    public static void showCover(OnlineStateSetUpActivity activity, String imagePath) {
        // Static helper taking the activity explicitly. It stores the new local path and clears
        // coverUrl, so the next online tap uploads this image instead of reusing an earlier URL.
        activity.coverPath = imagePath;
        activity.coverUrl = null;
        // Flags the binding that a cover exists before the image is loaded into coverImage with a
        // fade.
        activity.binding.setHasCover(true);
        ImageLoader.Holder.INSTANCE.loadImageWithFade(activity.binding.coverImage, imagePath);
    }

    //上线
    public void goOnlineWithCover(String coverUrl) {
        // Same flow as goOnline, but an empty or null URL, such as the null the view model posts
        // after a failed upload, is reported as an error without calling the server.
        if (!TextUtils.isEmpty(coverUrl)) {
            LiveData<String> liveData = viewModel.updateOnlineStatus(activity, loadingView, coverUrl, onlineType);
            liveData.observe(this, data -> {
                if (!TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(getResources().getString(R.string.tip_start_onlineState_success));
                    PrefsManager prefsManager = PrefsManager.getInstance();
                    prefsManager.editor.putString("coverOssUrl", data);
                    prefsManager.editor.commit();
                    hideLoading();
                    setResult(120, new Intent());
                    finish();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.tip_start_onlineState_error));
                    hideLoading();
                }
            });
        } else {
            ToastUtils.showShort(getResources().getString(R.string.tip_start_onlineState_error));
            hideLoading();
        }
    }

    public final void hideLoading() {
        // Null check lets any path call this before a loading view has been assigned.
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //close camera
        videoCall.closeCamera();
    }
}
