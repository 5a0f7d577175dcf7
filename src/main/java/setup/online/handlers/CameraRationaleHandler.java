/*
 * Supplies the text PermissionX shows when explaining a camera permission request. It asks the
 * scope to show its reason dialog for the denied permissions with a fixed message.
 */
package setup.online.handlers;

import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;

import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public class CameraRationaleHandler implements ExplainReasonCallbackWithBeforeParam {
    public CameraRationaleHandler(OnlineStateSetUpActivity activity) {
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        // The same message is used whether beforeRequest is true or false.
        String message = "相机权限是程序必须依赖的权限";
        String positiveText = "";
        scope.showRequestReasonDialog(deniedList, message, positiveText);
    }
}
