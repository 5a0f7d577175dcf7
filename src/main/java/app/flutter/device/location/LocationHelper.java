/*
 * Runs a single AMap location fix and reports the outcome to a registered callback as a small map.
 * start builds a fresh client with high-accuracy, once-only options and starts it. The SDK then
 * calls locationListener, which fills the shared params map with city, province, country and a
 * code string, passes it to callback, and calls stop to stop and destroy the client. Because every
 * fix ends by destroying the client, each new fix needs another call to start.
 */
package app.flutter.device.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.ArrayMap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.flutter.device.LocationResultListener;
import com.blankj.utilcode.util.LogUtils;

public class LocationHelper {

    public static LocationHelper instance;
    /**
     * start does not read this field. LocationPermissionListener passes it to start once
     * permission is granted, so it must be set before the permission request, or start receives
     * null.
     */
    public Activity activity;

    public LocationHelper() {}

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
     * One map is reused for every result. The same instance goes to callback each time and is
     * overwritten by the next fix, so a receiver that keeps it must copy the values. It holds the
     * keys city, province and country, plus code, which tells success from failure.
     */
    @SuppressLint("NewApi")
    public ArrayMap<String, Object> params = new ArrayMap<>();

    /**
     * 高德地图 定位类
     */
    public AMapLocationClient client = null;
    /**
     * 高德地图 定位参数类
     */
    public AMapLocationClientOption clientOption = null;

    /**
     * The listener hands each result to its LocationResultListener.onResult.
     */
    public LocationCallback callback;


    public interface LocationCallback extends LocationResultListener {

    }

    public void start(Activity activity) {
        //初始化定位
        LogUtils.log(LogUtils.I, LogUtils.getConfig().getGlobalTag(), new Object[]{"初始化定位sdk"});
        // A new client is created on every call, using the application context of the given
        // activity rather than the activity itself.
        client = new AMapLocationClient(activity.getApplicationContext());
        //设置定位回调监听
        client.setLocationListener(locationListener);

        clientOption = new AMapLocationClientOption();


        if(client != null) {
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一次
            clientOption.setOnceLocation(true);
            clientOption.setOnceLocationLatest(true);
            // The address lookup is needed because the listener reads country, province, city,
            // district and street from the result.
            clientOption.setNeedAddress(true);
            // 设置是否允许模拟位置
            clientOption.setMockEnable(true);
            // 设置定位参数
            client.setLocationOption(clientOption);
            // 停止定位
            client.stopLocation();
            //开始定位
            client.startLocation();
        }
    }


    /**
     * 高德地图回调 定位结果
     */
    public AMapLocationListener locationListener  = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result skips both branches, so callback gets nothing, yet the client is still
            // stopped below.
            if (aMapLocation != null) {
                // An error code of 0 means success; any other value goes to the else branch.
                if (aMapLocation.getErrorCode() == 0) {
                    String streetNumber = aMapLocation.getStreetNum(); // 门牌信息
                    String nation = aMapLocation.getCountry(); // 国家信息
                    String province = aMapLocation.getProvince(); //获取省信息
                    String city = aMapLocation.getCity();//城市信息
                    String district = aMapLocation.getDistrict();//城区信息
                    String streetInfo = aMapLocation.getStreet();//街道信息
                    LogUtils.log(LogUtils.E, "DemoApp", new Object[]{"获取国家:" + nation});
                    LogUtils.log(LogUtils.E, "DemoApp", new Object[]{"获取省份:" + province});
                    LogUtils.log(LogUtils.E, "DemoApp", new Object[]{"获取城市:" + city});
                    LogUtils.log(LogUtils.E, "DemoApp", new Object[]{"获取区县:" + district});
                    LogUtils.log(LogUtils.E, "DemoApp", new Object[]{"获取街道信息:" + streetInfo});
                    LogUtils.log(LogUtils.E, "DemoApp", new Object[]{"获取详细地址信息:" + streetNumber});

                    // The map is cleared first so that nothing from an earlier fix remains. On
                    // success, code is the string "0".
                    params.clear();
                    params.put("city", city);
                    params.put("province", province);
                    params.put("country", nation);
                    params.put("code", "0");
                    if (callback != null) {
                        callback.onResult(params);
                    }
                } else {
                    // The error path writes the same four keys with empty place names and the
                    // numeric error code as a string. For example, code 12 becomes "12", so
                    // callers tell success from failure by code.
                    params.put("city", "");
                    params.put("province", "");
                    params.put("country", "");
                    params.put("code", aMapLocation.getErrorCode()+"");
                    if (callback != null) {
                        callback.onResult(params);
                    }
                    LogUtils.log(LogUtils.E, "DemoApp", new Object[]{new StringBuilder("AmapError location Error, ErrCode:")
                            .append(aMapLocation.getErrorCode()).append(", errInfo:")
                            .append(aMapLocation.getErrorInfo()).toString()});
                }

            }
            // This runs after every delivery, including a null result, so each start yields at
            // most one callback before the client is destroyed.
            stop();
        }
    };

    /**
     * Requires start to have run, since client is only assigned there. It stops and then destroys
     * that client, and start builds a new one rather than reusing it.
     */
    public void stop() {
        LogUtils.log(LogUtils.E, "DemoApp", new Object[]{"销毁本地定位服务"});
        client.stopLocation();
        client.onDestroy();
    }
}
