package app.video.listener;

import com.ellera.chuangyiyalive.view.video.VideoCoverListFragment;
import com.ellera.chuangyiyalive.view.video.adapter.VideoAdapter;

/**
 * Holds the fragment but overrides nothing, so it relies on the interface's defaults.
 */
public class VideoCoverAdapterListener implements VideoAdapter.ItemClickListener {
    public final VideoCoverListFragment fragment;

    public VideoCoverAdapterListener(VideoCoverListFragment fragment) {
        this.fragment = fragment;
    }

}
