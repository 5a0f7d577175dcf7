package lib.app.main.work.login;

import android.app.Activity;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The start-up work chain (my detail, then IM login): its requests and their ids, so that logout
 * can cancel them.
 */
public class LoginWorkScheduler {
    public static Activity activity;
    public static UUID myDetailWorkId;
    public static UUID imLoginWorkId;
    public static List<OneTimeWorkRequest> workRequests = new ArrayList<>();

    public static void init() {
        workRequests.clear();
    }

    // A one-time request for the worker with the token as its input "token".
    public static WorkRequest buildWorkRequest(String token, Class<? extends ListenableWorker> worker) {
        return new OneTimeWorkRequest.Builder(worker)
                .setInputData(new Data.Builder().putString("token", token).build())
                .build();
    }
}
