package lib.device.system.check;

import android.os.Build;

/**
 * Android version checks.
 */
public class AndroidVersion {

    // Android 10 and later, where a background app may no longer start an activity on its own.
    public static boolean isHighVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
