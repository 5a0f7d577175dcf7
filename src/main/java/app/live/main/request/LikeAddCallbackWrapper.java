package app.live.main.request;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a video like: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class LikeAddCallbackWrapper extends ApiCallback {

    public LikeAddCallbackWrapper(Context context, Callback callback) {
        super(context, callback);
    }
}
