package app.api;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a saved album photo: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class SaveResponseHandler extends ApiCallback {

    public SaveResponseHandler(Context context, Callback callback) {
        super(context, callback);
    }
}
