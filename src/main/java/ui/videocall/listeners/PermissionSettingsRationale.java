package ui.videocall.listeners;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

import g.t.a.a.c;

import java.util.List;

/**
 * 权限被拒绝后的设置引导。
 *
 * <p>向用户说明需要手动去应用设置中开启权限。</p>
 */
public class PermissionSettingsRationale implements c {

    public PermissionSettingsRationale(TRTCVideoCallActivity activity) {
    }

    @Override
    public void a(g.t.a.c.c chain, List<String> deniedList) {
        // The first string is the message and the second the button label; both go with the denied
        // list.
        chain.a(
                deniedList,
                "您需要去应用程序设置里面手动开启权限",
                "我已明白"
        );
    }
}
