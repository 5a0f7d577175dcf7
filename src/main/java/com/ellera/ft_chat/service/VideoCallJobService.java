/*
 * A keep-alive job service: a plain start request makes it schedule a JobScheduler job aimed at
 * itself. Each run of the job checks whether CallService is running and, if not, asks
 * CallSdkManager to init again. onCreate caches the JobScheduler in a static field for
 * onStartCommand to use. onStartJob hands its parameters to a Handler, which runs the check and
 * then calls jobFinished with reschedule set to true, so the job comes back. On N and later each
 * job is a one-off with a delay of about 30 seconds; below N it repeats every 30 seconds.
 */
package com.ellera.ft_chat.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.ServiceUtils;

import lib.core.call.manager.CallSdkManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoCallJobService extends JobService {

    public static final String TAG = "CyyLive";
    /**
     * Set in onCreate; onStartCommand can use it because the system calls onCreate before the
     * first onStartCommand.
     */
    public static JobScheduler mJobScheduler;

    /**
     * Below LOLLIPOP nothing happens, since JobScheduler does not exist there; otherwise
     * onStartCommand schedules the job.
     */
    public static void startVideoCallJobService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(context, VideoCallJobService.class);
            context.startService(intent);
        }
    }

    /**
     * This only stops the started service; jobs it already scheduled stay until cancelAll.
     */
    public static void stopVideoCallJobService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(context, VideoCallJobService.class);
            context.stopService(intent);
        }
    }

    public static void cancelAll(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Taken from the context, as mJobScheduler is set only once the service is created.
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
        }
    }

    /**
     * Builds a job keyed by jobId that targets this same class. Periodic jobs cannot also take a
     * minimum latency, so the two timing modes sit in separate branches.
     */
    private JobInfo initJobInfo(int jobId) {
        JobInfo.Builder builder = new JobInfo.Builder(jobId,
                new ComponentName(this.getPackageName(), VideoCallJobService.class.getName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上延迟执行任务
            builder.setMinimumLatency(30000);           //执行的最小延迟时间
            builder.setOverrideDeadline(30000);         //执行的最长延时时间
            builder.setBackoffCriteria(30000, JobInfo.BACKOFF_POLICY_LINEAR);//线性重试方案
        } else {
            builder.setPeriodic(30000);
        }
        builder.setPersisted(false);                    //设备重启后不保留该任务
        // NETWORK_TYPE_NONE puts no network condition on the job, and charging is not required
        // either, so only the timing decides when it runs.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);    //当前连接的网络类型
        builder.setRequiresCharging(false);        //是否充电状态
        return builder.build();
    }

    /**
     * Created on the thread that builds the service, the main thread, so the check runs there.
     * Only what 1 is handled: obj holds JobParameters from onStartJob, or is null when the message
     * comes from onStopJob.
     */
    public Handler mJobHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d(TAG, "VideoCallJobService alive.");
                boolean serviceRunning = ServiceUtils.isServiceRunning(CallService.class);
                if (!serviceRunning) {//服务没有启动成功 重新启动
                    // Recovery goes through CallSdkManager.init, not a direct start of
                    // CallService.
                    CallSdkManager.getInstance().init();
                }
                // messages sent from onStopJob carry no job parameters
                if (msg.obj != null) {
                    // Passing true asks the scheduler to run the job again under the backoff
                    // criteria, for example about 30 s later on N and above.
                    jobFinished((JobParameters) msg.obj, true);
                }
            }
            return true;
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request gets a different startId while the service lives, so every start
        // schedules a separate job rather than replacing one; two starts leave two jobs.
        int jobId = startId;
        JobInfo jobInfo = initJobInfo(jobId);
        int ret = mJobScheduler.schedule(jobInfo);
        // schedule returns RESULT_SUCCESS, which is 1, or RESULT_FAILURE, which is 0, so ret <= 0
        // marks the failure case.
        if (ret <= 0) {
            Log.d(TAG, "VideoCallJobService failed");
        } else {
            Log.d(TAG, "VideoCallJobService success");
        }
        // START_STICKY has the system recreate the service after its process is killed; the
        // restart calls onStartCommand with a null intent, which is not read here, and schedules
        // one more job.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        mJobHandler.sendMessage(Message.obtain(mJobHandler, 1, jobParameters));
        // Returning true tells the system the work goes on after this method returns; the job
        // stays active until the handler calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Sends no JobParameters, so the handler checks the service without calling jobFinished.
        // Returning true has the system reschedule the job by its backoff, so it runs again.
        mJobHandler.sendEmptyMessage(1);
        return true;
    }

}
