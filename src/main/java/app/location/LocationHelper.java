/*
 * Gets a single address-level location fix through the AMap location SDK and reports city,
 * province and country to a callback. A caller sets activity and callback on the shared instance,
 * then calls startLocation. startLocation builds a fresh client whose listener fills the reused
 * params map and passes it on. The same map is handed over on every result, so its contents change
 * with the next fix.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.ArrayMap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import common.util.TimeFormatUtils;
import setup.online.handlers.CityCallback;

public class LocationHelper {


    public static volatile LocationHelper instance;

    /**
     * Double-checked lazy creation; the field is volatile, so no thread sees a partly built
     * instance.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * LocationPermissionCallback reads this to start locating and to show its toast, so it must be
     * set before permissions are requested; a null activity fails in startLocation at
     * getApplicationContext.
     */
    public Activity activity;
    /**
     * The callback must also implement CityCallback, because the listener casts it before calling
     * onCityResult; a null callback simply drops the result.
     */
    public ResultCallback callback;
    public interface ResultCallback {
        void onCityResult(ArrayMap<String, Object> locationMap);
    }

    @SuppressLint("NewApi")
    public ArrayMap<String, Object> params = new ArrayMap<>();

    public AMapLocationClient locationClient = null;

    public AMapLocationClientOption locationOption = null;

    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored, and the callback is not called.
            if (null != aMapLocation) {
                // Error code 0 is the success case; any other code takes the failure branch below.
                if (aMapLocation.getErrorCode() == 0) {

                    String streetNumber = aMapLocation.getStreetNum();
                    String country = aMapLocation.getCountry();
                    String province = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    String district = aMapLocation.getDistrict();
                    String addr = aMapLocation.getStreet();

                    String country1 = "获取国家:" + country;
                    TimeFormatUtils.release();
                    String province1 = "获取省份:" + province;
                    String city1 = "获取城市:" + city;
                    String district1 = "获取区县:" + district;
                    String addr1 = "获取街道信息:" + addr;
                    String streetNumber1 = "获取详细地址信息:" + streetNumber;
                    params.clear();
                    params.put("city", city);
                    params.put("province", province);
                    params.put("country", country);
                    // Code 0 tells the receiver that the three place names come from this fix.
                    params.put("code", 0);
                    if (callback != null) {
                        ((CityCallback) callback).onCityResult(params);
                    }
                } else {
                    // On failure the previous values are overwritten but the map is not cleared
                    params.put("city", "");
                    params.put("province", "null");
                    params.put("country", "null");
                    // The SDK error code is passed on so the receiver can tell failure from
                    // success. For example, a code n arrives as code n, with city empty and
                    // province and country set to the text null.
                    params.put("code", aMapLocation.getErrorCode());
                    if (callback != null) {
                        ((CityCallback) callback).onCityResult(params);
                    }
                    new StringBuilder("AmapError location Error, ErrCode:")
                            .append(aMapLocation.getErrorCode()).append(", errInfo:")
                            .append(aMapLocation.getErrorInfo()).toString();
                    TimeFormatUtils.release();
                }
            }
        }
    };

    public void startLocation(Activity activity) {
        TimeFormatUtils.release();

        // The client of an earlier call is destroyed before a new one replaces it.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // The client is built from the application context, so it does not hold the passed
        // activity.
        locationClient = new AMapLocationClient(activity.getApplicationContext());

        locationClient.setLocationListener(locationListener);

        locationOption = new AMapLocationClientOption();
        if (null != locationClient) {

            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // One fix per start: the client delivers a single result to the listener rather than
            // continuous updates.
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            // Address lookup is required, because the listener reads city, province and country
            // from the result.
            locationOption.setNeedAddress(true);
            locationOption.setMockEnable(true);


            locationClient.setLocationOption(locationOption);

            // Stopping and then starting begins the single request on the new client; the result
            // arrives through locationListener.
            locationClient.stopLocation();

            locationClient.startLocation();
        }
    }
}
