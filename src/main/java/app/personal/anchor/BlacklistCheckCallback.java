/*
 * Checks an IM blacklist result for the dialog's other user. The success result is cast to a list
 * of V2TIMFriendInfo, and any entry whose user id matches otherId marks the fragment as blocked
 * and updates its binding. Errors are ignored, so isBlocked keeps its earlier value.
 */
package app.personal.anchor;

import com.ellera.chuangyiyalive.view.me.personal.PersonalDetailsMoreDialogFragment;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

import app.im.callback.ImCallback;

import java.util.List;

public class BlacklistCheckCallback implements ImCallback {

    public final PersonalDetailsMoreDialogFragment fragment;

    public BlacklistCheckCallback(PersonalDetailsMoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // flag the other user when found in the returned blacklist
        List<V2TIMFriendInfo> friendInfoList = (List<V2TIMFriendInfo>) result;
        for (V2TIMFriendInfo friendInfo : friendInfoList) {
            // otherId is turned into a string before the comparison, so otherId 42 matches the
            // entry "42"; the loop keeps scanning after a match.
            if (friendInfo.getUserID().equals(String.valueOf(fragment.otherId))) {
                fragment.isBlocked = true;
                fragment.binding.setIsInBlackList(true);
            }
        }
    }

    @Override
    public void onError(int code, String desc) {
    }
}
