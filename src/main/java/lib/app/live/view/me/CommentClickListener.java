package lib.app.live.view.me;

import android.view.View;

import com.ellera.chuangyiyalive.view.me.AppSetupActivity;

/**
 * "Open" on the overlay-permission dialog: the dialog closes and the permission is requested.
 */
public class CommentClickListener implements View.OnClickListener {
    public final AppSetupActivity activity;

    public CommentClickListener(AppSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayPermissionDialog.hide();
        activity.requestOverlayPermission();
    }
}
