/*
 * Close button for the full-screen album's unlock dialog. It hides the dialog held on the
 * activity, which AlbumFullScreenItemListener creates before wiring up this listener.
 */
package app.live.details;

import android.view.View;

import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFullScreenActivity;

public class AlbumFullScreenCloseListener implements View.OnClickListener {
    public final AnchorAlbumFullScreenActivity activity;
    
    public AlbumFullScreenCloseListener(AnchorAlbumFullScreenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.unlockDialog.hide();
    }
}
