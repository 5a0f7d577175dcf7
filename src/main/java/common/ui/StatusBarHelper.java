package common.ui;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar set-up shared by the full-screen pages.
 */
public class StatusBarHelper {

    // Transparent status bar with dark text, drawn over by the page.
    public static void applyStatusBar(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init();
    }
}
