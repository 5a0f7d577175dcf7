/*
 * Decides what a tap on a full-screen album item does. In youth mode it shows a toast and stops.
 * Otherwise it shows the activity's unlock dialog with the item's gift id, with the close button
 * wired to AlbumFullScreenCloseListener and the unlock action wired to AlbumGiftUnlockListener.
 */
package app.live.details;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFullScreenActivity;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFullScreenAdapter;
import com.ellera.lib_common_ui.view.UnlockDialogView;

public class AlbumFullScreenItemListener implements AnchorAlbumFullScreenAdapter.OnItemClickListener {
    public final AnchorAlbumFullScreenActivity activity;
    
    public AlbumFullScreenItemListener(AnchorAlbumFullScreenActivity activity) {
        this.activity = activity;
    }
    
    public void showAlbumUnlock(int position, AlbumDataModel model) {
        // Youth mode is read from the activity's static mainViewModel, which must be set before
        // any tap.
        if (AnchorAlbumFullScreenActivity.mainViewModel.getYouthMode()) {
            AnchorAlbumFullScreenActivity.mainViewModel.showYouthModeToast(activity.context);
            return;
        }
        // The dialog is created once per activity and then reused; with cancelable off, it closes
        // only through its own buttons.
        if (activity.unlockDialog == null) {
            activity.unlockDialog = new UnlockDialogView(activity.context);
            activity.unlockDialog.setCancelable(false);
        }
        // Both listeners are set again on every call because the position and model change with
        // each tap, and the new listeners replace the old ones.
        activity.unlockDialog.setCloseListener(new AlbumFullScreenCloseListener(activity));
        activity.unlockDialog.setCommentListener(new AlbumGiftUnlockListener(activity, position, model));
        activity.unlockDialog.show(
                activity.getResources().getString(R.string.bottom_dialog_unlock_definition),
                activity.getResources().getString(R.string.bottom_dialog_unlock_definition_tips),
                String.valueOf(model.giftId)
        );
    }
}
