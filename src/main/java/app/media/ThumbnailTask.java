/*
 * Posts its result with postValue, which may be called from a background thread. The JPEG goes to
 * the app's own Pictures directory under scoped storage on Android Q and later, and otherwise to
 * the public Downloads directory, named by the current time in milliseconds.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Grabs a representative frame from the video, writes it as a JPEG and posts the file path, or
 * null when no frame is available or the file cannot be written, to liveData.
 */
public final class ThumbnailTask implements Runnable {

    public final String videoUrl;
    public final Context context;
    public final MutableLiveData liveData;

    public ThumbnailTask(String videoUrl, Context context, MutableLiveData liveData) {
        this.videoUrl = videoUrl;
        this.context = context;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoUrl);
        // With no time argument the retriever picks the frame itself; a null result skips writing
        // and posts null.
        Bitmap frameAtTime = media.getFrameAtTime();
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file = null;
        if (frameAtTime != null) {
            // isExternalStorageLegacy is only checked on Q and later, where it exists; under
            // scoped storage, direct writes to public directories are blocked, so the app-specific
            // directory is used.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if(!dir.exists()) {
                    dir.mkdir();
                }
                try {
                    file = new File(dir.getAbsolutePath(), System.currentTimeMillis() + ".jpeg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("StreamApp", "Android Q 创建路径:" + file);
            } else {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        System.currentTimeMillis() + ".jpeg");
            }

            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                // Quality 100 is the top of the 0 to 100 JPEG quality scale.
                frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // The file is missing or partial, so observers get null as when there is no frame.
                file = null;
            }
            // A successful write posts the full path of the file named from the current
            // milliseconds plus ".jpeg"; a failed write posts null.
            liveData.postValue(file == null ? null : file.toString());
        } else {
            liveData.postValue(null);
        }
    }
}
