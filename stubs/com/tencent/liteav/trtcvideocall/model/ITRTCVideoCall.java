// Stand-in for the TRTC call module's ITRTCVideoCall (com.tencent.liteav.trtcvideocall.model): the
// one-to-one call API the app calls. TRTCVideoCallImpl is the only implementation.
package com.tencent.liteav.trtcvideocall.model;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

public interface ITRTCVideoCall {
    void init();

    void destroy();

    void addListener(TRTCVideoCallListener listener);

    void removeListener(TRTCVideoCallListener listener);

    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void call(String userId, int type);

    void accept();

    void reject();

    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView videoView);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    void startRemoteView(String userId, TXCloudVideoView videoView);

    void stopRemoteView(String userId);

    TRTCCloud getTRECCloud();

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }
}
