package app.module.chat.request;

import android.content.Context;

import app.net.callback.Callback;
import app.request.ApiCallback;

/**
 * Response handler of a sent gift: the envelope decides onSuccess(body) or onFailure(msg).
 */
public class SendGiftRequestCallback extends ApiCallback {

    public SendGiftRequestCallback(Context context, Callback callback) {
        super(context, callback);
    }
}
