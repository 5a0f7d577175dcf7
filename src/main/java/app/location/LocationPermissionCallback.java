/*
 * Handles the outcome of a location permission request. When every requested permission is granted
 * it starts locating on the helper's activity; otherwise it shows a short toast saying location
 * permission was refused.
 */
package app.location;

import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class LocationPermissionCallback implements RequestCallback {
    public final LocationHelper helper;

    public LocationPermissionCallback(LocationHelper locationHelper) {
        this.helper = locationHelper;
    }

    @Override
    public void onResult(boolean allRight, List<String> rejectedPermissions, List<String> doNotAskAgainPermission) {
        if (allRight) {
            helper.startLocation(helper.activity);
        } else {
            Toast.makeText(helper.activity, "您拒绝了定位权限", Toast.LENGTH_SHORT).show();
        }
    }
}
