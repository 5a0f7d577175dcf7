/*
 * Screen for entering a new youth-mode password, opened for result with request code 120. It binds
 * the layout and passes itself to SetPasswordTextWatcher and SetPasswordEditorActionListener,
 * which handle the input field. When a screen it opened returns result code 121, it passes 121 up
 * to its own caller and finishes, so the whole password chain closes together.
 */
package com.ellera.chuangyiyalive.view.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityYouthSetPasswordLayoutBinding;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_common_ui.base.BaseActivity;

import app.ui.me.SetPasswordEditorActionListener;
import app.ui.me.SetPasswordTextWatcher;
import common.util.TimeFormatUtils;

/**
 * 设置密码界面
 */
public class YouthSetPasswordActivity extends BaseActivity implements View.OnClickListener {

    public Activity activity;
    public ActivityYouthSetPasswordLayoutBinding binding;
    public String psd;

    public static void start(Activity context) {
        Intent intent = new Intent(context, YouthSetPasswordActivity.class);
        context.startActivityForResult(intent, 120);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youth_set_password_layout);
        // The view model is fetched but kept only in this local variable, and the static field
        // used by the other youth screens is not touched here.
        MainActivityViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MainActivityViewModel.class);

        binding.submitLayout.setOnClickListener(this);
        binding.passwordInput.addTextChangedListener(new SetPasswordTextWatcher(this));
        binding.passwordInput.setOnEditorActionListener(new SetPasswordEditorActionListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 120 with result 121 is the same pair YouthModelActivity forwards, so each
        // level closes in turn.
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
        }
    }

}
