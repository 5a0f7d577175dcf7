package lib.app.live.request;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a blacklist addition: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class BlacklistAddCallback extends ApiCallback {

    public BlacklistAddCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
