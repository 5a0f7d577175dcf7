package lib.app.main;

import android.view.View;

import com.ellera.chuangyiyalive.MainActivity;
import com.ellera.chuangyiyalive.view.me.YouthModelActivity;

/**
 * The youth-mode prompt's "enter youth mode" button: closes the prompt and opens the youth-mode page.
 */
public class YouthModeListener implements View.OnClickListener {
    public final MainActivity activity;

    public YouthModeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.youthModelDialog.hide();
        YouthModelActivity.start(activity);
    }
}
