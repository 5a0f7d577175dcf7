/*
 * Forwards a tap on the accept control of an incoming friend-request row to the adapter's
 * agreeListener. The row's holder, position and friend record are captured when the listener is
 * built.
 */
package app.message.contacts.listener;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.contacts.NewContactsAdapter;
import com.ellera.lib_base.db.NewFriend;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

/**
 * Desc   接受好友被点击监听
 */
public class AcceptFriendClickListener implements View.OnClickListener {
    /**
     * The delegate is kept so that agreeListener is read from its adapter at click time, not at
     * construction; a listener set after binding still receives the click.
     */
    public final NewContactsAdapter.ComeInItemDelegate adapterBinder;
    public final ViewHolder holder;
    public final int position;
    public final NewFriend friend;

    public AcceptFriendClickListener(NewContactsAdapter.ComeInItemDelegate adapterBinder, ViewHolder holder, int position, NewFriend friend) {
        this.adapterBinder = adapterBinder;
        this.holder = holder;
        this.position = position;
        this.friend = friend;
    }

    /**
     * Hands the click to the adapter's agreeListener. When no listener is set, the click does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (adapterBinder.adapter.agreeListener != null) {
            adapterBinder.adapter.agreeListener.onAction(holder, position, friend);
        }
    }
}
