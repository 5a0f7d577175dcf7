/*
 * Sets the anchor details activity's moreDialog field back to null whenever that dialog is
 * dismissed, so each dismissal leaves the field empty.
 */
package app.personal.anchor;

import android.content.DialogInterface;

import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;

public class AnchorDismissListener implements DialogInterface.OnDismissListener {
    public final AnchorDetailsActivity activity;

    public AnchorDismissListener(AnchorDetailsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.moreDialog = null;
    }
}
