/*
 * Opens a PictureSelector screen for choosing or shooting images and forwards the outcome to a
 * PickResultListener. checkAndPick requests the camera permission through SoulPermission with a
 * PhotoPermissionListener. Once permission is granted, that listener calls pickFor, which runs
 * pick on the same picker. pick chooses one of three selector setups by type and gives each the
 * shared selectedMedia list as its preselection. The result arrives later through the selector's
 * callback, not as a return value.
 */
package app.picker;

import android.Manifest;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permissions;

import com.blankj.utilcode.util.ActivityUtils;
import picture.selector.PictureImageEngine;

import java.util.ArrayList;
import java.util.List;

public class PhotoPicker {

    /**
     * Passed to all three modes as the initially selected items. It belongs to the single picker
     * instance, so it is common to every caller.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    static {
        // Camera permission list, not used further
        String[] permissions = {Manifest.permission.CAMERA};
    }

    private PhotoPicker() {}

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    public static class OnceHolder {
        public static final PhotoPicker INSTANCE = new PhotoPicker();
    }

    public static PhotoPicker getInstance() {
        return OnceHolder.INSTANCE;
    }

    /**
     * If the permission is refused, PhotoPermissionListener only shows a toast, so callback then
     * receives neither onResult nor onCancel.
     */
    public void checkAndPick(final int type, final int maxCount, final PickResultListener callback) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA), new PhotoPermissionListener(this, type, maxCount, callback));
    }

    /**
     * Static entry used by PhotoPermissionListener after permission is granted; it simply
     * delegates to pick on the given instance.
     */
    public static void pickFor(PhotoPicker picker, int type, int maxCount, PickResultListener callback) {
        picker.pick(type, maxCount, callback);
    }

    /**
     * type selects the mode: 0 is a single gallery pick with a square crop, 1 is a camera shot
     * with a square crop, and 2 is a multiple gallery pick. Any other value matches no case, so no
     * screen opens and callback is never called. callback may be null, in which case the result is
     * dropped.
     */
    public final void pick(final int type, final int maxCount, final PickResultListener callback) {
        switch (type) {
            // single image from the gallery, cropped
            case 0:
                // The selector attaches to whatever activity is on top at call time.
                // withAspectRatio(1, 1) with freeStyleCropEnabled(false) fixes the crop box to a
                // square, and cropImageWideHigh(1000, 1000) asks for a 1000 by 1000 output.
                PictureSelector.create(ActivityUtils.getTopActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxCount)
                        .isWeChatStyle(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(false)
                        .enableCrop(true)
                        .compress(true)
                        .compressFocusAlpha(true)
                        .minimumCompressSize(200)
                        .isAndroidQTransform(true)
                        .isZoomAnim(true)
                        .imageFormat("image/png")
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .selectionMedia(selectedMedia)
                        .cropImageWideHigh(1000, 1000)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .isDragFrame(false)
                        .loadImageEngine(PictureImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> resultList) {
                                // Passes the selector's list straight through without reading it.
                                if (callback != null)
                                    callback.onResult(resultList);
                            }
                            @Override
                            public void onCancel() {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        });
                break;
            // take a photo with the camera, cropped
            case 1:
                // Same settings as case 0 except openCamera and isCamera(true), so the user takes
                // a new photo, which is then cropped to a 1000 by 1000 square.
                PictureSelector.create(ActivityUtils.getTopActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(maxCount)
                        .isWeChatStyle(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .compressFocusAlpha(true)
                        .minimumCompressSize(200)
                        .isAndroidQTransform(true)
                        .isZoomAnim(true)
                        .imageFormat("image/png")
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .selectionMedia(selectedMedia)
                        .cropImageWideHigh(1000, 1000)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .isDragFrame(false)
                        .loadImageEngine(PictureImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> resultList) {
                                if (callback != null) {
                                    callback.onResult(resultList);
                                }
                            }
                            @Override
                            public void onCancel() {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        });
                break;
            // several images from the gallery, no crop or compression
            case 2:
                // Under MULTIPLE selection, maxCount caps how many images the user may choose.
                // Cases 0 and 1 use SINGLE selection instead.
                PictureSelector.create(ActivityUtils.getTopActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxCount)
                        .isWeChatStyle(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(false)
                        .enableCrop(false)
                        .compress(false)
                        .isAndroidQTransform(true)
                        .isZoomAnim(true)
                        .imageFormat("image/png")
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .selectionMedia(selectedMedia)
                        .minimumCompressSize(200)
                        .cropWH(500, 500)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .isDragFrame(false)
                        .loadImageEngine(PictureImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> resultList) {
                                if (callback != null) {
                                    callback.onResult(resultList);
                                }
                            }
                            @Override
                            public void onCancel() {
                                // In every mode, leaving the screen without choosing reaches
                                // onCancel rather than onResult with an empty list.
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Receives the selector outcome: onResult with the chosen LocalMedia items, or onCancel when
     * the user backs out.
     */
    public interface PickResultListener {
        void onResult(List<LocalMedia> result);
        void onCancel();
    }

}
