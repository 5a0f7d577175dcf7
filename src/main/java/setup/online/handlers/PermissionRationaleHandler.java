/*
 * Handles PermissionX's forward-to-settings step for denied permissions. It shows a dialog whose
 * fixed message tells the user to enable the permissions manually in the app's settings.
 */
package setup.online.handlers;

import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class PermissionRationaleHandler implements ForwardToSettingsCallback {
    public PermissionRationaleHandler(OnlineStateSetUpActivity activity) {
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        String message = "您需要去应用程序设置里面手动开启权限";
        String positiveText = "";
        scope.showForwardToSettingsDialog(deniedList, message, positiveText);
    }
}
