package com.ellera.chuangyiyalive.view.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.media.ThumbnailTask;
import xyz.doikki.videoplayer.player.VideoView;

/** B19: a picked local video plays in the preview; B20: a video's first frame becomes a JPEG cover. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPreviewTest {

    @Test
    public void previewPlaysTheLocalFileAndATapCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///sdcard/DCIM/clip.mp4"), new ShadowMediaPlayer.MediaInfo(8000, 0));

        VideoPreviewActivity.start(caller, "/sdcard/DCIM/clip.mp4", "小鹿", "海边");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(VideoView.STATE_PLAYING, preview.videoView.getCurrentPlayState());
        preview.binding.executePendingBindings();
        assertEquals("海边", preview.binding.titleText.getText().toString());
        preview.binding.container.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void thumbnailIsWrittenFromTheFirstFrameOrNullWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        // the shadow's getFrameAtTime() reads the frame at time 1
        ShadowMediaMetadataRetriever.addFrame("/sdcard/DCIM/clip.mp4", 1, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        MutableLiveData<String> cover = new MutableLiveData<>();

        new ThumbnailTask("/sdcard/DCIM/clip.mp4", app, cover).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(cover.getValue()).length() > 0);

        new ThumbnailTask("/sdcard/DCIM/none.mp4", app, cover).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cover.getValue());
    }
}
