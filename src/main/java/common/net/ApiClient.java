/*
 * Static requests about other users: each builds either a url ending in the id or a JSON body,
 * then hands it to the shared network client with authHeaders() and the caller's callback wrapped
 * in ApiCallback. A JSONException while building a body is only printed, and the request is still
 * posted. getSpString reads from PrefsManager.
 */
package common.net;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.net.callback.Callback;
import app.request.ApiCallback;
import common.util.PrefsManager;

import static app.network.ApiClient.authHeaders;
import static app.network.ApiClient.post;
import static app.network.ApiClient.request;

/**
 * Requests about other users, each with the stored token.
 */
public class ApiClient {

    // A user's detail; the body is the BaseMyDetailModel envelope.
    public static void getUserDetail(Context context, int uid, Callback callback) {
        request("https://api.example/api/user/detail/" + uid, null, authHeaders(), new ApiCallback(context, callback), null);
    }

    // type 0 follows the users, -1 unfollows them.
    public static void followUsers(Context context, int type, ArrayList<Integer> uids, Callback callback) {
        JSONObject json = new JSONObject();
        try {
            // The id list becomes a JSON array, so several users are followed or unfollowed in one
            // request.
            json.put("friendBys", new JSONArray(uids));
            json.put("operType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("https://api-live.example/api/operate", json.toString(), authHeaders(), new ApiCallback(context, callback), null);
    }

    /**
     * The four ids and type codes are sent as given, with no checks here.
     */
    public static void reportUser(Context context, int oid, int type, int reportType, int reasonId, Callback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("oid", oid);
            json.put("type", type);
            json.put("reportType", reportType);
            json.put("reasonId", reasonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("https://api.example/api/report", json.toString(), authHeaders(), new ApiCallback(context, callback), null);
    }

    public static void removeFromBlacklist(Context context, int blackUid, Callback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("blackUid", blackUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("https://api-live.site.example/api/user/blacklist/delete", json.toString(), authHeaders(), new ApiCallback(context, callback), null);
    }

    public static String getSpString(Context context, String key) {
        // PrefsManager.init must have run first; a missing key gives an empty string.
        return PrefsManager.getInstance().preferences.getString(key, "");
    }
}
