package lib.app.live.view.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellera.chuangyiyalive.view.me.AboutAppActivity;

/**
 * "Update" on the new-version dialog: the dialog closes and the download page opens, as on the
 * main screen.
 */
public class SingleChoiceCommentListener implements View.OnClickListener {
    public final AboutAppActivity activity;

    public SingleChoiceCommentListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.choiceDialog.hide();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pgyer.com/ve5B"));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
