/*
 * Bridges a SoulPermission check to LocationHelper: on grant it starts location with the helper's
 * stored activity, and on refusal it only shows a toast.
 */
package app.flutter.device.location;

import android.widget.Toast;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.blankj.utilcode.util.ActivityUtils;

public class LocationPermissionListener implements CheckRequestPermissionsListener {

    public final LocationHelper helper;

    public LocationPermissionListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAllPermissionOk(Permission[] allPermissions) {
        // Uses helper.activity, which must already be set by the caller.
        helper.start(helper.activity);
    }

    @Override
    public void onPermissionDenied(Permission[] refusedPermissions) {
        // No location callback fires on refusal, so anything waiting for a result gets nothing.
        Toast.makeText(ActivityUtils.getTopActivity(), "您拒绝了定位权限", Toast.LENGTH_SHORT).show();
    }
}
