package lib.base.core.util;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The application context, its version and its cache.
 */
public class AppHelper {

    public static Context getContext() {
        return Utils.getApp();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    // Size of the internal and external cache, e.g. "12.5 kb" or "3.2 MB".
    public static String getCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir());
        if (size < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1f kb", size / 1024f);
        }
        return String.format(java.util.Locale.US, "%.1f MB", size / 1024f / 1024f);
    }

    // Deletes everything inside the directory, keeping the directory itself.
    public static void clearCache(File dir) {
        FileUtils.deleteAllInDir(dir);
    }
}
