/*
 * Checks the blacklist returned by the IM callback for the chat dialog's other user, and on a
 * match marks the fragment as blacklisted and turns on its show-more binding; errors are ignored.
 */
package chat.fragment.handlers;

import com.ellera.ft_chat.view.fragment.ChatMoreDialogFragment;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

import app.im.callback.ImCallback;
import common.util.TimeFormatUtils;

import java.util.List;

public class BlacklistCheckCallback implements ImCallback {
    public final ChatMoreDialogFragment fragment;

    public BlacklistCheckCallback(ChatMoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        List<V2TIMFriendInfo> infoList = (List<V2TIMFriendInfo>) data;
        for (V2TIMFriendInfo model : infoList) {
            // otherId is turned into a string to compare with IM user ids; every matching entry
            // repeats the same writes.
            if (model.getUserID().equals(String.valueOf(fragment.otherId))) {
                TimeFormatUtils.prepare();
                fragment.isBlacklisted = true;
                fragment.binding.setShowMore(true);
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }
}
