package base.app.video.callback;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of an accepted video call: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class ApplyVideoCallCallback extends ApiCallback {

    public ApplyVideoCallCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
