/*
 * Click handler that first hides the activity's call dialog and then passes the activity's context
 * to a_2.a.
 */
package app.message.list;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.MessageSetUpActivity;

import g.a.a.u.a_2;

public class HideAndCallClickListener implements View.OnClickListener {
    public final MessageSetUpActivity activity;

    public HideAndCallClickListener(MessageSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callDialog.hide();
        a_2.a(activity.context);
    }
}
