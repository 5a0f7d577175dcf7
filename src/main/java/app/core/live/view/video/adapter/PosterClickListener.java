package app.core.live.view.video.adapter;

import android.view.View;

import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.video.adapter.VideoAdapter;

/**
 * A tap on a video cover: hands its position and video to the adapter's item click listener.
 */
public class PosterClickListener implements View.OnClickListener {
    public final VideoAdapter.VideoItemDelegate delegate;
    public final int position;
    public final VideoDataModel model;

    public PosterClickListener(VideoAdapter.VideoItemDelegate delegate, int position, VideoDataModel model) {
        this.delegate = delegate;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        VideoAdapter.ItemClickListener listener = delegate.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(position, model);
        }
    }
}
