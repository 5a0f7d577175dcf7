/*
 * Result handler for a remove-from-blacklist request. Success and failure each show a long toast
 * with their own string and then dismiss the dialog fragment; the result and error objects are not
 * read.
 */
package app.personal.anchor;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.me.personal.PersonalDetailsMoreDialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.net.callback.Callback;

public class DeleteBlacklistCallback implements Callback {
    public final PersonalDetailsMoreDialogFragment fragment;

    public DeleteBlacklistCallback(PersonalDetailsMoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object error) {
        // getActivity() must be non-null here, so the fragment has to be attached when the result
        // comes back.
        ToastUtils.showLong(fragment.getActivity().getResources().getString(R.string.tv_chat_more_delete_blacklist_error));
        fragment.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtils.showLong(fragment.getActivity().getResources().getString(R.string.tv_chat_more_delete_blacklist_success));
        fragment.dismiss();
    }
}
