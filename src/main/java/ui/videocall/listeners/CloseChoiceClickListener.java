/*
 * Close choice on the choice dialog. It calls setCallStatus with both flags true and then hides
 * the dialog, which CameraMicPermissionCallback makes non-cancelable.
 */
package ui.videocall.listeners;

import android.view.View;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

/**
 * 关闭选项点击监听器。
 *
 * <p>点击关闭按钮时，更新媒体状态后隐藏选择弹窗。</p>
 */
public class CloseChoiceClickListener implements View.OnClickListener {
    private final TRTCVideoCallActivity activity;

    public CloseChoiceClickListener(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TRTCVideoCallActivity.setCallStatus(activity, true, true);
        activity.mDialogView.hide();
    }
}
