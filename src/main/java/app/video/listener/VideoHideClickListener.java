/*
 * Click handler that hides the player's unlock dialog and does nothing more, so no unlock request
 * is made.
 */
package app.video.listener;

import android.view.View;

import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;

public class VideoHideClickListener implements View.OnClickListener {
    public final VideoSlidePlayActivity activity;

    public VideoHideClickListener(VideoSlidePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unlockDialog.hide();
    }
}
