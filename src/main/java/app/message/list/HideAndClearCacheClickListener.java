/*
 * Click handler that hides the activity's dismiss dialog and then asks the activity to clear its
 * cache, so the dialog is hidden before the clearing starts.
 */
package app.message.list;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.MessageSetUpActivity;

public class HideAndClearCacheClickListener implements View.OnClickListener {
    public final MessageSetUpActivity activity;

    public HideAndClearCacheClickListener(MessageSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog.hide();
        activity.clearCache();
    }
}
