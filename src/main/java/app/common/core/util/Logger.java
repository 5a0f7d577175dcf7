package app.common.core.util;

import com.blankj.utilcode.util.LogUtils;

/**
 * Leveled logging (utilcode's LogUtils: type 2..7 = Log.VERBOSE..Log.ASSERT) with its own switch.
 */
public class Logger {
    public static final Config config = new Config();

    public static void log(int type, String tag, Object... contents) {
        if (config.logSwitch) {
            LogUtils.log(type, tag, contents);
        }
    }

    public static class Config {
        public boolean logSwitch = true;

        public String tag() {
            return LogUtils.getConfig().getGlobalTag();
        }
    }
}
