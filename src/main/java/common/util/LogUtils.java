package common.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import app.net.request.RequestParams;

/**
 * Log-text builders, debug logs and short toasts, and the authorised JSON request start.
 */
public class LogUtils {

    public static StringBuilder message(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    // base followed by the value, e.g. a path and an id.
    public static String buildUrl(String base, Object value) {
        return base + value;
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    // Puts the header key = prefix + token into params and returns the empty JSON body to fill.
    public static JSONObject createJsonBody(String prefix, String token, RequestParams params, String key) {
        params.put(key, prefix + token);
        return new JSONObject();
    }
}
