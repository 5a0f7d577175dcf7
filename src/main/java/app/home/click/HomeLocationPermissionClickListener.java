package app.home.click;

import android.view.View;

import com.ellera.chuangyiyalive.view.home.HomeFragment;

/**
 * Click handler that closes the location dialog and then requests location permissions.
 */
public class HomeLocationPermissionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    
    public HomeLocationPermissionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // The location dialog is closed first, so it is off screen while the permission request
        // is running.
        fragment.locationDialog.dismiss();
        fragment.requestLocationPermissions();
    }
}
