/*
 * Click handler for the confirm button of the permission explanation dialog: it hides that dialog
 * when present and then hands control back to the splash activity.
 */
package splash.listener;

import android.view.View;

import com.ellera.ft_splash.view.splash.SplashActivity;
import com.ellera.lib_common_ui.view.AppPermissionsExplainDialog;

/**
 * Explain对话框确认按钮点击监听器
 * 处理权限说明对话框的下一步操作
 */
public class ExplainDialogClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public ExplainDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏权限解释对话框
        AppPermissionsExplainDialog explainDialog = activity.permissionsExplainDialog;
        if (explainDialog != null) {
            explainDialog.hide();
        }

        // Called even when explainDialog is null, so the splash flow always moves on to its next
        // step.
        activity.onPermissionsExplained();
    }
}
