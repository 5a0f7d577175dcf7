/*
 * Completion callback that CameraMicPermissionCallback sets on the reject player. It keeps nothing
 * from the activity it receives and only calls TimeFormatUtils.prepare().
 */
package ui.videocall.listeners;

import android.media.MediaPlayer;

import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;

import common.util.TimeFormatUtils;

/**
 * 提示音播放结束监听器。
 *
 * <p>提示音播放完成后仅记录日志。</p>
 */
public class RejectSoundEndListener implements MediaPlayer.OnCompletionListener {
    public RejectSoundEndListener(TRTCVideoCallActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        TimeFormatUtils.prepare();
    }
}
