/*
 * Confirm handler for the unlock dialog: it hides the dialog, then either shows the youth-mode
 * toast or starts the unlock request for the captured video. The request's LiveData is observed
 * with the activity as lifecycle owner, and its result goes back to onVideoUnlocked together with
 * the same model.
 */
package app.video.listener;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;

import common.util.TimeFormatUtils;

public class VideoUnlockClickListener implements View.OnClickListener {
    public final VideoSlidePlayActivity activity;
    public final VideoDataModel model;

    public VideoUnlockClickListener(VideoSlidePlayActivity activity, VideoDataModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        activity.unlockDialog.hide();
        // Youth mode blocks unlocking; no loading indicator is shown and no request is made.
        if (MainActivityViewModel.getYouthMode()) {
            MainActivityViewModel.showYouthModeToast(activity.activity);
        } else {
            activity.showLoading();
            activity.showLoading();
            String msg = "开始解锁视频id:" + model.videoId;
            TimeFormatUtils.prepare();
            // The cast to LifecycleOwner fails at runtime if activity.activity does not implement
            // it.
            activity.mainViewModel.unlockVideo(activity.activity, model.giftId, model.videoId, model.uid)
                    .observe((LifecycleOwner) activity.activity, result -> activity.onVideoUnlocked(model, result));
        }
    }
}
