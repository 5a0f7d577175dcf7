/*
 * Gives one shared holder for the signed-in IM user. The id is read from the IM SDK's login state
 * on each call, not stored here.
 */
package app.base.user.session;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * The signed-in IM user.
 */
public class UserSession {
    public static UserSession userSession;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static UserSession getInstance() {
        if (userSession == null) {
            synchronized (UserSession.class) {
                if (userSession == null) {
                    userSession = new UserSession();
                }
            }
        }
        return userSession;
    }

    // IM 用户 id（uid 字符串），未登录时为 null
    public String getUserId() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
