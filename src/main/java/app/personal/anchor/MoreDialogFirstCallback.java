package app.personal.anchor;

import com.ellera.chuangyiyalive.view.me.personal.PersonalDetailsMoreDialogFragment;

import g.e.a.a.r_2;
import app.net.callback.Callback;

public class MoreDialogFirstCallback implements Callback {
    public final PersonalDetailsMoreDialogFragment fragment;


    public MoreDialogFirstCallback(PersonalDetailsMoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both outcomes show a toast and close the dialog; getActivity() must still be non-null when
     * this runs.
     */
    @Override
    public void onFailure(Object error) {
        r_2.b(fragment.getActivity().getResources().getString(2131820959));
        fragment.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        r_2.b(fragment.getActivity().getResources().getString(2131820960));
        fragment.dismiss();
    }
}
