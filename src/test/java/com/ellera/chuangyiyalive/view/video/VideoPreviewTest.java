/*
 * Checks that a thumbnail task turns a video's first frame into a non-empty image file and hands
 * its path to a LiveData. It also checks that the task leaves null there for a video with no frame
 * registered in the shadow retriever.
 */
package com.ellera.chuangyiyalive.view.video;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import app.media.ThumbnailTask;

/** A video's first frame becomes a JPEG cover, or none without a frame (AnchorCentreTest plays the picked video in the preview). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPreviewTest {

    @Test
    public void thumbnailIsWrittenFromTheFirstFrameOrNullWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        // the shadow's getFrameAtTime() reads the frame at time 1
        ShadowMediaMetadataRetriever.addFrame("/sdcard/DCIM/clip.mp4", 1, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        MutableLiveData<String> cover = new MutableLiveData<>();

        new ThumbnailTask("/sdcard/DCIM/clip.mp4", app, cover).run();
        // The value is read only after idling the main looper, which runs any work the task queued
        // there.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(cover.getValue()).length() > 0);

        new ThumbnailTask("/sdcard/DCIM/none.mp4", app, cover).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The same LiveData is reused, so null here proves the second run replaced the earlier
        // file path instead of leaving it.
        assertNull(cover.getValue());
    }
}
