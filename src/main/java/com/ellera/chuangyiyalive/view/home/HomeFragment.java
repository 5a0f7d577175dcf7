/*
 * Home tab that runs the Bluetooth setup steps before a BLE scan. A button tap requests the
 * Bluetooth permission group, and once all are granted, checkBluetooth checks for an adapter and
 * BLE support. If Bluetooth is off it shows choiceDialog, if location permission is missing it
 * shows locationDialog, and only when every check passes does startBleScan run. Both dialogs are
 * built in onCreateView with listener objects constructed from this fragment, and onDestroy tears
 * down the scan manager and the BLE library.
 */
package com.ellera.chuangyiyalive.view.home;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ellera.chuangyiyalive.R;
import com.ellera.lib_base.ft_login.service.impl.LoginImpl;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.view.ChoiceDialogView;
import com.clj.fastble.BleManager;

import app.ble.BleConnectionManager;
import app.home.click.ConfirmDialogHolder;
import app.home.click.HomeBluetoothClickListener;
import app.home.click.HomeDismissClickListener;
import app.home.click.HomeLocationPermissionClickListener;
import common.util.TimeFormatUtils;
import app.permission.PermissionGroups;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Host activity captured in onCreateView and used for dialogs, toasts and the scan manager; it
     * stays null until then.
     */
    public Activity activity;
    public Button bluetoothButton;
    public TextView loginText;
    public RelativeLayout scanLayout;
    public RelativeLayout connectLayout;
    public RelativeLayout helpLayout;

    public BluetoothAdapter bluetoothAdapter;     //判断蓝牙
    public ConfirmDialogHolder locationDialog;//缺少定位权限时的提示框
    public ChoiceDialogView choiceDialog;//是否打开蓝牙弹层

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not taken from a container.
        View root = inflater.inflate(R.layout.fragment_home_layout, null);
        activity = getActivity();
        bluetoothButton = root.findViewById(R.id.bluetoothButton);
        loginText = root.findViewById(R.id.loginText);
        scanLayout = root.findViewById(R.id.scanLayout);
        connectLayout = root.findViewById(R.id.connectLayout);
        helpLayout = root.findViewById(R.id.helpLayout);

        bluetoothButton.setOnClickListener(this);
        loginText.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
        connectLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);

        //弹出对话框
        choiceDialog = new ChoiceDialogView(activity);
        // Both dialogs are created once per view and cannot be dismissed with back; their listener
        // objects are constructed with this fragment.
        choiceDialog.setCancelable(false);
        choiceDialog.setCloseListener(new HomeDismissClickListener(this));
        choiceDialog.setCommentListener(new HomeBluetoothClickListener(this));

        locationDialog = new ConfirmDialogHolder(activity);
        locationDialog.setCancelable(false);
        locationDialog.setNextListener(new HomeLocationPermissionClickListener(this));

        return root;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bluetoothButton) {//打开蓝牙
            // Permissions come first; the hardware, enable and location checks run only after they
            // are all granted.
            requestBluetoothPermissions();
        }  else if (v.getId() == R.id.loginText){//跳转到登录页轻组件
            // The host activity is finished right after login is launched, so it leaves the back
            // stack.
            LoginImpl.getInstance().login(activity);
            getActivity().finish();
        } else if (v.getId() == R.id.scanLayout){

        } else if (v.getId() == R.id.connectLayout){

        } else if (v.getId() == R.id.helpLayout){

        }
    }

    /**
     *
     * 退出弹出窗口
     */

    public final void showExitDialog(String msg) {
        // The negative button only dismisses the dialog; the positive button dismisses it and
        // finishes the host activity.
        new AlertDialog.Builder(getActivity()).setMessage(msg)
                .setNegativeButton("不", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("退出应用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        }).create().show();
    }

    /**
     * 检测蓝牙是否可用并打开蓝牙
     */
    public void checkBluetooth() {
        TimeFormatUtils.prepare();
        bluetoothAdapter = BleManager.getInstance().getBluetoothAdapter();
        // Checks run in order: no adapter, no BLE feature, Bluetooth off, location permission
        // missing. The first one that fails shows its dialog and stops, so scanning starts only
        // when all four pass.
        if (bluetoothAdapter == null) {
            showExitDialog("本机没有找到蓝牙硬件或驱动!");
        } else {
            if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                showExitDialog("该设备不支持BLE蓝牙!");
            } else {
                // 尝试打开蓝牙
                if (!bluetoothAdapter.isEnabled()) {
                    choiceDialog.show("");
                } else {
                    boolean isHasPermission = hasPermissions(PermissionGroups.locationPermissions);
                    if (!isHasPermission) {
                        //提示开启蓝牙定位权限
                        locationDialog.show();
                    } else {
                        startBleScan();
                    }

                }
            }
        }
    }

    /**
     * Starts the scan once the checks pass; it is reached from checkBluetooth and from a granted
     * location request.
     */
    public void startBleScan() {
        TimeFormatUtils.prepare();
        //可用则开始扫描
        BleConnectionManager.getInstance(activity).startScan();
    }

    /**
     * 销毁的时候，关闭扫描，进行资源的释放工作
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases in order: the scan manager, then every device connection, then the BLE library
        // itself.
        BleConnectionManager.getInstance(activity).destroy();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }


    /**
     * 申请获取蓝牙权限
     */
    public void requestBluetoothPermissions() {
        FragmentActivity hostActivity = getActivity();

        // The permission group array is copied into a mutable list for PermissionX.
        PermissionBuilder request = PermissionX.init(hostActivity).permissions(new ArrayList<>(Arrays.asList(PermissionGroups.bluetoothPermissions)));

        // PermissionX runs the explain callback to show a rationale dialog for permissions that
        // still need asking, and the forward callback to send permanently denied ones to app
        // settings.
        request.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope chain, List<String> needRequestedPermissions, boolean isRejectOnce) {
                chain.showRequestReasonDialog(needRequestedPermissions, "蓝牙权限是程序必须依赖的权限", "我已明白");
            }
        });

        request.onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope chain, List<String> goToSettingPermissions) {
                chain.showForwardToSettingsDialog(goToSettingPermissions, "您需要去应用程序设置里面手动开启权限", "我已明白");
            }
        });

        request.request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
                // Only a full grant continues to checkBluetooth; any denial shows a toast and
                // stops the flow.
                if (allGranted) {
                    checkBluetooth();
                } else {
                    Toast.makeText(activity, "您拒绝了如下权限：蓝牙权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 申请获取定位权限
     */
    public void requestLocationPermissions() {
        // Same steps as requestBluetoothPermissions but for the location group; a full grant goes
        // straight to startBleScan without rerunning the adapter and enable checks.
        FragmentActivity hostActivity = getActivity();

        PermissionBuilder request = PermissionX.init(hostActivity).permissions(new ArrayList<>(Arrays.asList(PermissionGroups.locationPermissions)));

        request.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope chain, List<String> needRequestedPermissions, boolean isRejectOnce) {
                chain.showRequestReasonDialog(needRequestedPermissions, "使用蓝牙功能必须开启定位权限", "我已明白");
            }
        });

        request.onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope chain, List<String> goToSettingPermissions) {
                chain.showForwardToSettingsDialog(goToSettingPermissions, "您需要去应用程序设置里面手动开启权限", "我已明白");
            }
        });

        request.request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
                if (allGranted) {
                    startBleScan();
                } else {
                    Toast.makeText(activity, "您拒绝了如下权限：定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
