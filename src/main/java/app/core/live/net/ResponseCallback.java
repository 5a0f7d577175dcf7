package app.core.live.net;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of recommended videos: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class ResponseCallback extends ApiCallback {

    public ResponseCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
