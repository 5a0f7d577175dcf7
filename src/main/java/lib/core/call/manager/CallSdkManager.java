package lib.core.call.manager;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.ellera.ft_chat.service.CallService;
import com.ellera.ft_chat.service.VideoCallJobService;

/**
 * Starts and stops the incoming-call listener (CallService) and its keep-alive job. The context is
 * the application's, set at start-up by the licence call.
 */
public class CallSdkManager {
    private static CallSdkManager instance;

    public Context context;

    public static synchronized CallSdkManager getInstance() {
        if (instance == null) {
            instance = new CallSdkManager();
        }
        return instance;
    }

    public void init() {
        ContextCompat.startForegroundService(context, new Intent(context, CallService.class));
        VideoCallJobService.startVideoCallJobService(context);
    }

    public void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
        VideoCallJobService.stopVideoCallJobService(context);
    }
}
