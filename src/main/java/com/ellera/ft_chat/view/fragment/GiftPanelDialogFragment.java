/*
 * Shows a bottom-sheet gift panel in which the user picks a gift and a count, sends it to another
 * user and sees their balance. GiftPanelControl fills the pager and list with gifts and reports
 * picks to GiftInfoListener. The pick is held in the public gift fields, which the give button
 * reads. The balance comes from GiftPanelViewModel.fetchBalance when the view is created and after
 * each recharge-success event on LiveDataBus; after the wallet screen returns a result, it is read
 * from HomeImpl instead. A successful send, reported by sendGift's LiveData, is passed to the
 * OnGiftAddListener along with the GiftModel built for it.
 */
package com.ellera.ft_chat.view.fragment;

import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellera.ft_chat.R;
import com.ellera.lib_base.ft_home.service.impl.HomeImpl;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.view.ViewHelper;

import common.util.TimeFormatUtils;
import chat.fragment.handlers.GiftInfoListener;
import chat.fragment.handlers.GiftPanelClickListener;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.lanbenex.giftlibrary.GiftPanelControl;
import org.lanbenex.giftlibrary.widget.GiftModel;

/**
 * 设置直播礼物相关
 */
public class GiftPanelDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {


    /**
     * Passed to sendGift unchanged; the view model uses it to decide how to form the gift id it
     * sends.
     */
    public int giftType;
    public Button giveButton;
    public View contentView;
    /**
     * These start as empty strings, so an empty giftName at click time means no gift has been
     * picked yet. dismiss sets them to null, which TextUtils.isEmpty also treats as nothing
     * picked.
     */
    public String giftId = "";
    public String giftPic = "";
    public String giftLocalName = "";
    public String giftName = "";
    public String giftLocalPic = "";
    public LinearLayout giftLayout;
    public RecyclerView giftRecyclerView;
    public ViewPager giftViewPager;
    public LinearLayout dotsContainer;
    public EditText giftNumInput;
    public OnGiftAddListener giftListener;

    public TextView balanceText;
    public TextView rechargeText;

    public String otherId; // 主播id
    /**
     * Taken from the activity's ViewModelProvider, so it outlives this dialog and is shared with
     * anything else in that activity that asks for GiftPanelViewModel.
     */
    public GiftPanelViewModel viewModel;
    public String giftUserId;
    public String userName;
    public String userIcon;


    /**
     * Kept across view creations so the same observer instance is reused each time the view is
     * rebuilt.
     */
    public VideoCallRechargeObserver rechargeObserver;
    /**
     * Supplies the sender id, name and picture for each GiftModel; it must be set before the give
     * button is pressed.
     */
    public GiftModel giftUser;

    public static GiftPanelDialogFragment newInstance(String userId,String userName,String userIcon,String otherId,int giftType) {

        Bundle args = new Bundle();
        args.putString("key_user_id",userId);
        args.putString("key_user_icon",userIcon);
        args.putString("key_user_name",userName);
        args.putString("key_other_id",otherId);
        args.putInt("key_gift_type",giftType);

        GiftPanelDialogFragment fragment = new GiftPanelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        giftId = null;
        giftPic = null;
        giftLocalName = null;
        giftName = null;
        giftLocalPic = null;
        giftListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.GiftPanelDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().setCanceledOnTouchOutside(true);
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // attributes below set the size instead.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gift_dialog, null, false);
        // getActivity must be non-null here; the view model is scoped to that activity.
        viewModel = new ViewModelProvider(getActivity()).get(GiftPanelViewModel.class);

        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.dialog_animtion_style);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View decorView = window.getDecorView();
        decorView.setPadding(0,0,0,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        //设置view的圆角
        ViewHelper.setViewOutline(contentView,SizeUtils.dp2px(16.0F),ViewHelper.RADIUS_TOP);

        LinearLayout giftPortrait= contentView.findViewById(R.id.ll_gift_portrait);
        giftLayout = contentView.findViewById(R.id.gift_Layout);
        giftRecyclerView =  contentView.findViewById(R.id.rv_gift);
        giftViewPager = contentView.findViewById(R.id.vp_gift_face);
        dotsContainer = contentView.findViewById(R.id.ll_gift_dots_container);
        giftNumInput = contentView.findViewById(R.id.toolbox_tv_gift_num);
        balanceText = contentView.findViewById(R.id.toolbox_tv_num);
        rechargeText = contentView.findViewById(R.id.toolbox_tv_recharge);
        giveButton = contentView.findViewById(R.id.toolbox_iv_give);
        giveButton.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        giftLayout.setOnClickListener(new GiftPanelClickListener(this));


        TimeFormatUtils.prepare();

        // The arguments must be read before refreshBalance, because that call parses giftUserId as
        // an int.
        giftUserId = getArguments().getString("key_user_id");
        userName = getArguments().getString("key_user_name");
        userIcon = getArguments().getString("key_user_icon");
        otherId = getArguments().getString("key_other_id");
        giftType = getArguments().getInt("key_gift_type");

        refreshBalance();

        // Bound to the view's lifecycle, so it goes with the dismissed view; a reused instance
        // observes again with its new view.
        if(rechargeObserver == null){
            rechargeObserver = new VideoCallRechargeObserver();
        }
        LiveDataBus.Holder.INSTANCE.with("operate_video_call_recharge_success_interaction").observe(getViewLifecycleOwner(),rechargeObserver);

        // Takes the pager, the list and the dots container found above; init receives the sending
        // user's id, name and icon.
        GiftPanelControl panelControl = new GiftPanelControl(getActivity(), giftViewPager, giftRecyclerView,dotsContainer);
        panelControl.init(null,giftUserId,userName,userIcon);
        //设置礼物点击监听
        panelControl.setGiftListener(new GiftInfoListener(GiftPanelDialogFragment.this));

        return contentView;
    }

    /**
     * Refreshes the balance only when the bus delivers true; false is ignored.
     */
    public class VideoCallRechargeObserver implements Observer<Boolean> {

        @Override
        public void onChanged(Boolean success) {
            TimeFormatUtils.prepare();
            if(success){
                refreshBalance();
            }
        }
    }



    /**
     * Each call observes a fresh LiveData with the view as owner, so a failed or unparsable fetch
     * shows "0", because fetchBalance posts 0 in those cases.
     */
    public void refreshBalance(){
        viewModel.fetchBalance(getActivity(),Integer.valueOf(giftUserId)).observe(getViewLifecycleOwner(),integer -> {
            String balance = String.valueOf(integer);
            balanceText.setText(balance);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            if (resultCode == 120) {
                TimeFormatUtils.prepare();
                String balance = String.valueOf(HomeImpl.getInstance().getUserMoneyNum());
                balanceText.setText(balance);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.toolbox_iv_give){

            String giftNumStr = giftNumInput.getText().toString().trim();

            // Blank or whitespace-only input is rejected before parsing, with the same toast as a
            // zero count.
            if (TextUtils.isEmpty(giftNumStr)) {
                ToastUtils.showShort(getResources().getString(R.string.not_select_gift_num_text));
                return;
            }

            // Non-numeric text, or a value beyond int range such as "99999999999", counts as 0.
            int giftNum;
            try {
                giftNum = Integer.parseInt(giftNumStr);
            } catch (NumberFormatException e) {
                giftNum = 0;
            }
            // Only zero is rejected here; any other int that parsed goes on.
            if (giftNum == 0) {
                ToastUtils.showShort(getResources().getString(R.string.not_select_gift_num_text));
                return;
            }

            // The gift check comes after the count checks, so a missing count produces its toast
            // first even when no gift is picked.
            if (TextUtils.isEmpty(giftName)) {
                ToastUtils.showShort(getResources().getString(R.string.not_select_gift_text));
                return;
            }

            // The model is built before the request so the listener gets the exact count and send
            // time of this click, including combo data when comboActive is set.
            GiftModel giftModel = new GiftModel();
            giftModel.setGiftId(giftId)
                    .setGiftName(giftName)
                    .setGiftCount(giftNum)
                    .setGiftPic(giftPic)
                    .setGiftLocalName(giftLocalName)
                    .setSendUserId(giftUser.getSendUserId())
                    .setSendUserName(giftUser.getSendUserName())
                    .setSendUserPic(giftUser.getSendUserPic())
                    .setSendGiftTime(System.currentTimeMillis())
                    .setCurrentStart(comboActive);

            if(comboActive){
                giftModel.setHitCombo(giftNum);
            }

            // giftId and otherId must be decimal int strings. The listener is called only on true;
            // false, or no value at all, leaves the panel as it is.
            viewModel.sendGift(getActivity(),Integer.valueOf(giftId),0,giftNum,giftType,Integer.valueOf(otherId)).observe(getViewLifecycleOwner(),aBoolean -> {
               if(aBoolean){
                   giftListener.onAddGift(giftPic,giftName,giftLocalPic,giftModel);
               }
            });

        } else if(v.getId() == R.id.toolbox_tv_recharge){
            // This fragment is passed as the result target, which leads to the onActivityResult
            // branch above.
            HomeImpl.getInstance().startForResultWalletActivity(getActivity(),this);
        }

    }

    /**
     * When true, the model is marked as a combo start and its hit combo is set to the count being
     * sent.
     */
    public boolean comboActive = false;

    /**
     * dismiss clears this, so a caller that shows the dialog again must set it again before a gift
     * is sent.
     */
    public void setGiftListener(OnGiftAddListener listener){
        this.giftListener = listener;
    }

    public interface OnGiftAddListener{
        void onAddGift(String giftPic,String giftName,String giftLocalPic, GiftModel giftModel);
    }
}
