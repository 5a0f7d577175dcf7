package setup.online.handlers;

import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;

import java.util.List;

public class PermissionRationaleHandler implements g.t.a.a.c {
    public PermissionRationaleHandler(OnlineStateSetUpActivity activity) {
    }

    @Override
    public void a(g.t.a.c.c scope, List<String> deniedList) {
        String message = "您需要去应用程序设置里面手动开启权限";
        String positiveText = "";
        scope.a(deniedList, message, positiveText);
    }
}
