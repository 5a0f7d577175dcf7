// Stand-in for the TRTC SDK's TRTCCloud (com.tencent.trtc): only the members the app calls. No media:
// previews, mirroring and muting carry no video. This base is a cloud outside any room, so a custom
// command reaches no one; the call module (TRTCVideoCallImpl) hands out a subclass joined to its call
// that delivers commands to the other party and leaves the call on exitRoom.
package com.tencent.trtc;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void setLocalViewMirror(int mirrorType) {
    }

    public void muteLocalVideo(boolean mute) {
    }

    /** Returns whether the command went out; outside a room it does not. */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return false;
    }

    public void exitRoom() {
    }
}
