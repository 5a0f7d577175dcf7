/*
 * PermissionX callback that, whenever the library asks for an explanation, shows its built-in
 * reason dialog listing the requested permissions with fixed text and one confirm label; the
 * helper passed in is not stored.
 */
package picture.selector;

import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public class CameraPermissionRationale implements ExplainReasonCallbackWithBeforeParam {
    public CameraPermissionRationale(PictureSelectHelper selector) {
    }

    @Override
    public void onExplainReason(ExplainScope request, List<String> permissions, boolean shouldExplain) {
        // The dialog is shown whatever shouldExplain says, so every explanation request produces
        // it.
        request.showRequestReasonDialog(permissions, "相机权限是程序必须依赖的权限", "我已明白");
    }
}
