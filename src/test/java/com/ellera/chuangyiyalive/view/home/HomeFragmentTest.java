/*
 * Tests HomeFragment inside a bare FragmentActivity, with Bluetooth LE made available through
 * Robolectric shadows: the feature flag is set, BLUETOOTH and BLUETOOTH_ADMIN are granted, and
 * BleManager is initialised with the test app. Location permission is not granted at first, so the
 * Bluetooth button leads to the location dialog before any scan starts. Clicks go through click,
 * which idles the main looper so posted dialog work runs. The test then drives the dialogs that
 * the fragment exposes as fields. The last test checks MessageDialogHolder on its own.
 */
package com.ellera.chuangyiyalive.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.BleManager;
import com.ellera.chuangyiyalive.R;

import app.home.click.MessageDialogHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The home screen's Bluetooth button leads through the permission checks to a BLE scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFragmentTest {

    /**
     * The controller is kept so that a test can destroy the host activity and check the cleanup.
     */
    private ActivityController<FragmentActivity> controller;
    private HomeFragment home;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BleManager.getInstance().init(app);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        home = new HomeFragment();
        // commitNow makes the fragment's view exist before any test looks up the button.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).commitNow();
    }

    @Test
    public void bluetoothButtonAsksForLocationThenScansUntilDestroyed() {
        BluetoothAdapter adapter = BleManager.getInstance().getBluetoothAdapter();
        // The adapter has to be on to reach the permission checks; the off case is covered in a
        // separate test.
        adapter.enable();
        click(R.id.bluetoothButton);
        // no location permission yet: the location dialog explains why
        assertTrue(home.locationDialog.dialog.isShowing());

        // The permission is granted before confirm is clicked, so the confirm path finds it held
        // and goes on to scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        home.locationDialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.locationDialog.dialog.isShowing());
        // Exactly one scan callback is registered with the shadow scanner.
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());

        controller.destroy();
        // Destroying the host must stop the scan and leave no callback behind.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void bluetoothOffOffersToTurnItOn() {
        BleManager.getInstance().getBluetoothAdapter().disable();
        click(R.id.bluetoothButton);
        assertTrue(home.choiceDialog.dialog.isShowing());
        // Clicking commentButton must close the dialog and start ACTION_REQUEST_ENABLE for a
        // result on the host activity.
        home.choiceDialog.commentButton.performClick();
        assertFalse(home.choiceDialog.dialog.isShowing());
        ShadowActivity.IntentForResult enable = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
    }

    @Test
    public void messageDialogShowsItsMessage() {
        MessageDialogHolder message = new MessageDialogHolder(controller.get());
        message.showMessage("设备已连接");
        assertTrue(message.dialog.isShowing());
        assertEquals("设备已连接", message.messageView.getText().toString());
        message.dialog.dismiss();
        // After a dismiss, show() must bring the same dialog back without a new message being set.
        message.show();
        assertTrue(message.dialog.isShowing());
    }

    /**
     * The view is looked up in the fragment's own view tree; getView() is null until the fragment
     * has created its view.
     */
    private void click(int id) {
        home.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
