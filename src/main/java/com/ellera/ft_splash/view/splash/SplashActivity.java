/*
 * Drives the launch screen through dialogs whose listener objects call back into this activity's
 * public members. The agreement dialog is shown in onCreate, followed by onPermissionsExplained,
 * PermissionRequester.request and startCountdown. A Timer runs SplashTimerTask every second, while
 * the main-looper handler counts down on message 0 and calls next. The skip text also calls next,
 * which stops the timer and routes by the stored token.
 */
package com.ellera.ft_splash.view.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_base.ft_home.service.impl.HomeImpl;
import com.ellera.lib_base.ft_login.service.impl.LoginImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.view.AppPermissionsExplainDialog;
import com.ellera.lib_common_ui.view.UserAgreementDialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;

import java.util.Arrays;
import java.util.Timer;

import app.permission.PermissionGroups;
import common.util.PrefsManager;
import splash.explain.PermissionExplainDialog;
import splash.listener.AgreementAgreeClickListener;
import splash.listener.AgreementRefuseClickListener;
import splash.listener.AgreementTextClickListener;
import splash.listener.ExplainDialogClickListener;
import splash.listener.PermissionRequestClickListener;
import splash.listener.SplashTimerTask;

/**
 * 启动页：用户协议 → 权限说明 → 权限申请 → 倒计时（可跳过）→ 无 Token 去登录，否则进首页。
 */
public class SplashActivity extends BaseActivity {

    public Context context;
    public UserAgreementDialogView userAgreementDialog;
    public AppPermissionsExplainDialog permissionsExplainDialog;
    public PermissionExplainDialog permissionExplainDialog;
    public PermissionRequester permissionRequester;
    public TextView jumpText;
    public Timer timer;
    // Seconds left on the countdown; each message 0 takes one off.
    public int countdown = 3;

    /**
     * Bound to the main looper so that the countdown text changes on the UI thread, whichever
     * thread sends the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                countdown--;
                jumpText.setText(countdown + "s 跳过");
                // Example: starting from 3, the ticks show 2s, 1s and 0s, and the third tick
                // reaches 0 and calls next. The test uses <= so that a late tick below zero still
                // leads to next, whose isFinishing check prevents a second launch.
                if (countdown <= 0) {
                    next();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        context = this;
        jumpText = findViewById(R.id.tv_jump);
        jumpText.setOnClickListener(v -> next());

        userAgreementDialog = new UserAgreementDialogView(this);
        // Not cancellable, so the user must agree or refuse before the splash continues.
        userAgreementDialog.setCancelable(false);
        userAgreementDialog.setOnTextClickListener(new AgreementTextClickListener(this));
        userAgreementDialog.setAgreeListener(new AgreementAgreeClickListener(this));
        userAgreementDialog.setRefuseListener(new AgreementRefuseClickListener(this));

        permissionsExplainDialog = new AppPermissionsExplainDialog(this);
        permissionsExplainDialog.setCancelable(false);
        permissionsExplainDialog.setNextListener(new ExplainDialogClickListener(this));

        userAgreementDialog.show();
    }

    // 权限说明之后：列出要申请的权限，点“下一步”申请
    public void onPermissionsExplained() {
        permissionRequester = new PermissionRequester();
        // The dialog lists the same permission group that PermissionRequester requests.
        permissionExplainDialog = new PermissionExplainDialog(this, Arrays.asList(PermissionGroups.phoneStoragePermissions));
        permissionExplainDialog.setDialogCancelable(false);
        permissionExplainDialog.setNextListener(new PermissionRequestClickListener(this));
        permissionExplainDialog.getDialog().show();
    }

    public class PermissionRequester {
        // Whatever is granted, the splash goes on to its countdown.
        public void request() {
            permissionExplainDialog.dismissDialog();
            PermissionX.init(SplashActivity.this)
                    .permissions(PermissionGroups.phoneStoragePermissions)
                    .request((allGranted, grantedList, deniedList) -> startCountdown());
        }
    }

    public void startCountdown() {
        jumpText.setText(countdown + "s 跳过");
        timer = new Timer();
        // The first tick comes after one second, then one every second.
        timer.schedule(new SplashTimerTask(this), 1000, 1000);
    }

    // 倒计时结束或点跳过：没有 Token 去登录页，否则进首页
    public void next() {
        if (timer != null) {
            timer.cancel();
        }
        // Prevents a second navigation when both the skip tap and the last countdown tick reach
        // next.
        if (isFinishing()) {
            return;
        }
        // A missing Token and an empty one are both treated as logged out, through
        // TextUtils.isEmpty.
        String token = PrefsManager.getInstance().preferences.getString("Token", null);
        if (TextUtils.isEmpty(token)) {
            LoginImpl.getInstance().login(this);
        } else {
            HomeImpl.getInstance().startHomeActivity(this);
        }
        finish();
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its task stops firing once the activity is gone, for example after
        // a back press before the countdown ends.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
