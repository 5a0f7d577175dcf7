package app.api;

import android.content.Context;

import com.ellera.lib_common_ui.view.LoadingView;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a saved video: hides the loading view (if any), then the envelope decides
 * onSuccess(body) or onFailure(msg).
 */
public class VideoSaveResponseHandler extends ApiCallback {

    public VideoSaveResponseHandler(LoadingView loadingView, Context context, Callback callback) {
        super(context, hidingLoading(loadingView, callback));
    }
}
