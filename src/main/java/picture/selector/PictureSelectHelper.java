/*
 * Singleton that asks for storage and camera permissions through PermissionX and, once every one
 * is granted, opens a PictureSelector gallery or camera chosen by an integer type.
 * checkPermissionAndSelect builds the request with two rationale callbacks and puts the selection
 * arguments in a PictureSelectPermissionCallback, which calls selectMediaAfterPermission and then
 * openPictureSelector. The selector opens on whatever activity is on top at that moment, and its
 * result or cancel goes to the caller's PictureResultCallback. The selectedMedia list is shared by
 * every type and passed in as the preselection each time.
 */
package picture.selector;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PictureSelectHelper {
    /**
     * Public and never written by this class, so it holds only what callers put in it; the same
     * list instance goes to every selector opened.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * All three are always requested together, so denying any one of them blocks the gallery types
     * as well as the camera.
     */
    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * The instance is created once, when this holder class is first loaded, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final PictureSelectHelper instance = new PictureSelectHelper();
    }

    private PictureSelectHelper() {
    }

    /**
     * Entry point used by PictureSelectPermissionCallback once every permission is granted; it
     * adds no checks of its own and just forwards.
     */
    public static void selectMediaAfterPermission(PictureSelectHelper helper, int type, int maxSelectNum, PictureResultCallback callback) {
        helper.openPictureSelector(type, maxSelectNum, callback);
    }

    public static PictureSelectHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The context must be a FragmentActivity, because PermissionX is initialized with it; any
     * other context fails the cast with ClassCastException. The method returns before the user
     * answers, and the selection happens later through the callback.
     */
    public void checkPermissionAndSelect(Context context, int type, int maxSelectNum, PictureResultCallback resultCallback) {
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        List<String> permissions = new ArrayList<>(Arrays.asList(requiredPermissions));
        PermissionBuilder request = PermissionX.init(fragmentActivity).permissions(permissions);
        // Both rationale callbacks are attached before request() is called, so they are in place
        // when the prompt starts.
        request.onExplainRequestReason(new CameraPermissionRationale(this));
        request.onForwardToSettings(new PermissionSettingsRationale(this));
        // The selection arguments travel inside the callback object, because they are needed only
        // after the user answers.
        request.request(new PictureSelectPermissionCallback(this, type, maxSelectNum, resultCallback, context));
    }

    /**
     * type picks the mode: 0 opens the image gallery for one cropped, compressed picture; 1 opens
     * the camera for one cropped, compressed photo; 2 opens the image gallery for up to
     * maxSelectNum pictures with no crop or compression; 3 does the same for videos. Any other
     * value opens nothing, and the callback is never called. maxSelectNum is read only for types 2
     * and 3.
     */
    public final void openPictureSelector(final int type, int maxSelectNum, final PictureResultCallback callback) {
        if (type == 0) {
            // The top activity from ActivityUtils is used, not the context given for the
            // permission check, so the selector attaches to whichever activity is in front now.
            PictureSelectionModel model = PictureSelector.create(ActivityUtils.getTopActivity()).openGallery(PictureMimeType.ofImage());
            // Fixed at one whatever maxSelectNum is, to match single selection mode.
            model.maxSelectNum(1);
            model.isWeChatStyle(true);
            model.selectionMode(PictureConfig.SINGLE);
            model.previewImage(true);
            model.isCamera(false);
            model.enableCrop(true);
            model.compress(true);
            model.compressFocusAlpha(true);
            model.minimumCompressSize(200);
            model.isAndroidQTransform(true);
            model.isZoomAnim(true);
            model.imageFormat("image/png");
            model.synOrAsy(true);
            // The 1:1 ratio, together with freeStyleCropEnabled(false) below, keeps the crop box
            // square.
            model.withAspectRatio(1, 1);
            model.freeStyleCropEnabled(false);
            model.circleDimmedLayer(false);
            model.showCropFrame(true);
            model.showCropGrid(false);
            // Passes the shared list as the current selection, so media already in it appear
            // preselected.
            model.selectionMedia(selectedMedia);
            model.cropImageWideHigh(500, 500);
            model.rotateEnabled(false);
            model.scaleEnabled(true);
            model.isDragFrame(false);
            model.loadImageEngine(PictureImageEngine.getInstance());
            // The listener passes on the library's result list or cancel unchanged; the null
            // checks let a caller pass null and ignore the outcome.
            model.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> list) {
                    if (callback != null) {
                        callback.onResult(list);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        } else if (type == 1) {
            // openCamera goes straight to taking a photo instead of showing the gallery; every
            // other setting matches type 0.
            PictureSelectionModel model = PictureSelector.create(ActivityUtils.getTopActivity()).openCamera(PictureMimeType.ofImage());
            model.maxSelectNum(1);
            model.isWeChatStyle(true);
            model.selectionMode(PictureConfig.SINGLE);
            model.previewImage(true);
            model.isCamera(true);
            model.enableCrop(true);
            model.compress(true);
            model.compressFocusAlpha(true);
            model.minimumCompressSize(200);
            model.isAndroidQTransform(true);
            model.isZoomAnim(true);
            model.imageFormat("image/png");
            model.synOrAsy(true);
            model.withAspectRatio(1, 1);
            model.freeStyleCropEnabled(false);
            model.circleDimmedLayer(false);
            model.showCropFrame(true);
            model.showCropGrid(false);
            model.selectionMedia(selectedMedia);
            model.cropImageWideHigh(500, 500);
            model.rotateEnabled(false);
            model.scaleEnabled(true);
            model.isDragFrame(false);
            model.loadImageEngine(PictureImageEngine.getInstance());
            model.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> list) {
                    if (callback != null) {
                        callback.onResult(list);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        } else if (type == 2) {
            PictureSelectionModel model = PictureSelector.create(ActivityUtils.getTopActivity()).openGallery(PictureMimeType.ofImage());
            // Here the caller's maxSelectNum is the limit, together with multiple selection mode.
            model.maxSelectNum(maxSelectNum);
            model.isWeChatStyle(true);
            model.selectionMode(PictureConfig.MULTIPLE);
            model.previewImage(true);
            model.isCamera(false);
            // Crop and compression are off, so picked images come back without the square crop
            // that types 0 and 1 apply.
            model.enableCrop(false);
            model.compress(false);
            model.isAndroidQTransform(true);
            model.isZoomAnim(true);
            model.imageFormat("image/png");
            model.synOrAsy(true);
            model.withAspectRatio(1, 1);
            model.freeStyleCropEnabled(false);
            model.circleDimmedLayer(false);
            model.showCropFrame(true);
            model.showCropGrid(false);
            model.selectionMedia(selectedMedia);
            model.minimumCompressSize(200);
            model.cropWH(500, 500);
            model.rotateEnabled(false);
            model.scaleEnabled(true);
            model.isDragFrame(false);
            model.loadImageEngine(PictureImageEngine.getInstance());
            model.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> list) {
                    if (callback != null) {
                        callback.onResult(list);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        } else if (type == 3) {
            // Same settings as type 2, except that the gallery lists videos instead of images.
            PictureSelectionModel model = PictureSelector.create(ActivityUtils.getTopActivity()).openGallery(PictureMimeType.ofVideo());
            model.maxSelectNum(maxSelectNum);
            model.isWeChatStyle(true);
            model.selectionMode(PictureConfig.MULTIPLE);
            model.previewImage(true);
            model.isCamera(false);
            model.enableCrop(false);
            model.compress(false);
            model.isAndroidQTransform(true);
            model.isZoomAnim(true);
            model.imageFormat("image/png");
            model.synOrAsy(true);
            model.withAspectRatio(1, 1);
            model.freeStyleCropEnabled(false);
            model.circleDimmedLayer(false);
            model.showCropFrame(true);
            model.showCropGrid(false);
            model.selectionMedia(selectedMedia);
            model.minimumCompressSize(200);
            model.cropWH(500, 500);
            model.rotateEnabled(false);
            model.scaleEnabled(true);
            model.isDragFrame(false);
            model.loadImageEngine(PictureImageEngine.getInstance());
            model.forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> list) {
                    if (callback != null) {
                        callback.onResult(list);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }
    }

    /**
     * Caller-side result hook: onResult gets the list the library returned, and onCancel fires
     * when the user leaves without choosing; neither fires when the permissions are denied.
     */
    public interface PictureResultCallback {
        void onResult(List<LocalMedia> list);
        void onCancel();
    }
}
