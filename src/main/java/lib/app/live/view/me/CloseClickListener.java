package lib.app.live.view.me;

import android.view.View;

import com.ellera.chuangyiyalive.view.me.AppSetupActivity;

/**
 * "Not now" on the overlay-permission dialog: the dialog closes and the switch stays off.
 */
public class CloseClickListener implements View.OnClickListener {
    public final AppSetupActivity activity;

    public CloseClickListener(AppSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayPermissionDialog.hide();
        activity.setSwitchChecked(false);
    }
}
