/*
 * Runnable that starts playback at a fixed list position in the slide player when run, so the
 * start can be deferred by posting it.
 */
package app.video.listener;

import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;

public class VideoSlideScrollRunnable implements Runnable {
    public final VideoSlidePlayActivity activity;
    public final int position;

    public VideoSlideScrollRunnable(VideoSlidePlayActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        VideoSlidePlayActivity.startPlayAt(activity, position);

    }
}
