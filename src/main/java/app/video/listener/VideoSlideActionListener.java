/*
 * Routes the slide player's row actions to the activity's view model: follow on item click, like
 * or unlike depending on the current like flag, and a purchase check when a paid video pauses.
 * Like results are broadcast by posting the activity's whole videoList on the like/follow bus key,
 * which the cover grid observes.
 */
package app.video.listener;

import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;
import com.ellera.chuangyiyalive.view.video.VideoSlidePlayViewModel;
import com.ellera.chuangyiyalive.view.video.adapter.VideoSlidePlayAdapter;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import common.util.TimeFormatUtils;

public class VideoSlideActionListener implements VideoSlidePlayAdapter.PlayListener {
    public final VideoSlidePlayActivity activity;

    public VideoSlideActionListener(VideoSlidePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, VideoDataModel model) {
        TimeFormatUtils.prepare();
        // A row click here means following the video's author, not opening anything.
        activity.slidePlayViewModel.followUser(activity.activity, model);
    }

    @Override
    public void onItemLike(int position, VideoDataModel model) {
        // An isLike of 0 means not yet liked, so the tap likes; 1 means liked, so it unlikes; any
        // other value is ignored.
        if (model.isLike == 0) {
            //未点赞,当前为点赞操作
            TimeFormatUtils.prepare();
            activity.slidePlayViewModel.likeVideo(activity.activity, model, new VideoSlidePlayViewModel.LikeCallback() {
                @Override
                public void onLikeUpdated(VideoDataModel videoDataModel) {
                    TimeFormatUtils.prepare();
                    LiveDataBus.Holder.INSTANCE.with("operate_video_liked_follow_interaction").postValue(activity.videoList);
                }
            });
        } else if (model.isLike == 1) {
            activity.slidePlayViewModel.unlikeVideo(activity.activity, model, new VideoSlidePlayViewModel.LikeCallback() {
                @Override
                public void onLikeUpdated(VideoDataModel videoDataModel) {
                    TimeFormatUtils.prepare();
                    LiveDataBus.Holder.INSTANCE.with("operate_video_liked_follow_interaction").postValue(activity.videoList);
                }
            });
        }

    }

    @Override
    public void onPaidVideoPause(int position, VideoDataModel model) {
        String msg = "收费视频进行暂停操作,position位置：" + position + " ，视频id为:" + model.videoId;
        TimeFormatUtils.prepare();
        // The activity's timers are cancelled before deciding how the paid pause is handled.
        VideoSlidePlayActivity.cancelTimers(activity);
        // The model is re-read from the activity's list at the same position; if the ids differ,
        // nothing further happens.
        VideoDataModel remoteModel = activity.videoList.get(position);
        if (model.videoId == remoteModel.videoId) {
            //model 与 remoteModel当前表示的是同一个视频
            if (model.hasBuy == 0 && remoteModel.hasBuy == 0) {
                //未购买此视频
                activity.showUnlockDialog(model);
            } else {
                //已购买此视频
                //手动修改 activity.videoList中当前视频的购买状态
                for (VideoDataModel dataModel : activity.videoList) {
                    // Every list entry with the same videoId is marked bought and notified, so
                    // repeated copies of one video in the list all update.
                    if (dataModel.videoId == remoteModel.videoId) {
                        dataModel.setHasBuy(1);
                        dataModel.notifyChange();
                    }
                }
            }
        }
    }
}
