/*
 * Password confirmation screen. It reads the stored password and a mode number from the intent and
 * binds the layout. The input field is handed to ConfirmPasswordTextWatcher and
 * ConfirmPasswordEditorActionListener, and each of them receives this activity. setPasswordResult
 * sets result code 121, which YouthModelActivity and YouthSetPasswordActivity watch for so they
 * can pass 121 back to their own caller and close.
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
import com.ellera.chuangyiyalive.databinding.ActivityYouthConfirmPasswordLayoutBinding;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_common_ui.base.BaseActivity;

import app.ui.me.ConfirmPasswordEditorActionListener;
import app.ui.me.ConfirmPasswordTextWatcher;
import common.util.TimeFormatUtils;

/**
 * 输入密码确认界面
 */
public class YouthConfirmPasswordActivity extends BaseActivity implements View.OnClickListener {

    public Activity activity;
    public ActivityYouthConfirmPasswordLayoutBinding binding;
    /**
     * Static, so each new instance overwrites this one shared reference in onCreate.
     */
    public static MainActivityViewModel viewModel;
    public String psd;
    /**
     * Mode passed by the opener: YouthModelActivity sends 1 from its cancel button and 2 from its
     * confirm button. 1 is also the default when the extra is absent.
     */
    public int psdType = 1;

    public static void start(Activity context, String psd, int type) {
        Intent intent = new Intent(context, YouthConfirmPasswordActivity.class);
        intent.putExtra("key_psd", psd);
        intent.putExtra("key_psd_type", type);
        // Request code 120 is what YouthModelActivity and YouthSetPasswordActivity check in
        // onActivityResult.
        context.startActivityForResult(intent, 120);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youth_confirm_password_layout);
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MainActivityViewModel.class);
        psd = getIntent().getStringExtra("key_psd");
        psdType = getIntent().getIntExtra("key_psd_type", 1);

        binding.formLayout.setOnClickListener(this);
        binding.passwordInput.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        binding.passwordInput.setOnEditorActionListener(new ConfirmPasswordEditorActionListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    public final void setPasswordResult() {
        Intent intent = new Intent();
        // Result code 121 marks a finished password step, and the intent carries no extras.
        setResult(121, intent);
    }
}
