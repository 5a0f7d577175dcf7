/*
 * Click handler that hides the fragment's choice dialog and then asks the system to turn Bluetooth
 * on.
 */
package app.home.click;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.ellera.chuangyiyalive.view.home.HomeFragment;

public class HomeBluetoothClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    
    public HomeBluetoothClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.choiceDialog.hide();
        Intent mBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer comes back to the fragment's onActivityResult under request code 112,
        // so that handler must check for the same code.
        fragment.startActivityForResult(mBluetoothIntent, 112);
    }
}
