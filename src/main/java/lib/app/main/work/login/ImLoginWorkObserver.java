package lib.app.main.work.login;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.ellera.chuangyiyalive.MainActivity;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;

/**
 * Watches the IM login work: once IM is in, the unread badge is read and the incoming-call
 * service starts (MainActivity.onDestroy stops it).
 */
public class ImLoginWorkObserver implements Observer<WorkInfo> {

    @Override
    public void onChanged(WorkInfo workInfo) {
        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            ((MainActivity) MainActivity.currentActivity).observeUnreadCount();
            ChatImpl.getInstance().initTRTCCloud();
        }
    }
}
