/*
 * Runs the settings screen, which shows the cache size, the youth-mode state and the
 * draw-over-other-apps switch, and handles each setting row. onCreate binds the layout, gets a
 * MainActivityViewModel, registers click handlers, shows the cache size and sets the youth switch.
 * onResume reads the overlay permission again on every return, so the switch follows changes made
 * in system settings. Logout and account deletion share a confirmation dialog built by
 * showChoiceDialog, which calls the ViewModel only after the user confirms. onActivityResult
 * refreshes the youth switch when the youth-mode screen reports its result.
 */
package com.ellera.chuangyiyalive.view.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.application.CyyLiveApplication;
import com.ellera.chuangyiyalive.databinding.ActivityAppSetupLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.view.ChoiceDialogView;

import common.util.TimeFormatUtils;
import lib.app.live.view.me.CloseClickListener;
import lib.app.live.view.me.CommentClickListener;
import lib.base.core.util.AppHelper;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppSetupActivity extends BaseActivity implements View.OnClickListener{


    public static void start(Context context) {
        Intent intent = new Intent(context, AppSetupActivity.class);
        context.startActivity(intent);
    }

    public Activity activity;

    public ActivityAppSetupLayoutBinding binding;

    public ChoiceDialogView choiceDialog;
    public ChoiceDialogView overlayPermissionDialog;

    /**
     * Static, so it is replaced by each new instance; the confirmation dialog's listener reads it
     * when it calls logout or logoff.
     */
    public static MainActivityViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        binding = DataBindingUtil.setContentView(this,R.layout.activity_app_setup_layout);

        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MainActivityViewModel.class);

        // back button
        binding.backLayout.setOnClickListener(this);
        // floating window permission
        binding.overlaySwitch.setOnClickListener(this);
        // logoff
        binding.logoffButton.setOnClickListener(this);
        // black list
        binding.blackListLayout.setOnClickListener(this);
        // clear cache
        binding.clearCacheLayout.setOnClickListener(this);
        // youth model
        binding.youthModelLayout.setOnClickListener(this);
        // change logout
        binding.changeLogoutButton.setOnClickListener(this);

        // Any exception while reading the cache size is printed and swallowed. The cache size
        // field then stays unset, but the screen still opens and refreshSwitch still runs.
        try {
            String cacheSize = AppHelper.getCacheSize(activity);
            String message = "获取到当前缓存大小:" + cacheSize;
            TimeFormatUtils.prepare();
            showCacheSize(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


        refreshSwitch();

    }

    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.ll_back) { // back button

            finish();

        } else if(view.getId() == R.id.changeLogoutButton) { // change logout

            TimeFormatUtils.prepare();
            showChoiceDialog(1);

        } else if(view.getId() == R.id.logoffButton) { // logoff

            TimeFormatUtils.prepare();
            showChoiceDialog(2);

        } else if(view.getId() == R.id.blackListLayout) { // black list

            // opens the flutter black list page
            Map map = new HashMap<>();
            // The map sent to the Flutter black list page carries only the current user id, under
            // the key "uid".
            map.put("uid", UserManager.getInstance().getUserId());
            FlutterAccessImpl.getInstance().startBlackListActivity(activity, map);

        } else if(view.getId() == R.id.clearCacheLayout) { // clear cache

            TimeFormatUtils.prepare();
            // 清除缓存
            AppHelper.clearCache(activity.getCacheDir());
            // The internal cache is always cleared, but the external cache only when external
            // storage is mounted, because getExternalCacheDir can return null otherwise.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                AppHelper.clearCache(activity.getExternalCacheDir());
            }
            ToastUtils.showShort(getResources().getString(R.string.clear_cache_success));
            // The size is not measured again after clearing; the label is set to this literal
            // text.
            binding.setCacheSize("0 kb");

        } else if(view.getId() == R.id.youthModelLayout) { // youth model

            TimeFormatUtils.prepare();
            YouthModelActivity.start(activity);

        } else if(view.getId() == R.id.overlaySwitch) { // floating window permission

            // not granted yet: explain first; otherwise open the system overlay settings
            if(!PermissionUtils.isGrantedDrawOverlays()){

                // A new dialog replaces the field on each tap. It cannot be cancelled, and its
                // close and confirm buttons go to CloseClickListener and CommentClickListener,
                // both created with this activity.
                overlayPermissionDialog = new ChoiceDialogView(activity);
                overlayPermissionDialog.setCancelable(false);

                overlayPermissionDialog.setCloseListener(new CloseClickListener(this));
                overlayPermissionDialog.setCommentListener(new CommentClickListener((this)));

                overlayPermissionDialog.show(getResources().getString(R.string.open_floating_window),getResources().getString(R.string.open_floating_window_discription));

            } else {

                openOverlaySettings();

            }


        }
    }

    /**
     * type 1 confirms the account switch (logout) and type 2 confirms account deletion (logoff).
     * For any other value the dialog is built but never shown.
     */
    public final void showChoiceDialog(int type) {

        // Each call replaces choiceDialog with a new dialog. The listeners below read the field
        // when clicked, so they act on whichever dialog was created last.
        choiceDialog = new ChoiceDialogView(activity);
        choiceDialog.setCancelable(false);

        choiceDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceDialog.hide();
            }
        });

        choiceDialog.setCommentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is hidden before the ViewModel call, so it is gone whatever logout
                // or logoff then do.
                choiceDialog.hide();
                if(type == 1) {
                    viewModel.logout(activity);
                } else if(type == 2) {
                    viewModel.logoff(activity);
                }

            }
        });

        // Type 1 uses the single-text show overload; type 2 uses the two-text overload, which adds
        // a second description line.
        if(type == 1) {
            choiceDialog.show(getResources().getString(R.string.change_logout_description));
        } else if(type == 2) {
            choiceDialog.show(getResources().getString(R.string.logoff_description), getResources().getString(R.string.logoff_description_second));
        }

    }

    /**
     * Copies MainActivityViewModel.isYouthMode into the binding's youthState. It runs at creation
     * and again after the youth-mode screen returns with the expected result.
     */
    public final void refreshSwitch() {

        if(MainActivityViewModel.isYouthMode()) {

            binding.setYouthState(true);

        } else {

            binding.setYouthState(false);

        }

    }

    /**
     * Both onResume and the overlay row rely on the same PermissionUtils check.
     */
    public final boolean isOverlayPermissionGranted() {

        return PermissionUtils.isGrantedDrawOverlays();

    }

    /**
     * Targets the system screen for this app's overlay permission through a "package:" URI built
     * from AppHelper's context. queryIntentActivities with MATCH_DEFAULT_ONLY checks that some
     * activity can handle the intent; when none can, the method returns without starting anything,
     * which avoids ActivityNotFoundException. FLAG_ACTIVITY_NEW_TASK is added before launch.
     */
    public void openOverlaySettings() {
        // 创建Intent
        Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

        // 设置Intent的数据
        myIntent.setData(Uri.parse("package:" + AppHelper.getContext().getPackageName()));

        // 检查Intent是否能被处理
        PackageManager packageManager = CyyLiveApplication.instance.getPackageManager();
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(myIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // 如果Intent可以被处理
        if (resInfo.size() > 0) {
            // 添加标志
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 启动Intent
            activity.startActivity(myIntent);
        }
    }

    /**
     * When the permission is already granted, onGranted runs at once. Otherwise the callback goes
     * to PermissionUtils.requestDrawOverlays.
     */
    public final void requestOverlayPermission() {

        // Both outcomes show a toast and then set the switch to match the result, so the switch
        // always mirrors the final permission state.
        PermissionUtils.SimpleCallback callback = new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // 授权成功处理逻辑
                ToastUtils.showShort(getResources().getString(R.string.open_floating_window_ok));
                setSwitchChecked(true);
            }
            @Override
            public void onDenied() {
                // 拒绝授权处理逻辑
                ToastUtils.showShort(getResources().getString(R.string.open_floating_window_no));
                setSwitchChecked(false);
            }
        };

        if (PermissionUtils.isGrantedDrawOverlays()) {
            callback.onGranted();
        } else {
            PermissionUtils.requestDrawOverlays(callback);
        }

    }

    /**
     * Only request code 120 together with result code 121 refreshes the youth switch; every other
     * pair just goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // youth model activity
        if(requestCode == 120 && resultCode == 121) {

            TimeFormatUtils.prepare();

            refreshSwitch();

        }

    }

    /**
     * This runs on first display and on each return, including coming back from the system overlay
     * settings. The switch therefore shows the real permission state rather than the user's last
     * tap on it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(isOverlayPermissionGranted()) {

            TimeFormatUtils.prepare();
            setSwitchChecked(true);

        } else {

            TimeFormatUtils.prepare();
            setSwitchChecked(false);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeFormatUtils.prepare();
    }

    /**
     * Sets the checked state directly on the view rather than through a binding variable.
     */
    public final void setSwitchChecked(boolean isChecked) {

        binding.overlaySwitch.setChecked(isChecked);
    }

    public final void showCacheSize(String cacheSize) {
        binding.setCacheSize(cacheSize);
    }

    
}
