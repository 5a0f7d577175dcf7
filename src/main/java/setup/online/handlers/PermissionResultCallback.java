/*
 * Runs the online-setup screen's start-up once PermissionX reports the result of its permission
 * request. When every permission is granted, it wires the bound views and reads the user id and
 * name from the launching intent. It then shows any saved cover, registers click listeners and a
 * cover observer, and starts the video-call engine with a local camera preview. Last, it requests
 * location permissions so a city can be filled in. The activity's public fields are the shared
 * state, and later steps read what earlier ones set, such as beautyPanel, user and userId.
 */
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
import app.location.PermissionRationaleHandler;
import com.ellera.ft_chat.model.UserModel;
import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;
import com.ellera.lib_common_ui.view.LoadingView;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.trtcvideocall.model.TRTCVideoCallImpl;
import com.tencent.liteav.trtcvideocall.ui.videolayout.TRTCVideoLayout;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the activity it configures. All setup writes to that activity's fields instead of
 * returning values.
 */
public class PermissionResultCallback implements RequestCallback {
    public final OnlineStateSetUpActivity activity;

    public PermissionResultCallback(OnlineStateSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // A partial grant also takes the else branch, since allGranted is true only when nothing
        // was denied.
        if (allGranted) {
            activity.videoLayoutManager = activity.binding.layoutManager;
            activity.beautyPanel = activity.binding.beautyPanel;
            LinearLayout locationLayout = activity.binding.locationLayout;
            ImageView coverSwitchLayout = activity.binding.coverSwitchLayout;
            LinearLayout cameraLayout = activity.binding.cameraLayout;
            activity.cameraSwitchView = activity.binding.cameraSwitchView;
            // The switch view's activated state follows the activity's switchedCamera flag. The
            // binding's own switchedCamera and hasCover flags are then reset to false.
            activity.cameraSwitchView.setActivated(activity.switchedCamera);
            activity.binding.setHasCover(false);
            activity.binding.setSwitchedCamera(false);
            activity.loadingView = new LoadingView(activity);

            // 拿到 Activity 传过来的 userId 和 userName
            activity.userId = activity.getIntent().getStringExtra("key_user_uid");
            activity.userName = activity.getIntent().getStringExtra("key_user_name");

            // Only userId and userName are filled in here; userAvatar is not set by this method.
            // That field decides the avatar check further down.
            activity.user = new UserModel();
            activity.user.userId = activity.userId;
            activity.user.userName = activity.userName;
            activity.binding.setUserName(activity.userName);

            // 拿到 OSS 封面信息
            String ossCover = PrefsManager.getInstance().preferences.getString("coverOssUrl", null);
            // A saved "coverOssUrl" preference (null when absent) becomes coverUrl and is loaded
            // into the cover image with a fade. A missing or empty value leaves hasCover false.
            if (!TextUtils.isEmpty(ossCover)) {
                activity.coverUrl = ossCover;
                activity.binding.setHasCover(true);
                ImageLoader.Holder.INSTANCE.loadImageWithFade(activity.binding.coverImage, ossCover);
            } else {
                activity.binding.setHasCover(false);
            }

            // 点击事件
            activity.binding.onlineButton.setOnClickListener(activity);
            // The activity is the listener for these views and for the online button above, so its
            // onClick must tell them apart by view.
            activity.binding.coverImage.setOnClickListener(activity);
            activity.binding.coverPhotoButton.setOnClickListener(activity);
            activity.binding.cameraLayout.setOnClickListener(activity);
            activity.binding.locationLayout.setOnClickListener(activity);
            // Each cover value the view model emits starts going online with that cover. The
            // observer is tied to the activity as its lifecycle owner.
            activity.viewModel.getCoverUrl().observe(activity, cover -> {
                activity.goOnlineWithCover(cover);
            });

                // The shared video-call instance is initialised before its cloud and beauty
                // manager are fetched. The beauty panel taken from the binding earlier then
                // controls that manager.
                activity.videoCall = TRTCVideoCallImpl.sharedInstance(activity);
                activity.videoCall.init();

                activity.trtcCloud = activity.videoCall.getTRECCloud();
                TXBeautyManager beautyManager = activity.trtcCloud.getBeautyManager();
                activity.beautyPanel.setBeautyManager(beautyManager);

                // The local user id is registered first, and then a view is allocated for that
                // same id. Allocation may return null, so both uses below are guarded.
                activity.videoLayoutManager.setMySelfUserId(activity.userId);
                UserModel selfUser = activity.user;
                TRTCVideoLayout layout = activity.videoLayoutManager.allocCloudVideoView(selfUser.userId);
                if (layout != null) {
                    if (!TextUtils.isEmpty(selfUser.userAvatar)) {
                        ImageLoader.Holder.INSTANCE.loadCircleImage(layout.getHeadImg(), selfUser.userAvatar);
                    }
                }
                if (layout != null) {
                    layout.setVideoAvailable(true);
                    // When no layout was obtained, no camera preview is opened.
                    activity.videoCall.openCamera(true, layout.getVideoView());
                }

                // 城市定位
                LocationHelper helper = LocationHelper.getInstance();
                // LocationHelper is a singleton, and its activity field comes from
                // activity.activity. The value is cast to FragmentActivity for PermissionX, so
                // that field must hold a FragmentActivity.
                helper.activity = activity.activity;
                FragmentActivity hostActivity = (FragmentActivity) helper.activity;
                // Fine location, coarse location and network state are requested together.
                // PermissionBuilder receives them as a mutable list copy.
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_NETWORK_STATE"};
                ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
                PermissionBuilder request = PermissionX.init(hostActivity).permissions(permissionList);
                // This is the app.location PermissionRationaleHandler, which takes the helper. It
                // is not the setup handler of the same name.
                request.onForwardToSettings(new PermissionRationaleHandler(helper));
                request.request(new LocationPermissionCallback(helper));
                // The city callback is installed on the singleton after the request starts, and it
                // replaces any earlier callback.
                LocationHelper.getInstance().callback = new CityCallback(activity);
        } else {
            // The rest of the screen setup is skipped on this path.
            Toast.makeText(activity.activity, "您拒绝了相关权限", Toast.LENGTH_SHORT).show();
        }
    }
}
