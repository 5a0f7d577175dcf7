// Stand-in for the TRTC call module's TRTCVideoCallImpl (com.tencent.liteav.trtcvideocall.model): a
// one-to-one call between two accounts in this process, with no media. login registers the instance
// under its user id on the CallSwitchboard; invites, answers, rejections, cancels, hang-ups and the
// room's custom commands reach the other account's instance there. Events, each on the main Looper:
//  call(B)    B busy: A gets onLineBusy(B), onCallEnd(6).  Otherwise B (if logged in) gets
//             onInvited(A, [B], false, type); unanswered after INVITE_TIMEOUT_MS, A gets onNoResp(B),
//             onCallEnd(4) and B gets onCallingTimeout().  call() before login or during a call:
//             onError to the caller.
//  accept()   each side gets onUserEnter(other), then onUserVideoAvailable(other, true) if the other's
//             camera is open and unmuted, and onUserAudioAvailable(other, true) if its mic is on.
//  reject()   A gets onReject(B), onCallEnd(3).
//  hangup()   while ringing, by the caller: B gets onCallingCancel(); by the callee: as reject().
//             In a call, by either side (also TRTCCloud.exitRoom): the other gets onUserLeave(id),
//             onCallEnd(5).
//  In a call, camera and mic changes reach the other as onUserVideoAvailable/onUserAudioAvailable,
//  and TRTCCloud.sendCustomCmdMsg as onRecvCustomCmdMsg(sender, cmd, seq, bytes).
package com.tencent.liteav.trtcvideocall.model;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TRTCVideoCallImpl implements ITRTCVideoCall {
    static final long INVITE_TIMEOUT_MS = 30_000;

    private static TRTCVideoCallImpl sInstance;

    final List<TRTCVideoCallListener> mListeners = new CopyOnWriteArrayList<>();
    private final TRTCCloud mTRTCCloud = new CallRoomCloud();
    private String mUserId;
    private Call mCall;
    private boolean mCameraOn;
    private boolean mVideoMuted;
    private boolean mMicMuted;
    private int mCmdSeq;

    /** One call between a caller and a callee; the callee is null while it is not logged in. */
    private static final class Call {
        final TRTCVideoCallImpl caller;
        TRTCVideoCallImpl callee;
        boolean connected;
        boolean ended;

        Call(TRTCVideoCallImpl caller) {
            this.caller = caller;
        }

        TRTCVideoCallImpl other(TRTCVideoCallImpl self) {
            return self == caller ? callee : caller;
        }
    }

    public static synchronized TRTCVideoCallImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVideoCallImpl(context);
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.destroy();
            sInstance = null;
        }
    }

    /** A further instance, for another account in the same process. */
    public TRTCVideoCallImpl(Context context) {
    }

    @Override
    public void init() {
        // Nothing to set up without media.
    }

    /** Leaves any call (a pending invite to this user just goes unanswered) and logs out. */
    @Override
    public void destroy() {
        if (mCall != null && !mCall.connected && mCall.callee == this) {
            mCall.callee = null;
            mCall = null;
        }
        hangup();
        if (mUserId != null) {
            CallSwitchboard.unregister(mUserId, this);
            mUserId = null;
        }
        mListeners.clear();
    }

    @Override
    public void addListener(TRTCVideoCallListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCVideoCallListener listener) {
        mListeners.remove(listener);
    }

    /** Any signature is taken: the IM stand-in is where signatures are checked. */
    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        if (mUserId != null) {
            CallSwitchboard.unregister(mUserId, this);
        }
        mUserId = userId;
        CallSwitchboard.register(userId, this);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void call(String userId, int type) {
        if (mUserId == null) {
            raise(this, l -> l.onError(-1, "not logged in"));
            return;
        }
        if (mCall != null) {
            raise(this, l -> l.onError(-2, "already in a call"));
            return;
        }
        TRTCVideoCallImpl callee = CallSwitchboard.find(userId);
        if (callee != null && callee.mCall != null) {
            raise(this, l -> l.onLineBusy(userId));
            raise(this, l -> l.onCallEnd(6));
            return;
        }
        Call call = new Call(this);
        mCall = call;
        if (callee != null) {
            call.callee = callee;
            callee.mCall = call;
            String sponsor = mUserId;
            ArrayList<String> invitees = new ArrayList<>();
            invitees.add(userId);
            raise(callee, l -> l.onInvited(sponsor, invitees, false, type));
        }
        CallSwitchboard.later(() -> {
            if (call.ended || call.connected) {
                return;
            }
            TRTCVideoCallImpl invited = call.callee;
            end(call);
            raise(this, l -> l.onNoResp(userId));
            raise(this, l -> l.onCallEnd(4));
            if (invited != null) {
                raise(invited, TRTCVideoCallListener::onCallingTimeout);
            }
        }, INVITE_TIMEOUT_MS);
    }

    @Override
    public void accept() {
        Call call = mCall;
        if (call == null || call.caller == this || call.connected) {
            return;
        }
        call.connected = true;
        enter(call.caller, this);
        enter(this, call.caller);
    }

    @Override
    public void reject() {
        Call call = mCall;
        if (call == null || call.caller == this || call.connected) {
            return;
        }
        end(call);
        String self = mUserId;
        raise(call.caller, l -> l.onReject(self));
        raise(call.caller, l -> l.onCallEnd(3));
    }

    @Override
    public void hangup() {
        Call call = mCall;
        if (call == null) {
            return;
        }
        if (!call.connected && call.caller != this) {
            reject();
            return;
        }
        TRTCVideoCallImpl other = call.other(this);
        end(call);
        if (other == null) {
            return;
        }
        if (call.connected) {
            String self = mUserId;
            raise(other, l -> l.onUserLeave(self));
            raise(other, l -> l.onCallEnd(5));
        } else {
            raise(other, TRTCVideoCallListener::onCallingCancel);
        }
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView videoView) {
        boolean before = videoAvailable();
        mCameraOn = true;
        videoChanged(before);
    }

    @Override
    public void closeCamera() {
        boolean before = videoAvailable();
        mCameraOn = false;
        videoChanged(before);
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        // No camera here: front and rear look the same.
    }

    @Override
    public void setMicMute(boolean isMute) {
        mMicMuted = isMute;
        TRTCVideoCallImpl other = connectedOther();
        if (other != null) {
            String self = mUserId;
            raise(other, l -> l.onUserAudioAvailable(self, !isMute));
        }
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        // No audio output here.
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView videoView) {
        // No video: the view stays as it is.
    }

    @Override
    public void stopRemoteView(String userId) {
    }

    @Override
    public TRTCCloud getTRECCloud() {
        return mTRTCCloud;
    }

    private static void raise(TRTCVideoCallImpl to, Consumer<TRTCVideoCallListener> event) {
        CallSwitchboard.deliver(to, event);
    }

    /** Tells `to` that `entered` is in the call, with the streams it sends. */
    private static void enter(TRTCVideoCallImpl to, TRTCVideoCallImpl entered) {
        String id = entered.mUserId;
        raise(to, l -> l.onUserEnter(id));
        if (entered.videoAvailable()) {
            raise(to, l -> l.onUserVideoAvailable(id, true));
        }
        if (!entered.mMicMuted) {
            raise(to, l -> l.onUserAudioAvailable(id, true));
        }
    }

    /** Both sides leave the call; the room's muted video does not carry over to the next call. */
    private static void end(Call call) {
        call.ended = true;
        for (TRTCVideoCallImpl side : new TRTCVideoCallImpl[]{call.caller, call.callee}) {
            if (side != null && side.mCall == call) {
                side.mCall = null;
                side.mVideoMuted = false;
            }
        }
    }

    private TRTCVideoCallImpl connectedOther() {
        return mCall != null && mCall.connected ? mCall.other(this) : null;
    }

    private boolean videoAvailable() {
        return mCameraOn && !mVideoMuted;
    }

    private void videoChanged(boolean before) {
        boolean now = videoAvailable();
        TRTCVideoCallImpl other = connectedOther();
        if (other != null && now != before) {
            String self = mUserId;
            raise(other, l -> l.onUserVideoAvailable(self, now));
        }
    }

    /** The TRTCCloud of this call: commands go to the other party, exitRoom leaves the call. */
    private final class CallRoomCloud extends TRTCCloud {
        @Override
        public void muteLocalVideo(boolean mute) {
            boolean before = videoAvailable();
            mVideoMuted = mute;
            videoChanged(before);
        }

        @Override
        public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
            TRTCVideoCallImpl other = connectedOther();
            if (other == null) {
                return false;
            }
            String self = mUserId;
            int seq = ++mCmdSeq;
            byte[] message = data.clone();
            raise(other, l -> l.onRecvCustomCmdMsg(self, cmdID, seq, message));
            return true;
        }

        @Override
        public void exitRoom() {
            if (mCall != null && mCall.connected) {
                hangup();
            }
        }
    }
}
