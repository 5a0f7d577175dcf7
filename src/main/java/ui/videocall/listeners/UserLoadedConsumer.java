/*
 * Success handler for the user fetch started in CameraMicPermissionCallback, which delivers it on
 * the main thread. It stores the loaded UserModel as the activity's own model, then asks the view
 * model for the other party and passes the result to setOtherUser.
 */
package ui.videocall.listeners;

import androidx.lifecycle.LifecycleOwner;

import com.ellera.ft_chat.model.UserModel;
import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

import io.reactivex.functions.Consumer;

/**
 * 用户加载成功消费者，处理当前用户信息加载成功。
 *
 * <p>当 {@link chat.common.VideoCallRepository#fetchUser} 成功获取到用户信息时，
 * 此消费者会缓存用户信息并获取通话对方用户信息。</p>
 *
 * @see chat.common.VideoCallRepository#fetchUser
 * @see TRTCVideoCallActivity#setOtherUser
 */
public class UserLoadedConsumer implements Consumer {

    private final TRTCVideoCallActivity activity;

    /**
     * 创建用户加载成功消费者。
     *
     * @param activity 发起用户加载请求的视频通话Activity
     */
    public UserLoadedConsumer(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理加载成功的用户信息。
     *
     * <p>缓存用户模型并发起对通话对方信息的获取请求。</p>
     *
     * @param o 获取到的用户信息（{@link UserModel}）
     */
    @Override
    public void accept(Object o) {
        // If the stream emits anything other than a UserModel, this cast throws
        // ClassCastException.
        UserModel userModel = (UserModel) o;
        activity.mSelfModel = userModel;
        // mOtherPartyId is the value read from the intent extras, and the result is observed with
        // the activity as lifecycle owner.
        activity.viewModel.fetchOtherUser(activity.mOtherPartyId)
                .observe((LifecycleOwner) activity.activity, activity::setOtherUser);
    }
}
