/*
 * Reports the outcome of a request made from the chat-more dialog. Each outcome shows a toast with
 * its own success or error string, then dismisses the dialog.
 */
package chat.fragment.handlers;

import com.ellera.ft_chat.R;
import com.ellera.ft_chat.view.fragment.ChatMoreDialogFragment;

import app.net.callback.Callback;
import com.blankj.utilcode.util.ToastUtils;

public class DeleteBlacklistCallback implements Callback {
    public final ChatMoreDialogFragment fragment;

    public DeleteBlacklistCallback(ChatMoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object arg) {
        // getActivity() must still return the host activity here, because the message is read from
        // its resources.
        ToastUtils.showShort(fragment.getActivity().getResources().getString(R.string.tv_chat_more_delete_blacklist_error));
        fragment.dismiss();
    }

    @Override
    public void onSuccess(Object arg) {
        ToastUtils.showShort(fragment.getActivity().getResources().getString(R.string.tv_chat_more_delete_blacklist_success));
        fragment.dismiss();
    }
}
