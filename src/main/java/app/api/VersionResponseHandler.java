package app.api;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of the latest version: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class VersionResponseHandler extends ApiCallback {

    public VersionResponseHandler(Context context, Callback callback) {
        super(context, callback);
    }
}
