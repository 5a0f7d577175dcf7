/*
 * Click handler for a free video cell. It stores the cell's position and video item and, on a tap,
 * passes them to the adapter's item listener to open the video player. The listener is cast to
 * AnchorVideoItemListener, so the adapter must hold that type.
 */
package app.live.click;

import android.view.View;

import app.live.details.AnchorVideoItemListener;

import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.AnchorVideoListAdapter;

public class AnchorFreeVideoClickListener implements View.OnClickListener {
    public final AnchorVideoListAdapter.FreeVideoDelegate holder;
    public final VideoDataModel model;
    public final int position;

    public AnchorFreeVideoClickListener(AnchorVideoListAdapter.FreeVideoDelegate holder, int position, VideoDataModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        AnchorVideoListAdapter.OnItemClickListener listener = holder.adapter.itemClickListener;
        // If the adapter has no listener, the tap is ignored.
        if (listener == null) {
            return;
        }
        ((AnchorVideoItemListener) listener).openVideoPlayer(position, model);
    }
}
