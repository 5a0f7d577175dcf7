/*
 * Carries the arguments of one PhotoPicker.checkAndPick call across the asynchronous permission
 * request and replays them once permission is granted.
 */
package app.picker;

import android.widget.Toast;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.blankj.utilcode.util.ActivityUtils;

public class PhotoPermissionListener implements CheckRequestPermissionsListener {

    public final PhotoPicker picker;
    public final int type;
    public final int maxCount;
    public final PhotoPicker.PickResultListener callback;

    public PhotoPermissionListener(PhotoPicker picker, int type, int maxCount, PhotoPicker.PickResultListener callback) {
        this.picker = picker;
        this.type = type;
        this.maxCount = maxCount;
        this.callback = callback;
    }

    /**
     * Opens the picker with exactly the type, maxCount and callback captured at construction.
     */
    @Override
    public void onAllPermissionOk(Permission[] allPermissions) {
        //已获取权限
        PhotoPicker.pickFor(picker, type, maxCount, callback);
    }

    /**
     * On refusal only a toast is shown on the top activity; the stored callback gets neither
     * onResult nor onCancel.
     */
    @Override
    public void onPermissionDenied(Permission[] refusedPermissions) {
        //提示用户开启权限
        Toast.makeText(ActivityUtils.getTopActivity(), "您需要去应用程序设置里面手动开启权限", Toast.LENGTH_SHORT).show();
    }
}
