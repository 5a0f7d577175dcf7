package lib.app.chat.handler;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a video call application: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class ApplyCallHandler extends ApiCallback {

    public ApplyCallHandler(Context context, Callback callback) {
        super(context, callback);
    }
}
