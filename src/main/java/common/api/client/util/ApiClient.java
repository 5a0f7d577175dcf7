/*
 * Static helpers for a profile page. getAge and getConstellation split a hyphenated birth string
 * into year, month and day, and return 0 or an empty string for empty input. The request methods
 * send their data through the shared network client with the stored auth headers and wrap the
 * caller's callback in ApiCallback. The two list requests share pageParams for paging.
 */
package common.api.client.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.util.Calendar;

import app.net.callback.Callback;
import app.net.request.RequestParams;
import app.request.ApiCallback;

import static app.network.ApiClient.authHeaders;
import static app.network.ApiClient.post;
import static app.network.ApiClient.request;

/**
 * Profile-page helpers: age and constellation from a "yyyy-MM-dd" birth date, my albums and
 * videos, interactions, click listeners.
 */
public class ApiClient {
    /**
     * Thirteen entries: index m-1 is the sign a month starts in and index m is the one it changes
     * to, so the last entry repeats the first to cover late December.
     */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    // First day of the next sign, per month.
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static int getAge(String birth) {
        if (TextUtils.isEmpty(birth)) {
            return 0;
        }
        String[] parts = birth.split("-");
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // One is subtracted while this year's birthday is still ahead. Born in month 6 on day 15
        // with today in month 3, the result is the year difference minus one; on the birthday
        // itself nothing is subtracted.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    public static String getConstellation(String birth) {
        if (TextUtils.isEmpty(birth)) {
            return "";
        }
        String[] parts = birth.split("-");
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        // Example: month 1 day 25 is compared with SIGN_START_DAYS[0] = 20; 25 is not below 20, so
        // the result is CONSTELLATIONS[1]. Month 12 day 25 reaches index 12.
        return day < SIGN_START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void requestMyVideos(Context context, int page, int pageSize, Callback callback) {
        request("https://api-live.example/api/video/list", pageParams(page, pageSize), authHeaders(), new ApiCallback(context, callback), null);
    }

    public static void requestMyAlbums(Context context, int page, int pageSize, Callback callback) {
        request("https://api-live.example/api/list", pageParams(page, pageSize), authHeaders(), new ApiCallback(context, callback), null);
    }

    public static void sendInteraction(Context context, int oid, int receiveUid, int count, int or, Callback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("oid", oid);
            json.put("receiveUid", receiveUid);
            json.put("count", count);
            json.put("or", or);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("https://api-live.example/api/interaction", json.toString(), authHeaders(), new ApiCallback(context, callback), null);
    }

    /**
     * Puts the page number and size into request parameters; an exception while adding is printed
     * and the parameters built so far are returned.
     */
    private static RequestParams pageParams(int page, int pageSize) {
        RequestParams params = new RequestParams();
        try {
            params.put("pageNumber", page);
            params.put("pageSize", pageSize);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return params;
    }
}
