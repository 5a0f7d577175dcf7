/*
 * Button click handler that only calls the splash activity's permissionRequester, so the requested
 * permissions and their results are handled there.
 */
package splash.listener;

import android.view.View;

import com.ellera.ft_splash.view.splash.SplashActivity;

/**
 * 权限申请按钮点击监听器
 */
public class PermissionRequestClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public PermissionRequestClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionRequester.request();
    }
}
