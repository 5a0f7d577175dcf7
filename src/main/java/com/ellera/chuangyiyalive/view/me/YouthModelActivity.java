/*
 * Youth mode screen. It binds whether youth mode is on, then routes the cancel and confirm buttons
 * to the password screens, each opened for result with request code 120. When a child screen
 * returns result code 121, this screen sets 121 on itself and finishes, so the result climbs back
 * to whichever activity started it. The password is read from MainActivityViewModel's static
 * getter each time a button is pressed.
 */
package com.ellera.chuangyiyalive.view.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityYouthModelLayoutBinding;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_common_ui.base.BaseActivity;

import common.util.TimeFormatUtils;

/**
 * 青少年模式
 */
public class YouthModelActivity extends BaseActivity implements View.OnClickListener {

    public Activity activity;
    public ActivityYouthModelLayoutBinding binding;
    public static MainActivityViewModel viewModel;

    public static void start(Activity context) {
        Intent intent = new Intent(context, YouthModelActivity.class);
        context.startActivityForResult(intent, 120);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youth_model_layout);
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MainActivityViewModel.class);

        binding.contentLayout.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // Set once per creation from the static youth-mode flag.
        if (MainActivityViewModel.isYouthMode()) {
            binding.setIsYouthModel(true);
        } else {
            binding.setIsYouthModel(false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 120/121 pair is forwarded, and any other result leaves this screen open.
        if (requestCode == 120 && resultCode == 121) {
            Intent intent = new Intent();
            setResult(121, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            finish();
        } else if (v.getId() == R.id.cancel_button) {
            // Because equals("1") implies length 1, this reduces to length != 1. For example,
            // "1234" opens the confirm screen in mode 1, while any one-character value such as "1"
            // opens the set-password screen.
            if (MainActivityViewModel.getYouthModePassword().length() != 1
                    && !MainActivityViewModel.getYouthModePassword().equals("1")) {
                String psd = MainActivityViewModel.getYouthModePassword();
                // An empty password has length 0, passes the check above, and stops here without
                // opening a screen.
                if (TextUtils.isEmpty(psd)) {
                    return;
                }
                YouthConfirmPasswordActivity.start(activity, psd, 1);
            } else {
                YouthSetPasswordActivity.start(activity);
            }
        } else if (v.getId() == R.id.confirm_button) {
            // Confirm always goes to the confirm screen in mode 2, as long as a non-empty password
            // is stored.
            String psd = MainActivityViewModel.getYouthModePassword();
            if (TextUtils.isEmpty(psd)) {
                return;
            }
            YouthConfirmPasswordActivity.start(activity, psd, 2);
        }
    }
}
