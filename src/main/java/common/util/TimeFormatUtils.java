/*
 * Static helper whose prepare, release and showLog methods do nothing, so calling them has no
 * effect; it also holds one shared date-time formatter.
 */
package common.util;

import java.text.SimpleDateFormat;

public class TimeFormatUtils {
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public TimeFormatUtils() {
    }

    public static void prepare() {
    }

    public static void release() {
    }

    public static void showLog() {
    }
}
