/*
 * Wraps the Tencent IM SDK and TUIKit behind one lazily created instance: init, login and logout
 * go through TUIKit, while the unread count, user profile, blacklist and friend-application calls
 * go straight to the V2TIM managers. Each query answers asynchronously through an ImCallback. The
 * nested ValueCallback adapts the SDK's typed callbacks to it, forwarding the result object or the
 * error code and description unchanged. getUnreadCount, getUserInfo and deleteFriendApplication
 * reshape the result before passing it on.
 */
package app.im;

import android.app.Application;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import app.im.callback.ImCallback;

import java.util.Collections;
import java.util.List;

/**
 * The app's IM entry: set-up, login of the IM user (the account's uid as a string), and the
 * queries the pages make. Results go to the ImCallback as the SDK's own objects.
 */
public class ImManager {
    // IM application id
    public static final int SDK_APP_ID = 0;

    public static ImManager imManager;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ImManager getInstance() {
        if (imManager == null) {
            synchronized (ImManager.class) {
                if (imManager == null) {
                    imManager = new ImManager();
                }
            }
        }
        return imManager;
    }

    /**
     * Sets up TUIKit with the application and SDK_APP_ID; login and the queries depend on the SDK
     * being set up here, so call this first.
     */
    public void init(Application application) {
        TUIKit.init(application, SDK_APP_ID);
    }

    /**
     * The outcome of the login arrives on callBack, not through an ImCallback.
     */
    public void login(String userId, String userSig, IUIKitCallBack callBack) {
        TUIKit.login(userId, userSig, callBack);
    }

    /**
     * Passing null means the logout outcome is not reported to anyone.
     */
    public void logout() {
        TUIKit.logout(null);
    }

    /**
     * Reads the same SDK login state as UserSession.getUserId.
     */
    public String getLoginUserId() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    // 全部会话的未读消息数，回调 Integer
    public void getUnreadCount(ImCallback callback) {
        // Only onSuccess is overridden, so errors still reach the callback through
        // ValueCallback.onError.
        V2TIMManager.getConversationManager().getConversationList(new ValueCallback<V2TIMConversationResult>(callback) {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // Adds the unread count of every returned conversation; for example, conversations
                // with 2, 0 and 5 unread give 7, passed on as a boxed Integer.
                int count = 0;
                for (V2TIMConversation conversation : result.getConversationList()) {
                    count += conversation.getUnreadCount();
                }
                callback.onSuccess(count);
            }
        });
    }

    // 用户资料，回调 V2TIMUserFullInfo
    public void getUserInfo(String userId, ImCallback callback) {
        // The id is wrapped in a one-element list because the SDK call takes a list of ids.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new ValueCallback<List<V2TIMUserFullInfo>>(callback) {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infoList) {
                // One id was asked for, so only the first entry is handed on.
                callback.onSuccess(infoList.get(0));
            }
        });
    }

    // 黑名单，回调 List<V2TIMFriendInfo>
    public void getBlackList(ImCallback callback) {
        // The SDK's friend list is forwarded as it is, with no filtering.
        V2TIMManager.getFriendshipManager().getBlackList(new ValueCallback<List<V2TIMFriendInfo>>(callback));
    }

    // 好友申请列表，回调 V2TIMFriendApplicationResult
    public void getFriendApplications(ImCallback callback) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new ValueCallback<V2TIMFriendApplicationResult>(callback));
    }

    // 好友申请全部标为已读
    public void markFriendApplicationsRead() {
        // A null callback means the result of marking as read is not reported.
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(null);
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, ImCallback callback) {
        V2TIMManager.getFriendshipManager().refuseFriendApplication(application, new ValueCallback<V2TIMFriendOperationResult>(callback));
    }

    public void deleteFriendApplication(V2TIMFriendApplication application, ImCallback callback) {
        // V2TIMCallback carries no value, so success is reported as onSuccess(null) and callers
        // get no data back.
        V2TIMManager.getFriendshipManager().deleteFriendApplication(application, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /**
     * Hands an SDK result to an ImCallback as it is.
     */
    public static class ValueCallback<T> implements V2TIMValueCallback<T> {
        /**
         * The target of every forwarded result and error.
         */
        public final ImCallback callback;

        public ValueCallback(ImCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(T t) {
            callback.onSuccess(t);
        }

        /**
         * The SDK's error code and description pass through untouched.
         */
        @Override
        public void onError(int code, String desc) {
            callback.onError(code, desc);
        }
    }
}
