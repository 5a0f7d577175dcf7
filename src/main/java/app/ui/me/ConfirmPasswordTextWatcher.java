package app.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ToastUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.me.YouthConfirmPasswordActivity;

import common.util.PrefsManager;

/**
 * The youth-mode password check: 4 digits equal to the screen's password turn youth mode on
 * (type 1, the password is kept) or off (type 2) and close the screen with result 121; other
 * digits are refused and cleared.
 */
public class ConfirmPasswordTextWatcher implements TextWatcher {
    public final YouthConfirmPasswordActivity activity;

    public ConfirmPasswordTextWatcher(YouthConfirmPasswordActivity activity) {
        this.activity = activity;
    }

    public static boolean check(YouthConfirmPasswordActivity activity, String text) {
        if (text.length() != 4) {
            return false;
        }
        if (!text.equals(activity.psd)) {
            ToastUtils.showShort(activity.getString(R.string.youth_password_error));
            activity.binding.passwordInput.setText("");
            return true;
        }
        if (activity.psdType == 1) {
            PrefsManager.getInstance().editor.putString("youth_model_psd", text).commit();
            MainActivityViewModel.setYouthMode(true);
        } else {
            MainActivityViewModel.setYouthMode(false);
        }
        activity.setPasswordResult();
        activity.finish();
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
        check(activity, s.toString());
    }
}
