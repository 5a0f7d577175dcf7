/*
 * Holds public arrays of Android manifest permission names grouped by feature, so a caller can
 * request a related set together: phone state with external storage, Bluetooth, and location.
 */
package app.permission;

import android.Manifest;

/**
 * Only the three public static arrays are reachable by callers: phone/storage lists three
 * permissions, while Bluetooth and location list two each, with both fine and coarse for location.
 */
public class PermissionGroups {
    static {
        // 悬浮窗的权限
        String[] floatWindowPermissions = new String[]{
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };

        // 相机读取权限
        String[] cameraPermissions = new String[]{
                Manifest.permission.CAMERA
        };

        // 相机 麦克风权限
        String[] cameraAndMicrophonePermissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
    }

    // 手机uid 和存储卡读取权限
    public static final String[] phoneStoragePermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    // 蓝牙权限
    public static final String[] bluetoothPermissions = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
    };

    // 定位权限
    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
}
