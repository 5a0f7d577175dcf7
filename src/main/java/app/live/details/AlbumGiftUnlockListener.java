/*
 * Runs the gift unlock for one album item. It hides the unlock dialog, shows a loading view that
 * cannot be cancelled, and asks the activity's view model to unlock using the item's gift, album
 * and user ids. The returned LiveData is observed with the activity as lifecycle owner, and each
 * result goes to activity.onAlbumUnlocked with the same position and model.
 */
package app.live.details;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFullScreenActivity;
import com.ellera.lib_common_ui.view.LoadingView;

import common.util.TimeFormatUtils;

public class AlbumGiftUnlockListener implements View.OnClickListener {
    public final AnchorAlbumFullScreenActivity activity;
    public final AlbumDataModel model;
    public final int position;
    
    public AlbumGiftUnlockListener(AnchorAlbumFullScreenActivity activity,
                                   int position, AlbumDataModel model) {
        this.activity = activity;
        this.position = position;
        this.model = model;
    }
    
    @Override
    public void onClick(View v) {
        activity.unlockDialog.hide();
        TimeFormatUtils.prepare();
        // The loading view is created once and reused by later unlocks on the same activity.
        if (activity.loadingView == null) {
            activity.loadingView = new LoadingView(activity.context);
            activity.loadingView.setCancelable(false);
        }
        activity.loadingView.show(activity.getResources().getString(R.string.unlocking));
        // activity.context is cast to LifecycleOwner, so it must be the activity itself. Each
        // click adds a new observer to the LiveData that this call returns.
        activity.viewModel.unlockAlbum(
                activity.context, model.giftId,
                model.albumId, model.uid
        ).observe((LifecycleOwner) activity.context, result -> activity.onAlbumUnlocked(position, model, result));
    }
}
