/*
 * Builds user models for the two parties of a video call from the IM SDK's getUsersInfo, through
 * one shared instance. fetchUser wraps the lookup in an Observable that runs it on subscription,
 * while getOtherUser runs it at once on the caller's thread; both take the id from the argument
 * and nickname and avatar from the profile when one is returned.
 */
package base.app.video.repository;

import com.ellera.ft_chat.model.OtherUserModel;
import com.ellera.ft_chat.model.UserModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * The two sides of a call, read from their IM profiles (id, nickname, avatar). A profile that
 * cannot be read leaves only the id set.
 */
public class VideoCallRepository {
    private static final VideoCallRepository INSTANCE = new VideoCallRepository();

    public static VideoCallRepository getInstance() {
        return INSTANCE;
    }

    public Observable<UserModel> fetchUser(String id) {
        return Observable.fromCallable(() -> {
            UserModel user = new UserModel();
            V2TIMUserFullInfo info = profile(id);
            user.userId = id;
            user.userName = info == null ? null : info.getNickName();
            user.userAvatar = info == null ? null : info.getFaceUrl();
            return user;
        });
    }

    public OtherUserModel getOtherUser(String id) {
        OtherUserModel user = new OtherUserModel();
        V2TIMUserFullInfo info = profile(id);
        user.userId = id;
        user.userName = info == null ? null : info.getNickName();
        user.userAvatar = info == null ? null : info.getFaceUrl();
        return user;
    }

    private V2TIMUserFullInfo profile(String id) {
        // A one-element array lets the anonymous callback write the result, since a captured local
        // must be effectively final.
        V2TIMUserFullInfo[] found = new V2TIMUserFullInfo[1];
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(id), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                // An empty list yields null, the same as onError leaving the slot untouched; the
                // method returns whatever the slot holds when getUsersInfo returns.
                found[0] = infos.isEmpty() ? null : infos.get(0);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return found[0];
    }
}
