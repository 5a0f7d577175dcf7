package lib.app.main.work.login;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.ellera.chuangyiyalive.MainActivity;

/**
 * Watches the my-detail work: once my detail is in, the app's version is checked.
 */
public class MyDetailWorkObserver implements Observer<WorkInfo> {
    public final Activity activity;

    public MyDetailWorkObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            ((MainActivity) activity).showChoiceDialogOnChange();
        }
    }
}
