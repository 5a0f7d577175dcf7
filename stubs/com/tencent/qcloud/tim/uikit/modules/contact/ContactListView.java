// Stand-in for the chat UI kit's contact list (com.tencent.qcloud.tim.uikit.modules.contact.ContactListView):
// a plain column with the "new contacts" entry first, then the current IM user's friends.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain text rows with no avatars or letter index bar, both of which the kit's contact list has.
 */
public class ContactListView extends ScrollView {

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private final LinearLayout list;
    private OnItemClickListener onItemClickListener;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void loadDataSource() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> beans = new ArrayList<>();
                // Only the new-contacts entry heads the list, whereas the kit's list also opens
                // with group chat and blocklist entries.
                beans.add(new ContactItemBean("新的联系人", "新的联系人"));
                for (V2TIMFriendInfo friend : friends) {
                    String nick = friend.getUserProfile().getNickName();
                    beans.add(new ContactItemBean(friend.getUserID(), nick.isEmpty() ? friend.getUserID() : nick));
                }
                show(beans);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void show(List<ContactItemBean> beans) {
        list.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < beans.size(); i++) {
            ContactItemBean bean = beans.get(i);
            int position = i;
            TextView row = new TextView(getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setText(bean.getNickname());
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
            list.addView(row);
        }
    }
}
