package ui.videocall.listeners;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

import g.t.a.a.b;

import java.util.List;

/**
 * 摄像头和麦克风权限申请说明回调。
 *
 * <p>向用户说明为什么需要相机与录音权限。</p>
 */
public class CameraMicRationale implements b {

    public CameraMicRationale(TRTCVideoCallActivity activity) {
    }

    @Override
    public void a(g.t.a.c.b chain, List<String> deniedPermissions, boolean isSelf) {
        // The rationale text and button label go with the list of permissions still denied.
        chain.a(
                deniedPermissions,
                "相机与录音权限是程序必须依赖的权限",
                "我已明白"
        );
    }
}
