/*
 * Handles taps on a video cover by opening VideoSlidePlayActivity at the tapped index with the
 * fragment's full video list. On the first tap it also subscribes the fragment's
 * ListUpdateObserver to the like/follow bus key that the player posts to, bound to the activity's
 * lifecycle.
 */
package app.video.listener;

import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.video.VideoCoverListFragment;
import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;
import com.ellera.chuangyiyalive.view.video.adapter.VideoAdapter;
import com.ellera.lib_common_ui.extention.LiveDataBus;

/**
 * Opens the swipe player at the tapped cover; the grid then follows the player's like and follow
 * changes.
 */
public class VideoCoverAdapterListener implements VideoAdapter.ItemClickListener {
    public final VideoCoverListFragment fragment;

    public VideoCoverAdapterListener(VideoCoverListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, VideoDataModel model) {
        // The observer is created once and stored on the fragment, so later taps do not add more
        // subscriptions to the same bus key.
        if (fragment.listObserver == null) {
            fragment.listObserver = fragment.new ListUpdateObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_video_liked_follow_interaction").observe(fragment.getActivity(), fragment.listObserver);
        }
        VideoSlidePlayActivity.launch(fragment.getActivity(), 2, 1, position, fragment.videos);
    }

}
