/*
 * Handles taps in the intimate-friend contact list: the first row opens the new-contacts screen,
 * and every other row opens the anchor details screen for that contact. Both use the fragment's
 * user uid as the viewing user.
 */
package app.message.listener;

import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.message.contacts.NewContactsActivity;
import com.ellera.chuangyiyalive.view.message.tab.IntimateFriendFragment;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import common.util.TimeFormatUtils;

public class IntimateFriendItemClickListener implements ContactListView.OnItemClickListener {
    public final IntimateFriendFragment fragment;

    public IntimateFriendItemClickListener(IntimateFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, ContactItemBean bean) {
        // Position 0 is treated as the new-contacts entry rather than a contact, so its bean is
        // not read.
        if (position == 0) {
            TimeFormatUtils.prepare();
            NewContactsActivity.start(fragment.getActivity(), String.valueOf(fragment.user.uid));
        } else {
            TimeFormatUtils.prepare();
            // The contact id is held as a string in the bean; Integer.valueOf throws
            // NumberFormatException if it is not a decimal integer.
            AnchorDetailsActivity.start(fragment.getActivity(), 2, 0, fragment.user.uid, Integer.valueOf(bean.getId()));
        }
    }
}
