package app.message.contacts.listener;

import com.ellera.chuangyiyalive.view.message.contacts.NewContactsActivity;
import com.ellera.lib_base.db.NewFriend;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Comparator;
import java.util.Date;

/**
 * Desc   按保存时间倒序排列
 */
public class FriendSaveTimeComparator implements Comparator {
    public FriendSaveTimeComparator(NewContactsActivity activity) {
    }

    /**
     * Sorts newest first: when friend1 was saved before friend2 it goes after it. Equal times
     * compare equal.
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        NewFriend friend1 = (NewFriend) obj1;
        NewFriend friend2 = (NewFriend) obj2;
        return friend1.getSaveTime() == friend2.getSaveTime() ? 0 : TimeUtils.millis2Date(friend1.getSaveTime()).before(new Date(friend2.getSaveTime())) ? 1 : -1;
    }
}
