/*
 * Explanation callback for the permission request. It passes the denied permissions straight to
 * the reason dialog with a fixed message and confirm label. It ignores isSelf and keeps nothing
 * from the activity it receives.
 */
package ui.videocall.listeners;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * 摄像头和麦克风权限申请说明回调。
 *
 * <p>向用户说明为什么需要相机与录音权限。</p>
 */
public class CameraMicRationale implements ExplainReasonCallbackWithBeforeParam {

    public CameraMicRationale(TRTCVideoCallActivity activity) {
    }

    @Override
    public void onExplainReason(ExplainScope chain, List<String> deniedPermissions, boolean isSelf) {
        chain.showRequestReasonDialog(
                deniedPermissions,
                "相机与录音权限是程序必须依赖的权限",
                "我已明白"
        );
    }
}
