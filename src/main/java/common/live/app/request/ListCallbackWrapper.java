package common.live.app.request;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a video list: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class ListCallbackWrapper extends ApiCallback {

    public ListCallbackWrapper(Context context, Callback callback) {
        super(context, callback);
    }
}
