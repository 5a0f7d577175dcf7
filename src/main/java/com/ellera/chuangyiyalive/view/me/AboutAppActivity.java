/*
 * Shows an about screen that puts the app's label, version name and icon into the layout and turns
 * taps on its rows into actions. onCreate builds the binding and a MainActivityViewModel, makes
 * the activity the click handler for every row, and then fills the header fields. onClick
 * dispatches on the clicked view's id. The version row observes LiveData from the ViewModel and
 * either shows a toast or opens an update dialog. The two agreement rows open web pages through
 * WebViewImpl.
 */
package com.ellera.chuangyiyalive.view.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityAboutAppLayoutBinding;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_base.ft_webview.service.impl.WebViewImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.view.SingleChoiceDialogView;

import lib.app.live.view.me.SingleChoiceCommentListener;
import lib.base.core.util.AppHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class AboutAppActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Builds an explicit intent for this activity from any context and starts it, passing no
     * extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutAppActivity.class);
        context.startActivity(intent);
    }

    public Activity activity;

    public ActivityAboutAppLayoutBinding binding;

    /**
     * Static, so it is shared by all instances and replaced by each new onCreate; onClick reads it
     * for the version check.
     */
    public static MainActivityViewModel viewModel;

    public SingleChoiceDialogView choiceDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_app_layout);

        // The provider is scoped to this activity, so this is not the same ViewModel instance that
        // other activities get from their own providers.
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // back button
        binding.backLayout.setOnClickListener(this);
        // check version
        binding.checkVersionLayout.setOnClickListener(this);
        // user agreement
        binding.userAgreementLayout.setOnClickListener(this);
        // privacy agreement
        binding.privacyAgreementLayout.setOnClickListener(this);
        // version
        binding.versionLayout.setOnClickListener(this);
        // app logo
        binding.appLogoLayout.setOnClickListener(this);

        // Name and icon are looked up for AppHelper's context package, not through this activity's
        // own context.
        String appName = getAppName(AppHelper.getContext());
        String appVersion = AppHelper.getVersionName();
        int appIconId = getAppIcon();

        binding.setAppName(appName);
        binding.setVersionName(appVersion);
        // When getAppIcon could not read the package info it returns 0, and a zero resource id
        // clears the background rather than setting an image.
        binding.appIcon.setBackgroundResource(appIconId);
    }

    @Override
    public void onClick(View view) {
        // Each branch compares the clicked view's id; a view whose id matches none of them is
        // ignored.
        if(view.getId() == R.id.ll_back) { // back button

            finish();

        } else if(view.getId() == R.id.versionLayout) { // version: no action

        } else if(view.getId() == R.id.checkVersionLayout) { // check version

            // Each tap calls checkAppVersion and observes the returned LiveData with this activity
            // as lifecycle owner. A true value shows the latest_version toast. False builds a new
            // non-cancelable dialog whose confirm action goes to a SingleChoiceCommentListener
            // created with this activity.
            viewModel.checkAppVersion(activity).observe(this, latest -> {
                if (latest) {
                    ToastUtils.showShort(activity.getResources().getString(R.string.latest_version));
                } else {
                    choiceDialog = new SingleChoiceDialogView(activity);
                    choiceDialog.setCancelable(false);
                    choiceDialog.setCommentListener(new SingleChoiceCommentListener(this));
                    choiceDialog.show(getResources().getString(R.string.updating_content));
                }
            });

        } else if(view.getId() == R.id.userAgreementLayout) { // user agreement

            // Both agreement rows use the same WebViewImpl entry and differ only in the page
            // address and the localized title string.
            WebViewImpl.getInstance().startPrivacyActivity(
                    activity,
                    "https://www.company.example/yonghushiyongxieyi/yonghushiyongxieyi.html",
                    getString(R.string.user_agreement));

        } else if(view.getId() == R.id.privacyAgreementLayout) { // privacy agreement

            WebViewImpl.getInstance().startPrivacyActivity(
                    activity,
                    "https://www.company.example/yinsixieyi/yinsixieyi.html",
                    getString(R.string.privacy_agreement));

        }
    }

    /**
     * Returns "" when the package name is empty or the package is not found, and null when
     * getPackageInfo returns null. Otherwise it returns the application label loaded through the
     * package manager, converted to a String.
     */
    private String getAppName(Context context) {
        String packageName = context.getPackageName();
        if(StringUtils.isEmpty(packageName)){
            return "";
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // 获取应用程序的名称。
            return packageInfo == null ? null : packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the icon resource id from the application info of AppHelper's context package. The
     * result stays 0 when the package name is empty, the package is not found, or getPackageInfo
     * returns null.
     */
    private int getAppIcon() {
        int appIcon = 0;

        String packageName = AppHelper.getContext().getPackageName();
        if(!StringUtils.isEmpty(packageName)){

            try {
                PackageInfo packageInfo = AppHelper.getContext().getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    appIcon = packageInfo.applicationInfo.icon;// 获取应用程序图标
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        return appIcon;
    }


}
