/*
 * Sets the ordinary personal activity's moreDialog field back to null whenever that dialog is
 * dismissed, so each dismissal leaves the field empty.
 */
package app.personal.anchor;

import android.content.DialogInterface;

import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalActivity;

public class OrdinaryDismissListener implements DialogInterface.OnDismissListener {
    public final OrdinaryPersonalActivity activity;

    public OrdinaryDismissListener(OrdinaryPersonalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.moreDialog = null;
    }
}
