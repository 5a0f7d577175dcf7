/*
 * Click handler that only hides the fragment's choice dialog.
 */
package app.home.click;

import android.view.View;

import com.ellera.chuangyiyalive.view.home.HomeFragment;

public class HomeDismissClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    
    public HomeDismissClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // The fragment's choiceDialog must already exist when this runs, or the click throws.
        fragment.choiceDialog.hide();
    }
}
