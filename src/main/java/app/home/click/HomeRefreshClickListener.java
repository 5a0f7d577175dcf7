package app.home.click;

import android.view.View;

import com.ellera.chuangyiyalive.view.home.HomeFragment;

/**
 * Click handler that shows the connect dialog and then requests location permissions.
 */
public class HomeRefreshClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    
    public HomeRefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // The connect dialog is shown first, so it is already on screen while the permission
        // request is running.
        fragment.connectDialog.show();
        fragment.requestLocationPermissions();
    }
}
