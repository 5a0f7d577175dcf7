/*
 * Watches the new-password field and, on every edit that leaves exactly 4 characters, stores them
 * on the activity and opens the confirm screen with type 1; the editor action listener calls the
 * same static submit.
 */
package app.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

import com.ellera.chuangyiyalive.view.me.YouthConfirmPasswordActivity;
import com.ellera.chuangyiyalive.view.me.YouthSetPasswordActivity;

/**
 * A new youth-mode password: once 4 digits are typed, they go to the confirm screen (type 1, turn on).
 */
public class SetPasswordTextWatcher implements TextWatcher {
    public final YouthSetPasswordActivity activity;

    public SetPasswordTextWatcher(YouthSetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false with no side effects for any other length, empty included; only the length is
     * checked, not whether the characters are digits.
     */
    public static boolean submit(YouthSetPasswordActivity activity, String text) {
        if (text.length() != 4) {
            return false;
        }
        activity.psd = text;
        YouthConfirmPasswordActivity.start(activity, text, 1);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        submit(activity, s.toString());
    }
}
