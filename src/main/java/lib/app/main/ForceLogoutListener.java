/*
 * Any message delivered here finishes the held activity. The message's contents are not read.
 */
package lib.app.main;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.UiMessageUtils;
import com.ellera.chuangyiyalive.MainActivity;

/**
 * Message 1001 (sent by logout): the main screen closes.
 */
public class ForceLogoutListener implements UiMessageUtils.UiMessageCallback {
    public final MainActivity activity;

    public ForceLogoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull UiMessageUtils.UiMessage message) {
        activity.finish();
    }
}
