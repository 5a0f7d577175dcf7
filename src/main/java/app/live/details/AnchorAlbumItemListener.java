/*
 * Opens the full-screen album from an anchor's album list. It starts at the tapped position and
 * passes the fragment's whole album list. Before the first open, it registers the fragment's
 * InteractionObserver on the "operate_details_album_interaction" bus channel, tied to the
 * fragment's lifecycle.
 */
package app.live.details;

import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.AnchorImageAdapter;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFragment;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFullScreenActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import java.util.ArrayList;

public class AnchorAlbumItemListener implements AnchorImageAdapter.OnItemClickListener {
    public final AnchorAlbumFragment fragment;
    
    public AnchorAlbumItemListener(AnchorAlbumFragment fragment) {
        this.fragment = fragment;
    }
    
    public void openFullScreenAlbum(int position, AlbumDataModel model) {
        // The null check registers the observer only once per fragment instance, so repeated opens
        // do not stack duplicate observers.
        if (fragment.interactionObserver == null) {
            fragment.interactionObserver = fragment.new InteractionObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_details_album_interaction")
                       .observe(fragment, fragment.interactionObserver);
        }
        ArrayList<AlbumDataModel> dataList = fragment.albumList;
        AnchorAlbumFullScreenActivity.start(fragment.getActivity(),
                                            position, dataList);
    }
}
