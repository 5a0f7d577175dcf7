package app.flutter.device;

import android.util.ArrayMap;

/**
 * What app.flutter.device.location.LocationHelper hands each location result to.
 */
public interface LocationResultListener {
    void onResult(ArrayMap<String, Object> locationMap);
}
