package setup.online.handlers;

import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;

import g.t.a.a.b;

import java.util.List;

public class CameraRationaleHandler implements b {
    public CameraRationaleHandler(OnlineStateSetUpActivity activity) {
    }

    @Override
    public void a(g.t.a.c.b scope, List<String> deniedList, boolean beforeRequest) {
        String message = "相机权限是程序必须依赖的权限";
        String positiveText = "";
        scope.a(deniedList, message, positiveText);
    }
}
