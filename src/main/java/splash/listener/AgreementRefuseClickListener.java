/*
 * Click handler for the refuse button of the splash screen's user agreement dialog: it hides that
 * dialog and then ends the whole process with System.exit(0).
 */
package splash.listener;

import android.view.View;

import com.ellera.ft_splash.view.splash.SplashActivity;
import com.ellera.lib_common_ui.view.UserAgreementDialogView;

/**
 * 用户协议对话框拒绝按钮点击监听器
 * 当用户拒绝协议时，应用将退出
 */
public class AgreementRefuseClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public AgreementRefuseClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏用户协议对话框
        UserAgreementDialogView agreementDialog = activity.userAgreementDialog;
        // The null check keeps the exit reachable even when the agreement dialog was never
        // assigned.
        if (agreementDialog != null) {
            agreementDialog.hide();
        }

        // 拒绝用户协议，退出应用
        System.exit(0);
    }
}
