/*
 * Submits the new youth-mode password from the keyboard action through the same path as the text
 * watcher, prompting only when submit returns false because the text is not 4 characters long.
 */
package app.ui.me;

import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.me.YouthSetPasswordActivity;

/**
 * The keyboard's done key on the new password: short of 4 digits it asks for them.
 */
public class SetPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final YouthSetPasswordActivity activity;

    public SetPasswordEditorActionListener(YouthSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!SetPasswordTextWatcher.submit(activity, v.getText().toString())) {
            ToastUtils.showShort(activity.getString(R.string.youth_password_input));
        }
        // True marks each action as handled, whatever the text.
        return true;
    }
}
