/*
 * PermissionX callback for permissions the user has denied so that they can no longer be prompted;
 * it shows the library's dialog that sends the user to the app settings screen, with fixed text.
 */
package picture.selector;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class PermissionSettingsRationale implements ForwardToSettingsCallback {
    public PermissionSettingsRationale(PictureSelectHelper selector) {
    }

    @Override
    public void onForwardToSettings(ForwardScope request, List<String> deniedPermissions) {
        request.showForwardToSettingsDialog(deniedPermissions, "您需要去应用程序设置里面手动开启权限", "我已明白");
    }
}
