/*
 * Click handler that hides the activity's dismiss dialog and nothing more; it keeps the activity
 * it was built with.
 */
package app.message.list;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.MessageSetUpActivity;

public class DismissClickListener implements View.OnClickListener {
    public final MessageSetUpActivity activity;

    public DismissClickListener(MessageSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog.hide();
    }
}
