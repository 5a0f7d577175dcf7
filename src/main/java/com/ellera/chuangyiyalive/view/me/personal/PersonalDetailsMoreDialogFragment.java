/*
 * Bottom-sheet dialog of actions on another user's profile: unfollow, add to or remove from the
 * blacklist, report, and cancel. newInstance stores ids, follow state and openType in the
 * arguments, and onCreateView reads them back each time the view is created. onCreateView also
 * shapes the window as a full-width bottom sheet and starts an IM blacklist query whose callback
 * receives this fragment. Row clicks call network APIs through callback objects that also hold
 * this fragment, and onDismiss passes the event on to a listener the host sets.
 */
package com.ellera.chuangyiyalive.view.me.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.LayoutPersonalDetailsMoreViewBinding;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_common_ui.view.LoadingView;
import com.ellera.lib_common_ui.view.ViewHelper;

import common.util.TimeFormatUtils;
import common.util.PrefsManager;
import app.im.ImManager;
import lib.app.live.request.BlacklistAddCallback;
import app.personal.anchor.AddBlacklistCallback;
import app.personal.anchor.BlacklistCheckCallback;
import app.personal.anchor.DeleteBlacklistCallback;
import app.personal.anchor.UnfollowCallback;
import app.net.request.RequestParams;
import common.api.client.util.ApiClient;
import common.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDetailsMoreDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    public LayoutPersonalDetailsMoreViewBinding binding;
    public int isAttention;
    public int userId;
    public int otherId;
    public int openType;
    public LoadingView loadingView;
    /**
     * Read by the rowOne click to choose between removing and adding; nothing in this class sets
     * it to true, but the callbacks given this fragment can.
     */
    public boolean isBlocked = false;

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing otherId and hiding the loader run after the superclass dismiss; a reused
        // instance gets otherId back from its arguments when its view is next created.
        otherId = 0;
        hideLoading();
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /**
     * Values go into the arguments bundle, which survives fragment re-creation, rather than into
     * fields, which do not.
     */
    public static PersonalDetailsMoreDialogFragment newInstance(final int userId, final int otherId, final int isAttention, int openType) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_user_id", userId);
        bundle.putInt("key_other_id", otherId);
        bundle.putInt("key_isAttention", isAttention);
        bundle.putInt("key_open_type", openType);
        PersonalDetailsMoreDialogFragment fragment = new PersonalDetailsMoreDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rowThree) {
            ArrayList<Integer> userIdList = new ArrayList<>();
            userIdList.add(otherId);
            // Sends a one-element id list with -1 as the second argument; UnfollowCallback
            // receives the result.
            common.net.ApiClient.followUsers(getActivity(), -1, userIdList, new UnfollowCallback(this));
        } else if (v.getId() == R.id.rowOne) {
            if (isBlocked) {
                common.net.ApiClient.removeFromBlacklist(getActivity(), otherId, new DeleteBlacklistCallback(this));
            } else {
                Context context = getActivity();
                int blackUid = otherId;
                AddBlacklistCallback callback = new AddBlacklistCallback(this);
                // When offline, only the no_net toast is shown and no request is made.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(context.getResources().getString(R.string.no_net));
                } else {
                    // Without a stored token the request is skipped silently, with no message to
                    // the user.
                    String token = PrefsManager.getInstance().preferences.getString("Token", null);
                    if (!TextUtils.isEmpty(token)) {
                        RequestParams params = new RequestParams();
                        // The helper is given the Bearer prefix, the token, params and the
                        // Authorization name, and its returned JSON object becomes the request
                        // body, to which blackUid is added.
                        JSONObject object = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
                        try {
                            object.put("blackUid", blackUid);
                        } catch (JSONException e) {
                            // If put fails, the exception is only printed and the body is posted
                            // without blackUid.
                            e.printStackTrace();
                        }
                        // The AddBlacklistCallback holding this fragment is wrapped with the
                        // activity context inside BlacklistAddCallback.
                        app.network.ApiClient.post("https://service.example/api/user/blacklist/add", object.toString(), params,
                                new BlacklistAddCallback(context, callback), null);
                    }
                }
            }
        } else if (v.getId() == R.id.rowFour) {
            // Both ids are passed as strings in an untyped map to the report screen, and the sheet
            // closes right after the launch.
            Map stringParams = new HashMap();
            stringParams.put("userId", String.valueOf(userId));
            stringParams.put("otherId", String.valueOf(otherId));
            FlutterAccessImpl.getInstance().startReportActivity(getActivity(), stringParams);
            dismiss();
        } else if (v.getId() == R.id.rowTwo) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called here rather
        // than in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog window is pinned to the bottom at full width
        // with no padding and a transparent background, so the rounded root view forms the visible
        // sheet.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.dialog_ios_style);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Inflating against the window's content view supplies layout parameters without attaching
        // the view, so the fragment can return it itself.
        binding = LayoutPersonalDetailsMoreViewBinding.inflate(inflater, window.findViewById(android.R.id.content), false);
        // Rounds only the top corners, by 10dp, to match a sheet that rises from the bottom edge.
        ViewHelper.setViewOutline(binding.getRoot(), SizeUtils.dp2px(10.0F), ViewHelper.RADIUS_TOP);
        loadingView = new LoadingView(getActivity());
        userId = getArguments().getInt("key_user_id");
        otherId = getArguments().getInt("key_other_id");
        isAttention = getArguments().getInt("key_isAttention");
        openType = getArguments().getInt("key_open_type");
        String message = "moreDialogFragment 获取到参数, userId:" + userId + " ,OtherId:" + otherId + " ,isAttention:" + isAttention + " ,openType:" + openType;
        TimeFormatUtils.prepare();

        // Asynchronous blacklist query, whose result arrives through BlacklistCheckCallback after the
        // view is returned.
        ImManager.getInstance().getBlackList(new BlacklistCheckCallback(this));
        // The sheet first shows the not-blacklisted state until the asynchronous query's callback
        // updates it.
        binding.setIsInBlackList(false);

        // openType 2 passes isAttention on, while openType 1, which the profile screen passes,
        // fixes it at 0. Other values leave it unset.
        if (openType == 2) {
            binding.setIsAttention(isAttention);
        } else if (openType == 1) {
            binding.setIsAttention(0);
        }

        ApiClient.setClickListener(binding.rowThree, this);
        ApiClient.setClickListener(binding.rowOne, this);
        ApiClient.setClickListener(binding.rowFour, this);
        ApiClient.setClickListener(binding.rowTwo, this);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The host's listener is called only after the superclass has handled the dismissal, and
        // only if one was set.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

}
