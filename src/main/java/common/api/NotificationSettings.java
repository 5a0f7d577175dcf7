package common.api;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the app's notification settings (the message list asks the user to allow message
 * notifications).
 */
public class NotificationSettings {

    public static void open(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
