// Stand-in for the chat UI kit's voice message player (com.tencent.qcloud.tim.uikit.component.AudioPlayer).
// The stand-in holds text and custom messages only, so there is never a voice message playing.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void stopPlay() {
    }
}
