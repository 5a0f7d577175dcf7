/*
 * Runs a Bluetooth LE scan on the adapter taken from FastBle and collects each distinct device it
 * reports into one shared list. startScan begins a fresh scan, the callback adds devices as they
 * arrive, and destroy stops the scan and empties the list, so the two calls are meant to be
 * paired.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.clj.fastble.BleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's BLE scan: scans through FastBle's adapter and keeps the devices it finds.
 */
@SuppressLint("MissingPermission")
public class BleConnectionManager {

    public static BleConnectionManager instance;

    public Activity activity;
    public final List<BluetoothDevice> devices = new ArrayList<>();
    public BluetoothLeScanner scanner;

    /**
     * The same callback object is passed to startScan and to stopScan, because stopScan identifies
     * the scan by its callback; the contains check keeps a device reported many times in the list
     * once.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (!devices.contains(result.getDevice())) {
                devices.add(result.getDevice());
            }
        }
    };

    /**
     * Each call replaces the stored activity, so the latest caller's activity is the one kept.
     */
    public static synchronized BleConnectionManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new BleConnectionManager();
        }
        instance.activity = activity;
        return instance;
    }

    public void startScan() {
        // Clearing first means the list only holds devices from the scan now starting.
        devices.clear();
        scanner = BleManager.getInstance().getBluetoothAdapter().getBluetoothLeScanner();
        // getBluetoothLeScanner returns null when Bluetooth is off; then no scan starts and the
        // list stays empty.
        if (scanner != null) {
            scanner.startScan(scanCallback);
        }
    }

    public void destroy() {
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
        devices.clear();
        // Dropping the activity reference lets the singleton outlive the screen without holding
        // it.
        activity = null;
    }
}
