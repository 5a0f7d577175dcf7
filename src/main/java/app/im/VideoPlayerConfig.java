/*
 * Configures the DKPlayer video library once, so its video views create players through the
 * platform media player factory.
 */
package app.im;

import android.app.Application;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The video player's global setup (DKPlayer), done once at application start.
 */
public class VideoPlayerConfig {

    /**
     * The instance is created when Holder is first accessed, by the JVM's class initialisation.
     */
    public static class Holder {
        public static final VideoPlayerConfig instance = new VideoPlayerConfig();
    }

    public void initVideoPlayer(Application application) {
        // The built config applies process-wide to the video views created after this call.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build());
    }
}
