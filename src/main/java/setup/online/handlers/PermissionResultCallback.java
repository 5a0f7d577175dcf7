package setup.online.handlers;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import common.util.PrefsManager;
import app.image.loader.ImageLoader;
import app.location.LocationHelper;
import app.location.LocationPermissionCallback;
import app.location.LocationPermissionHandler;
import com.ellera.ft_chat.model.UserModel;
import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;
import com.ellera.lib_common_ui.view.LoadingView;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.trtcvideocall.model.TRTCVideoCallImpl;
import com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayout;

import g.t.a.a.d_2;
import g.t.a.c.g_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionResultCallback implements d_2 {
    public final OnlineStateSetUpActivity activity;

    public PermissionResultCallback(OnlineStateSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            activity.layoutManager = activity.binding.layoutManager;
            activity.beautyPanel = activity.binding.beautyPanel;
            LinearLayout locationLayout = activity.binding.locationLayout;
            ImageView coverSwitchLayout = activity.binding.coverSwitchLayout;
            LinearLayout cameraLayout = activity.binding.cameraLayout;
            activity.cameraSwitchView = activity.binding.cameraSwitchView;
            activity.cameraSwitchView.setActivated(activity.switchedCamera);
            activity.binding.setLocationVisible(false);
            activity.binding.setCameraVisible(false);
            activity.loadingView = new LoadingView(activity);

            // 拿到 Activity 传过来的 statusId 和 userUid
            activity.statusId = activity.getIntent().getStringExtra("key_user_uid");
            activity.userUid = activity.getIntent().getStringExtra("key_user_name");

            activity.user = new UserModel();
            activity.user.userId = activity.statusId;
            activity.user.userName = activity.userUid;
            activity.binding.setUserName(activity.userUid);

            // 拿到 OSS 封面信息
            String ossCover = PrefsManager.getInstance().preferences.getString("coverOssUrl", null);
            if (!TextUtils.isEmpty(ossCover)) {
                activity.coverUrl = ossCover;
                activity.binding.setCoverVisible(true);
                ImageLoader.Holder.INSTANCE.loadImageWithFade(activity.binding.coverImage, ossCover);
            } else {
                activity.binding.setCoverVisible(false);
            }

            // 点击事件
            activity.binding.onlineButton.setOnClickListener(activity);
            activity.binding.coverImage.setOnClickListener(activity);
            activity.binding.coverPhotoButton.setOnClickListener(activity);
            activity.binding.cameraLayout.setOnClickListener(activity);
            activity.binding.locationLayout.setOnClickListener(activity);
            activity.viewModel.getCoverLiveData().observe(activity, cover -> {
                activity.goOnlineWithCover(cover);
            });

                activity.videoCall = TRTCVideoCallImpl.sharedInstance(activity);
                activity.videoCall.init();

                activity.trtcCloud = activity.videoCall.getTRECCloud();
                TXBeautyManager beautyManager = activity.trtcCloud.getBeautyManager();
                activity.beautyPanel.setBeautyManager(beautyManager);

                activity.layoutManager.setMySelfUserId(activity.statusId);
                UserModel selfUser = activity.user;
                TRTCVideoLayout layout = activity.layoutManager.allocCloudVideoView(selfUser.userId);
                if (layout != null) {
                    if (!TextUtils.isEmpty(selfUser.userAvatar)) {
                        ImageLoader.Holder.INSTANCE.loadCircleImage(layout.getHeadImg(), selfUser.userAvatar);
                    }
                }
                if (layout != null) {
                    layout.setVideoAvailable(true);
                    activity.videoCall.openCamera(true, layout.getVideoView());
                }

                // 城市定位
                LocationHelper helper = LocationHelper.getInstance();
                helper.activity = activity.activity;
                FragmentActivity hostActivity = (FragmentActivity) helper.activity;
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_NETWORK_STATE"};
                ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
                Set<String> permissionSet = new HashSet<>(permissionList);
                Set<String> skippedPermissions = new HashSet<>();
                boolean requireBackgroundLocation;
                // 后台定位权限需按系统版本单独处理
                if (permissionSet.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    int targetSdkVersion = hostActivity.getApplicationInfo().targetSdkVersion;
                    if (sdkInt >= 30 && targetSdkVersion >= 30) {
                        permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                        requireBackgroundLocation = true;
                    } else {
                        if (sdkInt < 29) {
                            permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                            skippedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                        }
                        requireBackgroundLocation = false;
                    }
                } else {
                    requireBackgroundLocation = false;
                }
                g_2 request = new g_2(hostActivity, null, permissionSet, requireBackgroundLocation, skippedPermissions);
                request.s = new LocationPermissionHandler(helper);
                request.a(new LocationPermissionCallback(helper));
                LocationHelper.getInstance().callback = new CityCallback(activity);
        } else {
            Toast.makeText(activity.activity, "您拒绝了相关权限", Toast.LENGTH_SHORT).show();
        }
    }
}
