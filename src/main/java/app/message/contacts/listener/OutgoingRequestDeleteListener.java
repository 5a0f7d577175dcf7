package app.message.contacts.listener;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.contacts.NewContactsAdapter;
import com.ellera.lib_base.db.NewFriend;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.ellera.lib_common_ui.swipemenu.SwipeMenuLayout;

/**
 * Desc   删除已申请列表
 */
public class OutgoingRequestDeleteListener implements View.OnClickListener {
    public final NewContactsAdapter.SendOutItemDelegate adapterBinder;
    public final ViewHolder holder;
    public final int position;
    public final NewFriend friend;

    public OutgoingRequestDeleteListener(NewContactsAdapter.SendOutItemDelegate adapterBinder, ViewHolder holder, int position, NewFriend friend) {
        this.adapterBinder = adapterBinder;
        this.holder = holder;
        this.position = position;
        this.friend = friend;
    }

    /**
     * Closes the swipe menu first so the recycled view does not reappear open. The delete goes to
     * deleteListener with the position captured at bind time.
     */
    @Override
    public void onClick(View view) {
        if (adapterBinder.adapter.deleteListener != null) {
            ((SwipeMenuLayout) holder.itemView).quickClose();
            adapterBinder.adapter.deleteListener.onItemDelete(position, friend);
        }
    }
}
