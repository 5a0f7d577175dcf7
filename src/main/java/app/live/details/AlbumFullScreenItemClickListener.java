/*
 * Click handler for a paid item in the full-screen album. It passes its position and album item to
 * the adapter's listener, cast to AlbumFullScreenItemListener, which shows the unlock dialog.
 */
package app.live.details;

import android.view.View;

import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFullScreenAdapter;

import common.util.TimeFormatUtils;

public class AlbumFullScreenItemClickListener implements View.OnClickListener {
    public final AnchorAlbumFullScreenAdapter.PayAlbumDelegate holder;
    public final AlbumDataModel model;
    public final int position;
    
    public AlbumFullScreenItemClickListener(AnchorAlbumFullScreenAdapter.PayAlbumDelegate holder,
                                            int position, AlbumDataModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }
    
    @Override
    public void onClick(View v) {
        // prepare() runs before the null check, so it runs even when no listener is set.
        TimeFormatUtils.prepare();
        AnchorAlbumFullScreenAdapter.OnItemClickListener listener = holder.adapter.itemClickListener;
        // If the adapter has no listener, the tap is ignored.
        if (listener == null) {
            return;
        }
        ((AlbumFullScreenItemListener) listener).showAlbumUnlock(position, model);
    }
}
