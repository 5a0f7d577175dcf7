/*
 * Opens the sliding video player from an anchor's video list, with the path chosen by the
 * fragment's tagType. Type 1 passes the list as it is. Type 2 registers an UnlockObserver on the
 * "operate_details_video_interaction" bus channel once, gives each video a new user that carries
 * the anchor's name, and then launches. Any other tagType does nothing.
 */
package app.live.details;

import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.AnchorVideoListAdapter;
import com.ellera.chuangyiyalive.view.live.details.AnchorVideoFragment;
import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import java.util.ArrayList;

public class AnchorVideoItemListener implements AnchorVideoListAdapter.OnItemClickListener {
    public final AnchorVideoFragment fragment;
    
    public AnchorVideoItemListener(AnchorVideoFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Only the position selects the starting item; the full list is always what gets passed on.
     */
    public void openVideoPlayer(int position, VideoDataModel model) {
        if (fragment.tagType == 1) {
            ArrayList<VideoDataModel> dataList = fragment.videoList;
            VideoSlidePlayActivity.launch(fragment.getActivity(),
                    1, 2, position, dataList);
        } else if (fragment.tagType == 2) {
            ArrayList<VideoDataModel> paramList;
            // The observer is registered only once per fragment, even across many taps.
            if (fragment.unlockObserver == null) {
                fragment.unlockObserver = fragment.new UnlockObserver();
                LiveDataBus.Holder.INSTANCE.with("operate_details_video_interaction")
                           .observe(fragment, fragment.unlockObserver);
            }
            paramList = new ArrayList<>();
            // This writes into the models held in fragment.videoList, so each video's existing
            // user is replaced there too. paramList holds the same objects, not copies.
            for (VideoDataModel paramModel : fragment.videoList) {
                VideoDataModel.UserBean userBean = new VideoDataModel.UserBean();
                userBean.nickname = fragment.otherName;
                paramModel.user = userBean;
                paramList.add(paramModel);
            }
            VideoSlidePlayActivity.launch(fragment.getActivity(),
                    2, 2, position, paramList);
        }
    }
}
