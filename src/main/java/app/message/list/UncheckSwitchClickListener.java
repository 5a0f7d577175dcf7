/*
 * Click handler that hides the activity's call dialog and then sets the bound call switch to
 * unchecked.
 */
package app.message.list;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.MessageSetUpActivity;

public class UncheckSwitchClickListener implements View.OnClickListener {
    public final MessageSetUpActivity activity;

    public UncheckSwitchClickListener(MessageSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callDialog.hide();
        activity.binding.callSwitch.setChecked(false);
    }
}
