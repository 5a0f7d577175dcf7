/*
 * Runs on the Timer's background thread and posts empty message 0 to the activity's handler, which
 * then processes each tick.
 */
package splash.listener;

import com.ellera.ft_splash.view.splash.SplashActivity;

import java.util.TimerTask;

/**
 * 启动页定时器任务
 * 定时向启动页的Handler发送消息
 */
public class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
