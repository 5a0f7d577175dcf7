/*
 * One tick of the call timer. It advances the view model's elapsed and tick counters and charges
 * on every thirtieth tick of a type 2 call. It then pushes the formatted time to the UI thread and
 * reposts the view model's timer task one second later. All counters live on the view model, so
 * the view model owns the timer state and this task does not.
 */
package ui.videocall.listeners;

import android.content.Context;
import android.widget.TextView;

import com.ellera.ft_chat.view.videocall.VideoCallViewModel;
import com.blankj.utilcode.util.ThreadUtils;
import com.ellera.lib_common_ui.view.ChoiceDialogView;

/**
 * 通话计时器任务。
 *
 * <p>每次执行时负责：</p>
 * <ul>
 *   <li>递增通话时长和计数</li>
 *   <li>模式为 2 时每计满 30 次执行一次扣费</li>
 *   <li>在界面线程更新时间显示</li>
 *   <li>1 秒后再次投递计时任务</li>
 * </ul>
 */
public class CallTimerTask implements Runnable {
    private final VideoCallViewModel viewModel;
    private final Context context;
    private final ChoiceDialogView dialogView;
    private final int remainingSeconds;
    private final TextView timeText;

    public CallTimerTask(VideoCallViewModel viewModel, Context context, ChoiceDialogView dialogView, int remainingSeconds, TextView timeText) {
        this.viewModel = viewModel;
        this.context = context;
        this.dialogView = dialogView;
        this.remainingSeconds = remainingSeconds;
        this.timeText = timeText;
    }

    @Override
    public void run() {
        viewModel.elapsedSeconds++;
        viewModel.tickCount++;

        // tickCount is reset to 0 before charging, so a type 2 call charges at elapsed ticks 30,
        // 60, 90 and so on. Other call types never reset tickCount.
        if (viewModel.callType == 2 && viewModel.tickCount == 30) {
            viewModel.tickCount = 0;
            viewModel.chargeCall(context, dialogView, remainingSeconds);
        }

        if (timeText != null){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // elapsedSeconds is read when the UI runnable executes, which can be later
                    // than the increment made in this tick.
                    timeText.setText(viewModel.formatTime(viewModel.elapsedSeconds));
                }
            });
        }

        // This posts viewModel.timerTask, not this instance, so the chain continues with whatever
        // task the view model holds. Without this line the timer would stop after one tick.
        viewModel.timerHandler.postDelayed(viewModel.timerTask, 1000L);
    }
}
