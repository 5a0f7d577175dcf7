/*
 * Makes the ringtone loop by playing the activity's mRingFd again on mRingPlayer each time
 * playback completes, and ignores the MediaPlayer argument.
 */
package ui.videocall.listeners;

import android.media.MediaPlayer;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

/**
 * 铃声循环播放监听器。
 *
 * <p>当铃声播放完成后，自动重新播放，实现持续铃声效果。</p>
 *
 * @see MediaPlayer.OnCompletionListener
 */
public class RingtoneRepeatListener implements MediaPlayer.OnCompletionListener {
    private final TRTCVideoCallActivity activity;

    /**
     * 创建铃声循环播放监听器。
     *
     * @param activity 持有铃声播放器的视频通话Activity
     */
    public RingtoneRepeatListener(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    /**
     * 铃声播放完成时重新播放。
     *
     * @param mediaPlayer 已完成播放的 {@link MediaPlayer}
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Both fields are read at completion time, so the loop goes on for as long as each
        // playback completes and this listener stays set.
        activity.mRingPlayer.play(activity.mRingFd);
    }
}
