/*
 * Answers permissions that can only be granted in system settings by showing a dialog telling the
 * user to enable them there. The helper passed to the constructor is not kept.
 */
package app.location;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class PermissionRationaleHandler implements ForwardToSettingsCallback {
    public PermissionRationaleHandler(LocationHelper locationHelper) {
    }

    @Override
    public void onForwardToSettings(ForwardScope settingsChain, List<String> list) {
        settingsChain.showForwardToSettingsDialog(list,
                "您需要去应用程序设置里面手动开启权限", "我已明白");
    }
}
