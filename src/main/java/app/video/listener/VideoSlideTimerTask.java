/*
 * TimerTask that asks the slide player to pause by sending it a pause message; it runs on the
 * Timer's thread, not the UI thread.
 */
package app.video.listener;

import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;

import java.util.TimerTask;

public class VideoSlideTimerTask extends TimerTask {
    public final VideoSlidePlayActivity activity;

    public VideoSlideTimerTask(VideoSlidePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoSlidePlayActivity.sendPauseMessage(activity);

    }
}
