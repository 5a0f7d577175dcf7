// Stand-in for FastBle's BleManager (com.clj.fastble), a library no registry here serves. It hands
// out the device's Bluetooth adapter as Android reports it (Robolectric's shadow adapter here) and
// keeps the connection settings; it connects no devices itself, so there is nothing to disconnect.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private BluetoothAdapter bluetoothAdapter;
    private boolean enableLog;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum;
    private long connectOverTime;
    private int operateTimeout;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public BleManager enableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = count;
        this.reConnectInterval = interval;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        this.splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        this.operateTimeout = timeout;
        return this;
    }

    public void disconnectAllDevice() {
    }

    public void destroy() {
    }
}
