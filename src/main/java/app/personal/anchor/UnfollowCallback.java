/*
 * Result handler for an unfollow request. Both outcomes show a long toast with the matching string
 * and dismiss the dialog fragment. Only success also posts 0 on the operate_follow_interaction bus
 * channel before dismissing.
 */
package app.personal.anchor;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.me.personal.PersonalDetailsMoreDialogFragment;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import com.blankj.utilcode.util.ToastUtils;
import app.net.callback.Callback;

public class UnfollowCallback implements Callback {
    public final PersonalDetailsMoreDialogFragment fragment;

    public UnfollowCallback(PersonalDetailsMoreDialogFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Object error) {
        ToastUtils.showLong(fragment.getActivity().getResources().getString(R.string.unfollow_failed));
        fragment.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtils.showLong(fragment.getActivity().getResources().getString(R.string.unfollow_success));
        // postValue hands the value to the main thread later, so observers of this channel see the
        // unfollow after this method has returned.
        LiveDataBus.Holder.INSTANCE.with("operate_follow_interaction").postValue(0);
        fragment.dismiss();
    }
}
