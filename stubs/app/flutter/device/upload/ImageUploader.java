// Stand-in for the app's COS image uploader used by the Flutter device plugin (the COS SDK is not
// served here). Like CosUploader, whose storage it shares, it stores each file's bytes under an
// object name in a folder on this machine and answers the URL, at once on the calling thread.
package app.flutter.device.upload;

import android.content.Context;

import app.upload.CosUploader;

import java.io.File;
import java.io.IOException;

public class ImageUploader {
    private static final ImageUploader INSTANCE = new ImageUploader();

    public interface UploadListener {
        void onProgress(int position, long total, long currentSize);

        void onSuccess(int position, String uploadPath, String imageUrl, String imageName);

        void onFailure(int position);
    }

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    /** Stores the image under the given name. */
    public void uploadNamedImage(Context context, int position, String path, String name, UploadListener listener) {
        upload(position, path, null, name, listener);
    }

    /** Stores the image under a new name in the user's folder. */
    public void uploadUserImage(Context context, int uid, int position, String path, UploadListener listener) {
        upload(position, path, "image/" + uid, null, listener);
    }

    private void upload(int position, String path, String folder, String name, UploadListener listener) {
        String objectName;
        try {
            objectName = name != null ? name : folder + "/" + System.currentTimeMillis() + "_" + new File(path).getName();
            long size = CosUploader.store(path, objectName);
            listener.onProgress(position, size, size);
        } catch (IOException | RuntimeException e) {
            listener.onFailure(position);
            return;
        }
        listener.onSuccess(position, path, CosUploader.urlOf(objectName), objectName);
    }
}
