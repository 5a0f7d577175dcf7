package app.module.chat.request;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a blacklist addition: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class AddBlacklistRequestCallback extends ApiCallback {

    public AddBlacklistRequestCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
