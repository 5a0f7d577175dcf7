// Stand-in for AMap location's AMapLocationClient, which needs AMap's service and network. On
// startLocation it answers once, on the main thread: without a granted location permission (as
// Android reports it) error 12, else the place the system properties name (defaults in brackets):
// stub.location.country (中国), stub.location.province (广东省), stub.location.city (深圳市),
// stub.location.district (南山区), stub.location.street (科技南路), stub.location.streetNum (1号).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable answer = this::answer;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(answer);
        handler.post(answer);
    }

    public void stopLocation() {
        handler.removeCallbacks(answer);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void answer() {
        AMapLocation location = new AMapLocation("lbs");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.errorCode = 12;
            location.errorInfo = "缺少定位权限";
        } else if (option.needAddress) {
            location.country = System.getProperty("stub.location.country", "中国");
            location.province = System.getProperty("stub.location.province", "广东省");
            location.city = System.getProperty("stub.location.city", "深圳市");
            location.district = System.getProperty("stub.location.district", "南山区");
            location.street = System.getProperty("stub.location.street", "科技南路");
            location.streetNum = System.getProperty("stub.location.streetNum", "1号");
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
