/*
 * Runs the message settings screen: back, blacklist, clearing cached files, and a switch for
 * answering calls. All four are routed through one onClick. The call switch mirrors the
 * draw-over-other-apps permission: onResume sets it from that permission, and turning it on opens
 * a confirmation dialog whose buttons are handled by listeners that receive this activity. The
 * cache entry opens a second dialog built the same way. clearCache empties the internal cache
 * directory, and the external one as well when external storage is mounted.
 */
package com.ellera.chuangyiyalive.view.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityMessageSetupLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.view.ChoiceDialogView;

import app.message.list.DismissClickListener;
import app.message.list.HideAndCallClickListener;
import app.message.list.HideAndClearCacheClickListener;
import app.message.list.UncheckSwitchClickListener;
import lib.base.core.util.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息设置：黑名单、清除缓存、接听视频通话（需要悬浮窗权限）
 */
public class MessageSetUpActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ActivityMessageSetupLayoutBinding binding;
    public ChoiceDialogView callDialog;
    public ChoiceDialogView dismissDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageSetUpActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_setup_layout);
        binding.backLayout.setOnClickListener(this);
        binding.blackListLayout.setOnClickListener(this);
        binding.clearCacheLayout.setOnClickListener(this);
        // Only clicks are listened for. The checked state a click leaves behind is read inside
        // onClick.
        binding.callSwitch.setOnClickListener(this);

        // 开启接听：确认后去打开悬浮窗权限，取消则关回开关
        callDialog = new ChoiceDialogView(this);
        // Back presses and outside taps cannot dismiss it, so one of its two buttons has to close
        // it.
        callDialog.setCancelable(false);
        callDialog.setCloseListener(new UncheckSwitchClickListener(this));
        callDialog.setCommentListener(new HideAndCallClickListener(this));

        dismissDialog = new ChoiceDialogView(this);
        dismissDialog.setCloseListener(new DismissClickListener(this));
        dismissDialog.setCommentListener(new HideAndClearCacheClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so coming back from the system permission screen shows the
        // current grant. For example, a granted permission leaves the switch checked.
        binding.callSwitch.setChecked(PermissionUtils.isGrantedDrawOverlays());
    }

    @Override
    public void onClick(View view) {
        // The first two branches compare view ids, and the last two compare view instances from
        // the binding.
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.blackListLayout) {
            // A raw map carries the current user's id under the key uid to the blacklist screen
            // opened through FlutterAccessImpl.
            Map map = new HashMap<>();
            map.put("uid", UserManager.getInstance().getUserId());
            FlutterAccessImpl.getInstance().startBlackListActivity(this, map);
        } else if (view == binding.clearCacheLayout) {
            dismissDialog.show(getResources().getString(R.string.clear_chat_cache_tips));
        } else if (view == binding.callSwitch && binding.callSwitch.isChecked()) {
            callDialog.show(getResources().getString(R.string.open_call_floating_window), getResources().getString(R.string.open_call_floating_window_tips));
        }
    }

    /**
     * Public, so code outside this class can run it. A toast confirms when it finishes.
     */
    public void clearCache() {
        AppHelper.clearCache(getCacheDir());
        // The external cache directory is cleared only when external storage reports
        // MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AppHelper.clearCache(getExternalCacheDir());
        }
        ToastUtils.showShort(getResources().getString(R.string.clear_chat_cache_success));
    }
}
