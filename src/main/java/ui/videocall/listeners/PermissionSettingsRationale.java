/*
 * Settings callback for the permission request. It shows the forward-to-settings dialog for the
 * still-denied permissions with a fixed message and confirm label, and keeps nothing from the
 * activity it receives.
 */
package ui.videocall.listeners;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * 权限被拒绝后的设置引导。
 *
 * <p>向用户说明需要手动去应用设置中开启权限。</p>
 */
public class PermissionSettingsRationale implements ForwardToSettingsCallback {

    public PermissionSettingsRationale(TRTCVideoCallActivity activity) {
    }

    @Override
    public void onForwardToSettings(ForwardScope chain, List<String> deniedList) {
        chain.showForwardToSettingsDialog(
                deniedList,
                "您需要去应用程序设置里面手动开启权限",
                "我已明白"
        );
    }
}
