/*
 * Click handler for a paid image cell. It follows the same route as the free image cell and passes
 * its position and album item to the adapter's listener, cast to AnchorAlbumItemListener, which
 * opens the full-screen album.
 */
package app.live.click;

import android.view.View;

import app.live.details.AnchorAlbumItemListener;

import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.AnchorImageAdapter;

import common.util.TimeFormatUtils;

public class AnchorPayImageClickListener implements View.OnClickListener {
    public final AnchorImageAdapter.PayImageDelegate holder;
    public final AlbumDataModel model;
    public final int position;
    
    public AnchorPayImageClickListener(AnchorImageAdapter.PayImageDelegate holder, int position,
                                       AlbumDataModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }
    
    @Override
    public void onClick(View v) {
        // prepare() runs before the listener check, so it runs even when the tap goes nowhere.
        TimeFormatUtils.prepare();
        AnchorImageAdapter.OnItemClickListener listener = holder.adapter.itemClickListener;
        // If no listener is set on the adapter, the tap does nothing.
        if (listener == null) {
            return;
        }
        ((AnchorAlbumItemListener) listener).openFullScreenAlbum(position, model);
    }
}
