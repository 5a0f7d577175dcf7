package app.network;

import java.util.Map;

import app.net.request.RequestParams;
import app.request.ApiCallback;
import common.util.PrefsManager;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's requests, all sent through HttpClientHolder.client; each ends in its handler.
 */
public class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    // GET with the query parameters in params and the headers in headers (either may be null).
    public static void request(String url, RequestParams params, RequestParams headers, ApiCallback handler, Object tag) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(urlBuilder.build()), headers, handler, tag);
    }

    // POST of a JSON body ("" sends an empty body).
    public static void post(String url, String json, RequestParams headers, ApiCallback handler, Object tag) {
        send(new Request.Builder().url(url).post(RequestBody.create(json, JSON)), headers, handler, tag);
    }

    // The stored token as the Authorization header.
    public static RequestParams authHeaders() {
        RequestParams headers = new RequestParams();
        headers.put("Authorization", "Bearer " + PrefsManager.getInstance().preferences.getString("Token", ""));
        return headers;
    }

    // File length in bytes, as a decimal string.
    public static String getFileSize(String path) {
        return String.valueOf(new java.io.File(path).length());
    }

    private static void send(Request.Builder builder, RequestParams headers, ApiCallback handler, Object tag) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.params.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        HttpClientHolder.client.newCall(builder.tag(tag).build()).enqueue(handler);
    }

    // 12345 -> "1.2w"; below ten thousand the number itself.
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1fw", count / 10000f);
    }

    // 0 offline, 1 online, 2 busy.
    public static String formatOnlineStatus(int onlineStatus) {
        switch (onlineStatus) {
            case 1:
                return "在线";
            case 2:
                return "忙碌";
            default:
                return "离线";
        }
    }
}
