/*
 * Click handler for a free image cell. It stores the cell's position and album item and, on a tap,
 * passes them to the adapter's item listener to open the full-screen album. That listener is cast
 * to AnchorAlbumItemListener, so the adapter's listener must be of that type.
 */
package app.live.click;

import android.view.View;

import app.live.details.AnchorAlbumItemListener;

import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.AnchorImageAdapter;

import common.util.TimeFormatUtils;

public class AnchorFreeImageClickListener implements View.OnClickListener {
    public final AnchorImageAdapter.FreeImageDelegate holder;
    public final AlbumDataModel model;
    public final int position;
    
    public AnchorFreeImageClickListener(AnchorImageAdapter.FreeImageDelegate holder, int position,
                                        AlbumDataModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }
    
    @Override
    public void onClick(View view) {
        // prepare() runs before the listener check, so it runs even when no listener is set.
        TimeFormatUtils.prepare();
        AnchorImageAdapter.OnItemClickListener listener = holder.adapter.itemClickListener;
        // If no listener is set on the adapter, the tap does nothing.
        if (listener == null) {
            return;
        }
        ((AnchorAlbumItemListener) listener).openFullScreenAlbum(position, model);
    }
}
