package lib.app.main;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.UiMessageUtils;
import com.ellera.chuangyiyalive.MainActivity;

/**
 * Message 1000 (the session expired): logs out and opens the login page.
 */
public class SessionExpiredListener implements UiMessageUtils.UiMessageCallback {
    public final MainActivity activity;

    public SessionExpiredListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull UiMessageUtils.UiMessage message) {
        MainActivity.mainViewModel.logout(activity);
    }
}
