/*
 * Click handler for the delete action in an incoming friend-request row's swipe menu. It passes
 * the position and friend fixed at bind time to the adapter's deleteListener.
 */
package app.message.contacts.listener;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.contacts.NewContactsAdapter;
import com.ellera.lib_base.db.NewFriend;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.ellera.lib_common_ui.swipemenu.SwipeMenuLayout;

/**
 * Desc   删除申请
 */
public class IncomingRequestDeleteListener implements View.OnClickListener {
    public final NewContactsAdapter.ComeInItemDelegate adapterBinder;
    /**
     * The holder's item view must be a SwipeMenuLayout, because onClick casts holder.itemView to
     * it without a check.
     */
    public final ViewHolder holder;
    public final int position;
    public final NewFriend friend;

    public IncomingRequestDeleteListener(NewContactsAdapter.ComeInItemDelegate adapterBinder, ViewHolder holder, int position, NewFriend friend) {
        this.adapterBinder = adapterBinder;
        this.holder = holder;
        this.position = position;
        this.friend = friend;
    }

    /**
     * Closes the swipe menu before removing the row. Nothing happens when no deleteListener is set,
     * and the menu stays open.
     */
    @Override
    public void onClick(View view) {
        if (adapterBinder.adapter.deleteListener != null) {
            ((SwipeMenuLayout) holder.itemView).quickClose();
            adapterBinder.adapter.deleteListener.onItemDelete(position, friend);
        }
    }
}
