/*
 * Handles taps on the two links in the agreement dialog's text: position 0 opens the user
 * agreement page and position 1 the privacy policy page, both in the in-app web page started
 * through WebViewImpl. The title for each comes from a string resource.
 */
package splash.listener;

import com.ellera.chuangyiyalive.R;
import com.ellera.ft_splash.view.splash.SplashActivity;
import com.ellera.lib_base.ft_webview.service.impl.WebViewImpl;
import com.ellera.lib_common_ui.view.UserAgreementDialogView;

import common.util.TimeFormatUtils;

/**
 * 用户协议文本点击监听器
 * 处理用户协议和隐私协议的点击跳转
 */
public class AgreementTextClickListener implements UserAgreementDialogView.OnTextClickListener {
    public final SplashActivity activity;

    public AgreementTextClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickListener(int position) {
        // Only 0 and 1 are handled; any other position does nothing. The TimeFormatUtils.prepare
        // call made before each page opens has no effect.
        if (position == 0) {
            // 点击用户协议
            TimeFormatUtils.prepare();
            // activity.context, not the activity itself, is passed to start the page.
            WebViewImpl.getInstance().startPrivacyActivity(activity.context,
                    "https://www.app-vendor.example/yonghushiyongxieyi/yonghushiyongxieyi.html",
                    activity.getString(R.string.user_title));
        } else if (position == 1) {
            // 点击隐私协议
            TimeFormatUtils.prepare();
            WebViewImpl.getInstance().startPrivacyActivity(activity.context,
                    "https://www.app-vendor.example/yinsixieyi/yinsixieyi.html",
                    activity.getString(R.string.privacy_title));
        }
    }
}
