package app.api;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of an online status change: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class OnlineStatusResponseHandler extends ApiCallback {

    public OnlineStatusResponseHandler(Context context, Callback callback) {
        super(context, callback);
    }
}
