/*
 * Receives a city lookup result from LocationHelper and writes it to the online-setup screen. A
 * code of 0 means success, and the city name is stored and shown. Any other code blanks the
 * displayed location.
 */
package setup.online.handlers;

import android.util.ArrayMap;

import common.util.TimeFormatUtils;
import app.location.LocationHelper;
import com.ellera.ft_chat.view.setup.OnlineStateSetUpActivity;

import common.util.LogUtils;

public class CityCallback implements LocationHelper.ResultCallback {
    public final OnlineStateSetUpActivity activity;

    public CityCallback(OnlineStateSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityResult(ArrayMap<String, Object> locationMap) {
        // The "code" entry must be present and hold an Integer, because the cast unboxes it.
        int code = (int) locationMap.get("code");
        if (code == 0) {
            activity.cityName = (String)locationMap.get("city");
            activity.binding.setLocation(activity.cityName);
        } else {
            LogUtils.message("").append(locationMap.get("code")).toString();
            TimeFormatUtils.prepare();
            // On failure cityName keeps its previous value; only the displayed text is cleared.
            activity.binding.setLocation("");
        }
    }
}
