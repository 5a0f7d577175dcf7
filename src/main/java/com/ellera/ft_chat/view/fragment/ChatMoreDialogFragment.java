/*
 * Shows a bottom-anchored dialog for a one-to-one chat with the other party's name and avatar,
 * plus actions to open their details, clear the chat history, add or remove them from the
 * blacklist, or report them. newInstance packs the ids and profile strings into the arguments, and
 * onCreateView copies them into the public fields, starts an asynchronous blacklist check and
 * routes clicks to onClick. onClick uses isBlacklisted to choose between addBlackList and
 * removeBlacklist. Both need a network connection and a stored "Token", and both post a JSON body
 * carrying blackUid. dismiss clears the id fields and hides the loading view, so the fields hold
 * data only while a view built by onCreateView is showing.
 */
package com.ellera.ft_chat.view.fragment;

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

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.ft_chat.R;
import com.ellera.ft_chat.databinding.LayoutChatMoreBinding;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_base.ft_home.service.impl.HomeImpl;
import com.ellera.lib_common_ui.view.LoadingView;
import com.ellera.lib_common_ui.view.ViewHelper;

import common.util.LogUtils;
import common.util.TimeFormatUtils;
import common.util.PrefsManager;
import app.module.chat.manager.ChatManager;
import app.module.chat.request.AddBlacklistRequestCallback;
import app.module.chat.request.DeleteBlacklistRequestCallback;
import chat.fragment.handlers.AddBlacklistCallback;
import chat.fragment.handlers.ClearHistoryCallback;
import chat.fragment.handlers.DeleteBlacklistCallback;
import chat.fragment.handlers.BlacklistCheckCallback;
import app.image.loader.ImageLoader;
import app.net.request.RequestParams;
import common.api.client.util.ApiClient;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMoreDialogFragment extends AppCompatDialogFragment implements View.OnClickListener
{

    public LayoutChatMoreBinding binding;
    /**
     * Decides which blacklist request a click sends: true calls removeBlacklist and false calls
     * addBlackList. With the default of false, the add path runs unless something sets this to
     * true first.
     */
    public boolean isBlacklisted = false;
    public String userId;  //用户id(登陆id)
    public String otherId;  //主播id
    public String otherName; //主播昵称
    public String otherIcon; //主播头像

    /**
     * Created in onCreateView, so it stays null if the dialog is dismissed before a view exists;
     * hideLoading checks for that.
     */
    public LoadingView loadingView;
    /**
     * Extra listener that onDismiss notifies after the framework's own dismissal handling, for
     * callers outside the fragment.
     */
    public DialogInterface.OnDismissListener mOnDismissListener;


    /**
     * The values go into the arguments bundle rather than fields, so the framework can restore
     * them when it re-creates the fragment. The keys must match the ones onCreateView reads back.
     */
    public static ChatMoreDialogFragment newInstance(String userId,String otherId,String otherName,String otherIcon) {

        Bundle args = new Bundle();
        args.putString("key_user_id",userId);
        args.putString("key_other_id",otherId);
        args.putString("key_other_name",otherName);
        args.putString("key_other_icon",otherIcon);

        ChatMoreDialogFragment fragment = new ChatMoreDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // The ids are cleared after the dialog is closed, so any code that runs later sees null.
        // onCreateView reloads them from the arguments when a view is built again.
        super.dismiss();
        this.userId = null;
        this.otherId = null;
        this.otherName = null;
        this.otherIcon = null;
        hideLoading();
    }

    public void hideLoading(){
        if(loadingView != null){
            loadingView.hide();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar, so the layout fills the whole window.
        setStyle(STYLE_NO_TITLE, R.style.MoreDialog);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The window is pinned to the bottom, made full width and wrap-height, and given a
        // transparent background with no decor padding, so the top-rounded layout sits flush with
        // the screen edges.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.dialog_animtion_style);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View decorView = window.getDecorView();
        decorView.setPadding(0,0,0,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Inflates against the content view without attaching, so layout params resolve against
        // it. The root is attached when it is returned from onCreateView.
        binding = LayoutChatMoreBinding.inflate(inflater,(ViewGroup) window.findViewById(android.R.id.content),false);

        // getArguments is expected to be non-null here, which holds when the fragment was built
        // with newInstance.
        userId = getArguments().getString("key_user_id");
        otherId = getArguments().getString("key_other_id");
        otherName = getArguments().getString("key_other_name");
        otherIcon = getArguments().getString("key_other_icon");
        binding.setShowMore(false);

        // The blacklist check runs asynchronously; its result arrives through BlacklistCheckCallback,
        // which holds this fragment.
        ChatManager.getInstance().getBlackList(new BlacklistCheckCallback(this));

        // Created on every view creation, replacing any earlier instance.
        loadingView = new LoadingView(getActivity());

        binding.cameraText.setText(otherName);
        ImageLoader.Holder.INSTANCE.loadCircleImage(binding.iconImage,otherIcon);
        // Each registered view sends its clicks to onClick, which dispatches on the view id.
        ApiClient.setClickListener(binding.giftLayout,this);
        ApiClient.setClickListener(binding.cameraLayout,this);
        ApiClient.setClickListener(binding.albumLayout,this);
        ApiClient.setClickListener(binding.videoLayout,this);
        ApiClient.setClickListener(binding.actionButton,this);

        //设置view的圆角
        ViewHelper.setViewOutline(binding.getRoot(),SizeUtils.dp2px(10.0F),ViewHelper.RADIUS_TOP);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs super first, then forwards the same dialog to the caller's listener, if one was
        // set.
        super.onDismiss(dialog);
        if(mOnDismissListener != null){
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.bt_more_close){
            this.dismiss();
        }else if(v.getId() == R.id.ll_other_data){
            TimeFormatUtils.prepare();
            // Both ids are parsed with Integer.valueOf, so both must be decimal int strings or the
            // call throws before the dialog closes.
            HomeImpl.getInstance().startAnchorDetailsActivity(getActivity(),2,Integer.valueOf(userId),Integer.valueOf(otherId));
            this.dismiss();
        }else if(v.getId() == R.id.ll_clean_record){
            // The dialog stays open; ClearHistoryCallback, which holds this fragment, receives the
            // result.
            ChatManager.getInstance().clearHistory(otherId,new ClearHistoryCallback(this));
        }else if(v.getId() == R.id.ll_add_blacklist){
            // Each click sends a single request in one direction based on the current flag; the
            // flag is not changed here.
            if(isBlacklisted){
                removeBlacklist();
            }else {
                addBlackList();
            }
        }else if(v.getId() == R.id.ll_report){
            TimeFormatUtils.prepare();

            // The report screen receives both ids under the keys "userId" and "otherId"; the
            // dialog closes right after it is started.
            Map<String,Object> map = new HashMap<>();
            map.put("userId",this.userId);
            map.put("otherId",this.otherId);

            FlutterAccessImpl.getInstance().startReportActivity(getActivity(),map);
            this.dismiss();
        }

    }

    /**
     * Must be set before the dialog is dismissed, or onDismiss has nothing to forward.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        this.mOnDismissListener = listener;
    }

    /**
     * otherId is parsed before any check, so a non-numeric id throws before a toast can show. When
     * NetworkUtils.isConnected() returns false, a not-connected toast is shown and nothing is sent.
     */
    private void addBlackList(){
        Context activity = getActivity();
        int blackUid = Integer.valueOf(otherId);
        AddBlacklistCallback callback = new AddBlacklistCallback(this);
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(activity.getResources().getString(R.string.tip_not_connected));
            return;
        }

        // A missing or empty "Token" stops the request and shows the request-error toast.
        String token = PrefsManager.getInstance().preferences.getString("Token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort(activity.getResources().getString(R.string.tip_request_data_error));
            return;
        }

        RequestParams params = new RequestParams();
        // Receives the params object together with the "Bearer " prefix, the token and the header
        // name "Authorization", and returns the JSON body that blackUid is added to.
        JSONObject json = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
        // A failed put is only logged, and the request is still posted.
        try {
            json.put("blackUid", blackUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response reaches AddBlacklistRequestCallback, which wraps the fragment-bound
        // AddBlacklistCallback together with the activity.
        app.network.ApiClient.post("https://api-live.site.example/api/user/blacklist/add", json.toString(), params,
                new AddBlacklistRequestCallback(activity, callback), null);
    }

    /**
     * Works like addBlackList, but posts to the delete endpoint and, when the token is missing or
     * empty, returns silently without a toast.
     */
    private void removeBlacklist(){
        Context activity = getActivity();
        int blackUid = Integer.valueOf(otherId);
        DeleteBlacklistCallback callback = new DeleteBlacklistCallback(this);
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(activity.getResources().getString(R.string.tip_not_connected));
            return;
        }

        String token = PrefsManager.getInstance().preferences.getString("Token", null);
        if (TextUtils.isEmpty(token)) {
            return;
        }

        RequestParams params = new RequestParams();
        JSONObject json = LogUtils.createJsonBody("Bearer ", token, params, "Authorization");
        try {
            json.put("blackUid", blackUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        app.network.ApiClient.post("https://api-live.site.example/api/user/blacklist/delete", json.toString(), params,
                new DeleteBlacklistRequestCallback(activity, callback), null);
    }

}
