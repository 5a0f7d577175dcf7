// Part of the TRTC call module's stand-in (com.tencent.liteav.trtcvideocall.model); it stands in for
// the signalling and room servers. One per process: every logged-in TRTCVideoCallImpl is registered
// under its user id, so two accounts in one process reach each other. Events are delivered to an
// instance's listeners on the main Looper, in the order they were raised.
package com.tencent.liteav.trtcvideocall.model;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

final class CallSwitchboard {
    private static final Map<String, TRTCVideoCallImpl> sUsers = new HashMap<>();

    private CallSwitchboard() {
    }

    static synchronized void register(String userId, TRTCVideoCallImpl instance) {
        sUsers.put(userId, instance);
    }

    static synchronized void unregister(String userId, TRTCVideoCallImpl instance) {
        sUsers.remove(userId, instance);
    }

    static synchronized TRTCVideoCallImpl find(String userId) {
        return sUsers.get(userId);
    }

    /** Raises an event on the listeners that the instance has when the event runs. */
    static void deliver(TRTCVideoCallImpl to, Consumer<TRTCVideoCallListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TRTCVideoCallListener listener : to.mListeners) {
                event.accept(listener);
            }
        });
    }

    static void later(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
