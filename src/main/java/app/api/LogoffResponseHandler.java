package app.api;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of the account logoff: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class LogoffResponseHandler extends ApiCallback {

    public LogoffResponseHandler(Context context, Callback callback) {
        super(context, callback);
    }
}
