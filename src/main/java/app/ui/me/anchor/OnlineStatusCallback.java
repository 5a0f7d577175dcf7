package app.ui.me.anchor;

import com.ellera.chuangyiyalive.view.me.anchorcore.AnchorCoreActivity;

import app.net.callback.Callback;

/**
 * "Stop taking calls" answered: the loading view goes; on success my detail is read again, so the
 * centre shows the new online state.
 */
public class OnlineStatusCallback implements Callback {
    public final AnchorCoreActivity activity;

    public OnlineStatusCallback(AnchorCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.loadingView.hide();
        activity.initData();
    }

    @Override
    public void onFailure(Object object) {
        activity.loadingView.hide();
    }
}
