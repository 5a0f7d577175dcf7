// Stand-in for the app's Tencent COS (cloud object storage) uploader, whose SDK no registry here
// serves. It stores the file's bytes under an object name in a folder on this machine and answers
// the object's URL, at once on the calling thread. Settings (system properties): stub.cos.dir, the
// folder (default <java.io.tmpdir>/stub-cos); stub.cos.base, the URL the object names are appended
// to (default the folder's file: URL). A file that cannot be read ends in onFailure.
package app.upload;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CosUploader {
    private static final CosUploader INSTANCE = new CosUploader();

    public interface UploadListener {
        void onProgress(int requestCode, long progress, long total);

        void onSuccess(int requestCode, String path, String url, String objectName);

        void onFailure(int requestCode);
    }

    public static CosUploader getInstance() {
        return INSTANCE;
    }

    public void uploadImage(Context context, int uid, int requestCode, String path, UploadListener listener) {
        upload("image/" + uid, requestCode, path, listener);
    }

    public void uploadVideo(Context context, int uid, int requestCode, String path, UploadListener listener) {
        upload("video/" + uid, requestCode, path, listener);
    }

    private void upload(String folder, int requestCode, String path, UploadListener listener) {
        String objectName;
        try {
            objectName = folder + "/" + System.currentTimeMillis() + "_" + new File(path).getName();
            long size = store(path, objectName);
            listener.onProgress(requestCode, size, size);
        } catch (IOException | RuntimeException e) {
            listener.onFailure(requestCode);
            return;
        }
        listener.onSuccess(requestCode, path, urlOf(objectName), objectName);
    }

    /** Copies the file at path to the object name in the storage folder; returns its size. */
    public static long store(String path, String objectName) throws IOException {
        File target = new File(folder(), objectName);
        target.getParentFile().mkdirs();
        Files.copy(new File(path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target.length();
    }

    private static File folder() {
        return new File(System.getProperty("stub.cos.dir", new File(System.getProperty("java.io.tmpdir"), "stub-cos").getPath()));
    }

    /** The URL under which a stored object is answered. */
    public static String urlOf(String objectName) {
        String base = System.getProperty("stub.cos.base");
        if (base == null) {
            base = folder().toURI().toString();
        }
        return base.endsWith("/") ? base + objectName : base + "/" + objectName;
    }
}
