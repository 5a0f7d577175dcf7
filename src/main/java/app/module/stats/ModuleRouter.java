package app.module.stats;

import android.content.Context;

import java.util.Map;

/**
 * Statistics events of the app's modules (e.g. "call_video" when a call cannot be placed). No
 * statistics service is attached, so events are dropped.
 */
public class ModuleRouter {
    public static class Holder {
        public static final ModuleRouter INSTANCE = new ModuleRouter();
    }

    public void navigation(Context context, String event, Map<String, Object> args) {
    }
}
