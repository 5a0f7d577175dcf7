// Stand-in for the TRTC call module's TRTCVideoCallListener (com.tencent.liteav.trtcvideocall.model):
// the call events the app handles. TRTCVideoCallImpl says which of them it raises and when.
package com.tencent.liteav.trtcvideocall.model;

import java.util.List;
import java.util.Map;

public interface TRTCVideoCallListener {
    void onError(int code, String msg);

    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    /** reason: 3 rejected, 4 no answer, 5 the other party hung up, 6 the other party was busy. */
    void onCallEnd(int reason);

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message);

    void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed);
}
