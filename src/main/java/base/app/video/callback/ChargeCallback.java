package base.app.video.callback;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a video call charge: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class ChargeCallback extends ApiCallback {

    public ChargeCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
