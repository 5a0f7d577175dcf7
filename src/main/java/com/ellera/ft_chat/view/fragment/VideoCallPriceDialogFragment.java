/*
 * Shows a bottom dialog before a video call, with the call price, a link to the call agreement and
 * a cancel button. onCreateView reads the inviter and invitee ids from the arguments and asks for
 * the invitee's details through CallPriceCallback. The price click reads the targetUser field and
 * does nothing while it is null. If the invitee cannot be called or is a system user, the click
 * routes to "call_video" and shows the busy toast. Otherwise it fetches the maximum call duration,
 * then the apply data, and only when both succeed starts TRTCVideoCallActivity with that duration.
 */
package com.ellera.ft_chat.view.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.ft_chat.R;
import com.ellera.ft_chat.databinding.FragmentVideoCallPiceTipsViewBinding;
import com.ellera.ft_chat.model.user.UserDataModel;
import com.ellera.ft_chat.view.videocall.TRTCVideoCallActivity;
import com.ellera.lib_base.ft_webview.service.impl.WebViewImpl;
import com.ellera.lib_common_ui.view.LoadingView;
import com.ellera.lib_common_ui.view.ViewHelper;

import common.util.TimeFormatUtils;
import chat.fragment.handlers.CallPriceCallback;
import app.module.stats.ModuleRouter;
import common.api.client.util.ApiClient;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoCallPriceDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {


    public FragmentVideoCallPiceTipsViewBinding binding;

    /**
     * Read by the price click; until it is set, those clicks are ignored.
     */
    public UserDataModel targetUser;
    public VideoCallPriceViewModel viewModel;

    /**
     * Both ids come from int arguments, so a missing key reads as 0.
     */
    public int inviterId; // 邀请人id
    public int inviteeId;  //被邀请人Id

    public LoadingView loadingView;

    public static VideoCallPriceDialogFragment newInstance(int userId, int otherId) {

        Bundle args = new Bundle();
        args.putInt("key_user_id",userId);
        args.putInt("key_other_id",otherId);

        VideoCallPriceDialogFragment fragment = new VideoCallPriceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the invitee id is reset; inviterId and targetUser keep their values.
        this.inviteeId = 0;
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
        // The style is looked up by name at runtime; if no resource has that name, getIdentifier
        // returns 0 and setStyle picks its default theme.
        int currencyStyle =getResources().getIdentifier("CurrencyDialog","style",getActivity().getPackageName());
        setStyle(STYLE_NO_TITLE, currencyStyle);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        // Also looked up by name, so it is 0 when no such style exists.
        int animStyle =getResources().getIdentifier("currency_dialog_animtion_style","style",getActivity().getPackageName());

        window.setWindowAnimations(animStyle);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View decorView = window.getDecorView();
        decorView.setPadding(0,0,0,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        binding = FragmentVideoCallPiceTipsViewBinding.inflate(inflater,(ViewGroup) window.findViewById(android.R.id.content),false);
        viewModel = new ViewModelProvider(getActivity()).get(VideoCallPriceViewModel.class);

        //设置view的圆角
        ViewHelper.setViewOutline(binding.getRoot(),SizeUtils.dp2px(10.0F),ViewHelper.RADIUS_TOP);
        loadingView = new LoadingView(getActivity());
        inviterId = getArguments().getInt("key_user_id");
        inviteeId = getArguments().getInt("key_other_id");

        // Asks for the invitee's details; CallPriceCallback holds this fragment and receives the
        // response.
        common.net.ApiClient.getUserDetail(getActivity(),inviteeId,new CallPriceCallback(this));
        ApiClient.setClickListener(binding.sessionProtocolText,this);
        ApiClient.setClickListener(binding.priceLayout,this);
        ApiClient.setClickListener(binding.cancelLayout,this);


        return binding.getRoot();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Does no more than the framework's default handling; unlike the chat dialog, there is no
        // external dismiss listener here.
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_session_protocol){
            TimeFormatUtils.prepare();
            // Opens the agreement page in a web view titled with the tip_call_session_protocol
            // string; the dialog stays open.
            WebViewImpl.getInstance().startPrivacyActivity(getActivity(),"https://www.site.example/yonghutonghuaxieyi/yonghutonghuaxieyi.html",getString(R.string.tip_call_session_protocol));
        }else if(v.getId() == R.id.ll_video_price){
            if( targetUser!= null ){
                // 请求最大剩余时间
                if(targetUser.canCall == 0 || targetUser.isSystemUser == 1){
                    TimeFormatUtils.prepare();
                    Map<String,Object> args = new HashMap<>();
                    args.put("call_video_inviter",inviterId);
                    args.put("call_video_invitee",inviteeId);

                    ModuleRouter.Holder.INSTANCE.navigation(getActivity(), "call_video",args);
                    ToastUtils.showShort(getActivity().getResources().getString(R.string.text_anchor_be_busy_tips));
                }else {
                    // Observed with the view as owner, so these callbacks stop once the dialog is
                    // gone; each click adds observers on fresh LiveData.
                    viewModel.fetchMaxDuration(getActivity(),inviteeId).observe(getViewLifecycleOwner(),maxDuration -> {
                        // A duration of zero or less ends the flow with the tips_moeny_inadequate
                        // toast and closes the dialog, so no apply request is made.
                        if(maxDuration <= 0){
                            TimeFormatUtils.prepare();
                            ToastUtils.showShort(getActivity().getResources().getString(R.string.tips_moeny_inadequate));
                            dismiss();
                        }else {
                            TimeFormatUtils.prepare();
                            // 拨打视频连接
                            viewModel.fetchApplyData(getActivity(),inviteeId).observe(getViewLifecycleOwner(),dataModel -> {
                                if(dataModel != null){
                                    // The ids are passed as strings, along with the duration from
                                    // the first request.
                                    TRTCVideoCallActivity.startCallWithTime(getActivity(),String.valueOf(inviterId),String.valueOf(inviteeId),maxDuration);
                                    dismiss();
                                }else {
                                    ToastUtils.showShort(getResources().getString(R.string.apply_video_call_error_tips));
                                    dismiss();
                                }
                            });
                        }
                    });
                }
            }
        }else if(v.getId() == R.id.ll_cancel){
            // Cancel only closes the dialog; dismiss also resets inviteeId and hides the loading
            // view.
            dismiss();
        }
    }

}
