package lib.app.main.work.login;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.ellera.chuangyiyalive.MainActivity;

/**
 * Watches the IM login work: once IM is in, the unread badge is read.
 */
public class ImLoginWorkObserver implements Observer<WorkInfo> {

    @Override
    public void onChanged(WorkInfo workInfo) {
        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            ((MainActivity) MainActivity.currentActivity).observeUnreadCount();
        }
    }
}
