/*
 * Handles the reply to the charging request that chargeCall sends. On success it reads
 * data.duration from the JSON reply and posts it to the LiveData that chargeCall returned, and a
 * duration under 5 also queues a MoneyTipRunnable on the UI thread. On a failed request or an
 * unparseable reply it posts 0. A failed request also posts 4 on the "operate_hang_up_interaction"
 * bus channel. The view model, dialog and context are kept in fields so the runnable can reach
 * them later.
 */
package com.ellera.ft_chat.view.videocall;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.view.ChoiceDialogView;

import app.net.callback.Callback;
import common.util.TimeFormatUtils;
import com.blankj.utilcode.util.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargingCallback implements Callback {
    public final ChoiceDialogView dialogView;
    public final MutableLiveData data;
    public final Context context;
    public final VideoCallViewModel viewModel;

    public ChargingCallback(VideoCallViewModel viewModel, ChoiceDialogView borderDialogView, Context mContext,
                            MutableLiveData<Integer> chargeResult) {
        this.viewModel = viewModel;
        this.dialogView = borderDialogView;
        this.context = mContext;
        data = chargeResult;
    }

    @Override
    public void onFailure(Object message) {
        TimeFormatUtils.prepare();

        data.postValue(0);
        LiveDataBus.Holder.INSTANCE.with("operate_hang_up_interaction").postValue(4);
    }

    @Override
    public void onSuccess(Object result) {
        TimeFormatUtils.prepare();

        int duration;

        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            JSONObject dataObject = jsonObject.getJSONObject("data");
            // getInt throws JSONException if "data" or "duration" is missing, which lands in the
            // catch below and posts 0.
            duration = dataObject.getInt("duration");
            // Example: a duration of 3 queues the tip and then posts 3. A duration of 5 posts 5
            // with no tip.
            if (duration < 5) {
                // Short duration: show the money tip dialog on the main thread
                ThreadUtils.runOnUiThread(new MoneyTipRunnable(this));
            }
            // Posted for every parsed duration, including the short ones, so observers get the
            // value whether or not the tip is shown.
            data.postValue(duration);
        } catch (JSONException e) {
            e.printStackTrace();

            data.postValue(0);
        }
    }
}
