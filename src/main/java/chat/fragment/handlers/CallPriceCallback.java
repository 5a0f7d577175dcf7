/*
 * Parses a successful response as JSON into a user model and stores its data on the price dialog.
 * It then shows that user's per-call price in the bound layout; failures are ignored.
 */
package chat.fragment.handlers;

import com.ellera.ft_chat.model.user.BaseUserDataModel;
import com.ellera.ft_chat.view.fragment.VideoCallPriceDialogFragment;
import com.google.gson.Gson;

import app.net.callback.Callback;

public class CallPriceCallback implements Callback {
    public final VideoCallPriceDialogFragment fragment;

    public CallPriceCallback(VideoCallPriceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        Gson gson = new Gson();
        // The response is turned back into a string with toString() before Gson parses it, so data
        // must not be null.
        BaseUserDataModel base = gson.fromJson(data.toString(), BaseUserDataModel.class);
        fragment.targetUser = base.data;
        // targetUser is assigned even when the parsed data is null. Only the price binding is
        // skipped in that case.
        if (fragment.targetUser != null) {
            fragment.binding.setVideoPrice(fragment.targetUser.unitCall);
        }
    }

    @Override
    public void onFailure(Object arg) {
    }
}
