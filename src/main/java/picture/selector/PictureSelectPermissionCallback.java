/*
 * Carries a pending selection across the asynchronous PermissionX request. It stores the helper,
 * type, maximum count, result callback and context, and when the answer arrives it opens the
 * picture selector only if every requested permission was granted.
 */
package picture.selector;

import android.content.Context;
import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class PictureSelectPermissionCallback implements RequestCallback {
    public final PictureSelectHelper selector;
    public final int type;
    public final int maxCount;
    public final PictureSelectHelper.PictureResultCallback callback;
    public final Context context;

    public PictureSelectPermissionCallback(PictureSelectHelper selector, int type, int maxCount,
                                   PictureSelectHelper.PictureResultCallback callback, Context context) {
        this.selector = selector;
        this.type = type;
        this.maxCount = maxCount;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        // allGranted is false if any one of the storage or camera permissions is refused; in that
        // case only a short toast appears, and the result callback gets neither onResult nor
        // onCancel.
        if (allGranted) {
            PictureSelectHelper.selectMediaAfterPermission(selector, type, maxCount, callback);
        } else {
            Toast.makeText(context, "您拒绝了如下权限：相机权限", Toast.LENGTH_SHORT).show();
        }
    }
}
