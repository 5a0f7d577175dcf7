package common.live.app.request;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of an album list: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class ListRequestCallback extends ApiCallback {

    public ListRequestCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
