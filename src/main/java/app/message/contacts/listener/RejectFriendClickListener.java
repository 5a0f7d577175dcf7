/*
 * Forwards a tap on the reject control of an incoming request row to the adapter's rejectListener.
 * The holder, position and friend it passes were fixed at bind time.
 */
package app.message.contacts.listener;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.contacts.NewContactsAdapter;
import com.ellera.lib_base.db.NewFriend;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

/**
 * Desc   拒绝好友添加点击监听
 */
public class RejectFriendClickListener implements View.OnClickListener {
    public final NewContactsAdapter.ComeInItemDelegate adapterBinder;
    public final ViewHolder holder;
    public final int position;
    public final NewFriend friend;

    public RejectFriendClickListener(NewContactsAdapter.ComeInItemDelegate adapterBinder, ViewHolder holder, int position, NewFriend friend) {
        this.adapterBinder = adapterBinder;
        this.holder = holder;
        this.position = position;
        this.friend = friend;
    }

    /**
     * Hands the click to the adapter's rejectListener with the stored position and friend.
     */
    @Override
    public void onClick(View view) {
        // The listener is looked up on each click, so a null rejectListener drops the tap and one
        // set after binding is still used.
        if (adapterBinder.adapter.rejectListener != null) {
            adapterBinder.adapter.rejectListener.onClick(holder, position, friend);
        }
    }
}
