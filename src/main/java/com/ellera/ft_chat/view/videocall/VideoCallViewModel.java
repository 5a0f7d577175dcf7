/*
 * Drives a video call's server requests and its call timer. The start, stop and charge requests
 * each check connectivity and the stored "Token" preference, add a Bearer header and post through
 * ApiClient. Each returns a new LiveData that its callback fills; offline it shows a toast, and
 * with no token it sends nothing, so that LiveData never gets a value. The timer uses its own
 * HandlerThread: startTimer must come before startCallTimer, and stopTimer undoes both. The
 * connected and moneyTipPending flags are shared with MoneyTipRunnable, which reads them on the UI
 * thread.
 */
package com.ellera.ft_chat.view.videocall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.ft_chat.R;
import com.ellera.ft_chat.model.OtherUserModel;
import com.ellera.ft_chat.model.applyCall.ApplyVideoCallDataModel;
import com.ellera.ft_chat.model.applyCall.BaseApplyVideoCallModel;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.view.ChoiceDialogView;
import com.google.gson.Gson;

import app.net.callback.Callback;
import app.net.request.RequestParams;
import common.util.TimeFormatUtils;
import common.util.PrefsManager;
import base.app.video.callback.ApplyVideoCallCallback;
import base.app.video.callback.ChargeCallback;
import base.app.video.callback.EndCallCallback;
import base.app.video.callback.EndCallWithIdsCallback;
import base.app.video.repository.VideoCallRepository;
import ui.videocall.listeners.CallTimerTask;
import com.blankj.utilcode.util.ToastUtils;
import app.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class VideoCallViewModel extends ViewModel {
    /**
     * Starts true so the first short-duration charge result can show the tip; MoneyTipRunnable
     * sets it false once shown.
     */
    public boolean moneyTipPending = true;
    /**
     * Non-null while a call timer is scheduled; startCallTimer uses this to ignore repeat starts.
     */
    public Runnable timerTask;
    public int elapsedSeconds;
    public int tickCount;
    public int callType;
    public HandlerThread timerThread;
    /**
     * Bound to timerThread's looper, so tasks posted to it run off the main thread.
     */
    public Handler timerHandler;

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * The money tip is shown only while this is false.
     */
    public boolean connected = false;

    public void startTimer() {
        timerThread = new HandlerThread("time-count-thread");
        // start() must come before getLooper(), which returns null for a thread that is not
        // running.
        timerThread.start();
        timerHandler = new Handler(timerThread.getLooper());
    }

    public void stopTimer() {
        // Removes the pending tick before the task is dropped, so no queued tick runs after
        // stopping and startCallTimer can schedule again.
        timerHandler.removeCallbacks(timerTask);
        timerTask = null;
        // After quit the handler's looper is gone, so startTimer must run again before the next
        // startCallTimer.
        timerThread.quit();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void startCallTimer(Context context, ChoiceDialogView borderDialogView, int callType, int chatId, TextView tvTime) {
        // A repeat call while a task exists keeps the current counters and label untouched.
        if (timerTask != null) {
            return;
        }
        elapsedSeconds = 0;
        tickCount = 0;
        this.callType = callType;
        tvTime.setText(formatTime(elapsedSeconds));
        if (timerTask == null) {
            timerTask = new CallTimerTask(this, context, borderDialogView, chatId, tvTime);
        }
        // The first tick comes one second after start; timerHandler is null unless startTimer ran
        // first.
        timerHandler.postDelayed(timerTask, 1000);
    }

    public void setMoneyTipPending(boolean moneyTipPending) {
        this.moneyTipPending = moneyTipPending;
    }

    /**
     * Example: 125 gives 2 minutes and 5 seconds, "02:05". Minutes are not capped at 59, so 3600
     * gives "60:00".
     */
    public String formatTime(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @SuppressLint("CheckResult")
    public LiveData<OtherUserModel> fetchOtherUser(String id) {
        MutableLiveData<OtherUserModel> otherUserModel = new MutableLiveData<>();

        // No subscribeOn is set, so the repository lookup runs synchronously on the calling thread
        // during subscribe. Only delivery moves to the main thread.
        Observable.just(id)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        String userId = (String) o;
                        return VideoCallRepository.getInstance().getOtherUser(userId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        otherUserModel.postValue((OtherUserModel) o);
                    }
                }, new Consumer() {
                    // On error nothing is posted, so the returned LiveData stays empty.
                    @Override
                    public void accept(Object throwable) {
                        TimeFormatUtils.prepare();
                    }
                });

        return otherUserModel;
    }

    public LiveData<ApplyVideoCallDataModel> applyVideoCall(Context mContext) {
        MutableLiveData<ApplyVideoCallDataModel> callDataModel = new MutableLiveData<>();

        // The success branch parses the whole reply with Gson and posts only its data field. The
        // failure branch posts null, so observers can tell a failed request apart from one still
        // pending.
        Callback startCallback = new Callback() {
            @Override
            public void onSuccess(Object result) {
                TimeFormatUtils.prepare();

                BaseApplyVideoCallModel baseApplyVideoCallModel = new Gson().fromJson(result.toString(),
                        BaseApplyVideoCallModel.class);
                callDataModel.postValue(baseApplyVideoCallModel.data);
            }

            @Override
            public void onFailure(Object message) {
                TimeFormatUtils.prepare();
                callDataModel.postValue(null);
            }
        };

        // Offline the caller gets a LiveData that never receives a value.
        boolean isNetwork = NetworkUtils.isConnected();
        if (!isNetwork) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.tip_not_connected));
        } else {
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {
                RequestParams params = new RequestParams();
                params.addHeader("Authorization", "Bearer " + token);
                // ApplyVideoCallCallback wraps startCallback and sends an empty body with the
                // Bearer header.
                ApiClient.post("https://api-live.example/api/start/", "", params, new ApplyVideoCallCallback(mContext,
                        startCallback), null);
            }
        }

        return callDataModel;
    }

    /**
     * 发送结束通话请求
     */
    public LiveData<String> endCallWithIds(Context context, int chatId, int roomId) {
        MutableLiveData<String> message = new MutableLiveData<>();

        Callback endCallCallback = new Callback() {
            @Override
            public void onSuccess(Object result) {
                TimeFormatUtils.prepare();
                message.postValue(result.toString());
                // Besides the returned LiveData, success posts 4 on the
                // "operate_video_call_end_interaction" bus channel for observers elsewhere.
                LiveDataBus.Holder.INSTANCE.with("operate_video_call_end_interaction").postValue(4);
            }

            @Override
            public void onFailure(Object error) {
                TimeFormatUtils.prepare();
                message.postValue(null);
            }
        };

        boolean isNetwork = NetworkUtils.isConnected();
        if (!isNetwork) {
            ToastUtils.showShort(context.getResources().getString(R.string.tip_not_connected));
        } else {
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            // Unlike endCall, a chatId of 0 sends nothing here. roomId is not checked.
            if (!TextUtils.isEmpty(token) && chatId != 0) {
                RequestParams params = new RequestParams();
                params.addHeader("Authorization", "Bearer " + token);
                // Both ids become path segments; for example chatId 12 and roomId 7 end the path
                // with stop/12/7.
                ApiClient.post("https://api-live.example/api/stop/" + chatId + "/" + roomId, "", params, new
                        EndCallWithIdsCallback(context, endCallCallback), null);
            }
        }

        return message;
    }

    /**
     * Same flow as endCallWithIds, except only chatId is sent and it is not checked for 0.
     */
    public LiveData<String> endCall(Context context, int chatId) {
        MutableLiveData<String> message = new MutableLiveData<>();

        Callback endCallCallback = new Callback() {
            @Override
            public void onSuccess(Object result) {
                TimeFormatUtils.prepare();
                message.postValue(result.toString());
                // Success posts the same bus event as endCallWithIds, so observers handle both end
                // paths the same way.
                LiveDataBus.Holder.INSTANCE.with("operate_video_call_end_interaction").postValue(4);
            }

            @Override
            public void onFailure(Object error) {
                TimeFormatUtils.prepare();
                message.postValue(null);
            }
        };

        boolean isNetwork = NetworkUtils.isConnected();
        if (!isNetwork) {
            ToastUtils.showShort(context.getResources().getString(R.string.tip_not_connected));
        } else {
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {
                RequestParams params = new RequestParams();
                params.addHeader("Authorization", "Bearer " + token);
                ApiClient.post("https://api-live.example/api/stop/" + chatId, "", params, new EndCallCallback
                        (context, endCallCallback), null);
            }
        }

        return message;
    }

    /**
     * Sends the charging request. ChargingCallback fills the returned LiveData with the duration
     * or with 0 on failure, and may show the money tip.
     */
    public LiveData<Integer> chargeCall(Context context, ChoiceDialogView borderDialogView, int chatId) {
        MutableLiveData<Integer> chargeResult = new MutableLiveData<>();

        Callback chargingCallback = new ChargingCallback(this, borderDialogView, context, chargeResult);

        boolean isNetwork = NetworkUtils.isConnected();
        if (!isNetwork) {
            ToastUtils.showShort(context.getResources().getString(R.string.tip_not_connected));
        } else {
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            // A chatId of 0 or a missing token sends nothing, so the returned LiveData stays
            // empty.
            if (!TextUtils.isEmpty(token) && chatId != 0) {
                RequestParams params = new RequestParams();
                params.addHeader("Authorization", "Bearer " + token);
                ApiClient.post("https://api-live.example/api/charging/" + chatId, "", params, new ChargeCallback
                        (context, chargingCallback), null);
            }
        }

        return chargeResult;
    }
}
