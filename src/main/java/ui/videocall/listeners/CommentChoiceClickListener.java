/*
 * Comment choice on the choice dialog. It calls setCallStatus with both flags false, which is the
 * opposite of the close choice, hides the dialog and then opens the wallet screen with argument 1.
 */
package ui.videocall.listeners;

import android.view.View;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;
import com.ellera.lib_base.ft_home.service.impl.HomeImpl;

/**
 * 评论选项点击监听器。
 *
 * <p>点击评论按钮时，更新媒体状态后隐藏选择弹窗，
 * 并跳转至钱包页面。</p>
 */
public class CommentChoiceClickListener implements View.OnClickListener {
    private final TRTCVideoCallActivity activity;

    public CommentChoiceClickListener(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TRTCVideoCallActivity.setCallStatus(activity, false, false);
        activity.mDialogView.hide();
        HomeImpl.getInstance().startWalletActivity(activity.activity, 1);
    }
}
