/*
 * Click handler for the agree button of the splash screen's user agreement dialog. It hides the
 * activity's agreement dialog and then shows its permission explanation dialog, skipping either
 * one that is null, so the splash flow moves on to the explanation step.
 */
package splash.listener;

import android.view.View;

import com.ellera.ft_splash.view.splash.SplashActivity;
import com.ellera.lib_common_ui.view.AppPermissionsExplainDialog;
import com.ellera.lib_common_ui.view.UserAgreementDialogView;

/**
 * 用户协议对话框同意按钮点击监听器
 * 当用户同意协议后，继续显示权限说明对话框
 */
public class AgreementAgreeClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public AgreementAgreeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏用户协议对话框
        UserAgreementDialogView agreementDialog = activity.userAgreementDialog;
        if (agreementDialog != null) {
            agreementDialog.hide();
        }

        // 同意用户协议，显示权限说明对话框
        AppPermissionsExplainDialog explainDialog = activity.permissionsExplainDialog;
        if (explainDialog != null) {
            explainDialog.show();
        }
    }
}
