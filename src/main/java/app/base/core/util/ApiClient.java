package app.base.core.util;

import android.content.Context;

import com.google.gson.Gson;

import app.net.callback.Callback;
import app.request.ApiCallback;

import static app.network.ApiClient.authHeaders;
import static app.network.ApiClient.request;

/**
 * My own detail, and bean copies.
 */
public class ApiClient {

    // Copies a bean into another class with the same field names.
    public static Object convert(Object source, Class<?> target) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), target);
    }

    // My detail with the stored token; the body is the BaseMyDetailModel envelope.
    public static void fetchMyDetail(Context context, Callback callback) {
        request("https://api.example/api/user/detail", null, authHeaders(), new ApiCallback(context, callback), null);
    }
}
