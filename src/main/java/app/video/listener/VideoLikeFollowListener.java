/*
 * Like callback that republishes the slide activity's whole videoList on the like/follow bus key,
 * reaching the activity through the parent action listener; the updated model it receives is
 * ignored and the full list is posted instead.
 */
package app.video.listener;

import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.video.VideoSlidePlayViewModel;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import common.util.TimeFormatUtils;

public class VideoLikeFollowListener implements VideoSlidePlayViewModel.LikeCallback {
    public final VideoSlideActionListener parent;

    public VideoLikeFollowListener(VideoSlideActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLikeUpdated(VideoDataModel videoDataModel) {
        TimeFormatUtils.prepare();
        LiveDataBus.Holder.INSTANCE.with("operate_video_liked_follow_interaction").postValue(parent.activity.videoList);
    }
}
