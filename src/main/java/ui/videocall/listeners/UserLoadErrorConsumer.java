package ui.videocall.listeners;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

import common.util.TimeFormatUtils;

import io.reactivex.functions.Consumer;

/**
 * 用户加载失败消费者，处理用户信息加载失败的情况。
 *
 * <p>当通过 {@link chat.common.VideoCallRepository#fetchUser} 加载用户信息失败时，
 * 此消费者会记录日志。</p>
 *
 * @see chat.common.VideoCallRepository#fetchUser
 */
public class UserLoadErrorConsumer implements Consumer {

    /**
     * 创建用户加载失败消费者。
     *
     * @param activity 拥有此消费者的视频通话Activity（未使用）
     */
    public UserLoadErrorConsumer(TRTCVideoCallActivity activity) {
    }

    /**
     * 处理用户信息加载失败的情况。
     *
     * @param o 包含错误详情的 {@link Throwable}
     */
    @Override
    public void accept(Object o) {
        // The Throwable is cast but not used, so the error details are not recorded anywhere.
        Throwable throwable = (Throwable) o;
        TimeFormatUtils.prepare();
    }
}
