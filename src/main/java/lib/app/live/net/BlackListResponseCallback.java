package lib.app.live.net;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of the blacklist: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class BlackListResponseCallback extends ApiCallback {

    public BlackListResponseCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
