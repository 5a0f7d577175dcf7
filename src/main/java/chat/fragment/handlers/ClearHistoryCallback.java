/*
 * Handles the result of clearing chat history through the IM callback interface. On success it
 * toasts, notifies listeners on a bus channel and closes the dialog. On error it calls
 * TimeFormatUtils.prepare() and closes it without a toast.
 */
package chat.fragment.handlers;

import com.ellera.ft_chat.R;
import com.ellera.ft_chat.view.fragment.ChatMoreDialogFragment;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import app.im.callback.ImCallback;
import common.util.TimeFormatUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ClearHistoryCallback implements ImCallback {
    public final ChatMoreDialogFragment fragment;
    public ClearHistoryCallback(ChatMoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        TimeFormatUtils.prepare();
        fragment.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtils.showShort(fragment.getActivity().getResources().getString(R.string.tip_delete_message_success));
        // Observers of the "clean_chat_history_interaction" key receive 0 as the signal that
        // history was cleared. The value itself carries no data.
        LiveDataBus.Holder.INSTANCE.with("clean_chat_history_interaction").postValue(0);
        fragment.dismiss();
    }
}
