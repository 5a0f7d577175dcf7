package lib.app.chat.handler;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of the affordable call minutes: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class DurationCallHandler extends ApiCallback {

    public DurationCallHandler(Context context, Callback callback) {
        super(context, callback);
    }
}
