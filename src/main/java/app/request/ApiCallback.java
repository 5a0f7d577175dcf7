package app.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.UiMessageUtils;
import com.ellera.lib_common_ui.view.LoadingView;

import org.json.JSONObject;

import java.io.IOException;

import app.net.callback.Callback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Response handler of one request: checks the {success, code, msg, data} envelope and hands the
 * body string to callback.onSuccess, or the msg (or the error) to callback.onFailure, on the main
 * thread. A refused Token (code CY401) also sends message 1000.
 */
public class ApiCallback implements okhttp3.Callback {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final Callback callback;

    public ApiCallback(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    // The callback after hiding the loading view (when there is one) at the end of the request.
    protected static Callback hidingLoading(LoadingView loadingView, Callback callback) {
        return new Callback() {
            @Override
            public void onSuccess(Object body) {
                if (loadingView != null) {
                    loadingView.hide();
                }
                callback.onSuccess(body);
            }

            @Override
            public void onFailure(Object error) {
                if (loadingView != null) {
                    loadingView.hide();
                }
                callback.onFailure(error);
            }
        };
    }

    @Override
    public void onFailure(Call call, IOException e) {
        mainHandler.post(() -> callback.onFailure(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        Object failure = null;
        try {
            JSONObject envelope = new JSONObject(body);
            if (!response.isSuccessful() || !envelope.optBoolean("success")) {
                failure = envelope.optString("msg");
                // The backend refused the Token: the main screen's message 1000 ends the session.
                if ("CY401".equals(envelope.optString("code"))) {
                    UiMessageUtils.getInstance().send(1000);
                }
            }
        } catch (Exception e) {
            failure = response.code() + " " + response.message();
        }
        final Object error = failure;
        mainHandler.post(() -> {
            if (error == null) {
                callback.onSuccess(body);
            } else {
                callback.onFailure(error);
            }
        });
    }
}
