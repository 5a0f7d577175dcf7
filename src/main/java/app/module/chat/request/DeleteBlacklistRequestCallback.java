package app.module.chat.request;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a blacklist removal: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class DeleteBlacklistRequestCallback extends ApiCallback {

    public DeleteBlacklistRequestCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
