package app.location;

import java.util.List;

public class PermissionRationaleHandler implements g.t.a.a.c {
    public PermissionRationaleHandler(LocationHelper locationHelper) {
    }

    @Override
    public void a(g.t.a.c.c settingsChain, List<String> list) {
        // Hands the denied permissions to the settings prompt with a fixed message and button
        // label.
        settingsChain.a(list,
                "您需要去应用程序设置里面手动开启权限", "我已明白");
    }
}
