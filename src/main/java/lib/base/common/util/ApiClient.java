package lib.base.common.util;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * Intent helpers.
 */
public class ApiClient {

    // True when some activity can handle the intent.
    public static boolean canResolve(Intent intent) {
        return intent.resolveActivity(Utils.getApp().getPackageManager()) != null;
    }
}
