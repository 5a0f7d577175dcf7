/*
 * Click handler for a paid video cell. It passes its position and video item to the adapter's item
 * listener, which must be an AnchorVideoItemListener, to open the video player the same way a free
 * video does.
 */
package app.live.click;

import android.view.View;

import app.live.details.AnchorVideoItemListener;

import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.AnchorVideoListAdapter;

public class AnchorPayVideoClickListener implements View.OnClickListener {
    public final AnchorVideoListAdapter.PayVideoDelegate holder;
    public final VideoDataModel model;
    public final int position;

    public AnchorPayVideoClickListener(AnchorVideoListAdapter.PayVideoDelegate holder, int position, VideoDataModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        AnchorVideoListAdapter.OnItemClickListener listener = holder.adapter.itemClickListener;
        // If the adapter has no listener, the tap is ignored.
        if (listener == null) {
            return;
        }
        ((AnchorVideoItemListener) listener).openVideoPlayer(position, model);
    }
}
