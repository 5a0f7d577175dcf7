/*
 * Runs the same youth-mode password check as the text watcher when the keyboard action fires, and
 * adds a prompt toast only when check returns false, that is when the text is not exactly 4
 * characters.
 */
package app.ui.me;

import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.me.YouthConfirmPasswordActivity;

/**
 * The keyboard's done key on the password check: short of 4 digits it asks for them.
 */
public class ConfirmPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final YouthConfirmPasswordActivity activity;

    public ConfirmPasswordEditorActionListener(YouthConfirmPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!ConfirmPasswordTextWatcher.check(activity, v.getText().toString())) {
            ToastUtils.showShort(activity.getString(R.string.youth_password_input));
        }
        // Returning true consumes every editor action, so no default keyboard handling follows.
        return true;
    }
}
