/*
 * Result handler for an add-to-blacklist request. On either outcome it shows a long toast with the
 * matching success or error string and then dismisses the dialog fragment; the result and error
 * objects are not read.
 */
package app.personal.anchor;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.me.personal.PersonalDetailsMoreDialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.net.callback.Callback;

public class AddBlacklistCallback implements Callback {
    public final PersonalDetailsMoreDialogFragment fragment;


    public AddBlacklistCallback(PersonalDetailsMoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object error) {
        // The string is read through getActivity(), so the fragment must still be attached when
        // the result arrives.
        ToastUtils.showLong(fragment.getActivity().getResources().getString(R.string.tv_chat_more_add_blacklist_error));
        fragment.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtils.showLong(fragment.getActivity().getResources().getString(R.string.tv_chat_more_add_blacklist_success));
        fragment.dismiss();
    }
}
