/*
 * A click listener for one bound row, holding the row's position and model as they were when the
 * row was bound. A click forwards them to the adapter's listener.
 */
package lib.app.live.view.me;

import android.view.View;

import com.ellera.chuangyiyalive.model.black.BlackUserModel;
import com.ellera.chuangyiyalive.view.me.BlackListAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

/**
 * "Remove" on a black list row: hands the row to the adapter's listener, when one is set.
 */
public class BlackUserClickListener implements View.OnClickListener {
    public final BlackListAdapter.BlackUserDelegate delegate;
    public final ViewHolder holder;
    public final int position;
    public final BlackUserModel model;

    public BlackUserClickListener(BlackListAdapter.BlackUserDelegate delegate, ViewHolder holder, int position, BlackUserModel model) {
        this.delegate = delegate;
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter, the click does nothing.
        if (delegate.blackListAdapter.listener != null) {
            delegate.blackListAdapter.listener.onRemove(position, model);
        }
    }
}
