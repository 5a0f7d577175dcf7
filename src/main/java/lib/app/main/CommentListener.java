/*
 * Forwards the click to MainActivity.startDownloadLink, using the activity held since
 * construction.
 */
package lib.app.main;

import android.view.View;

import com.ellera.chuangyiyalive.MainActivity;

/**
 * The update dialog's button: opens the download page.
 */
public class CommentListener implements View.OnClickListener {
    public final MainActivity activity;

    public CommentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.startDownloadLink(activity);
    }
}
