/*
 * Only hides the youth-mode prompt; no page opens and no other state changes.
 */
package lib.app.main;

import android.view.View;

import com.ellera.chuangyiyalive.MainActivity;

/**
 * The youth-mode prompt's close button.
 */
public class YouthModeCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public YouthModeCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.youthModelDialog.hide();
    }
}
