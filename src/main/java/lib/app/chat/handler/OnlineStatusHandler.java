package lib.app.chat.handler;

import android.content.Context;

import com.ellera.lib_common_ui.view.LoadingView;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of going online: hides the loading view (if any), then the envelope decides
 * onSuccess(body) or onFailure(msg).
 */
public class OnlineStatusHandler extends ApiCallback {

    public OnlineStatusHandler(LoadingView loadingView, Context context, Callback callback) {
        super(context, hidingLoading(loadingView, callback));
    }
}
