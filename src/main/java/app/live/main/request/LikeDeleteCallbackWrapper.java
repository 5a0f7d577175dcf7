package app.live.main.request;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a removed video like: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class LikeDeleteCallbackWrapper extends ApiCallback {

    public LikeDeleteCallbackWrapper(Context context, Callback callback) {
        super(context, callback);
    }
}
