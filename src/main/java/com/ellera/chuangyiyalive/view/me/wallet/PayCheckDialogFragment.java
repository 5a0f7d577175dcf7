/*
 * Bottom-sheet dialog that confirms one recharge tier. newInstance packs the ids into the argument
 * bundle, and onCreateView reads them back, styles the window and binds the labels and click
 * handlers. onClick only starts a payment when the agreement toggle is on, then hands the ids to
 * WxApiHolder and closes the dialog. The agreed flag, the two ids and the loading view are fields
 * shared between view creation and click handling, so onCreateView must run before any click.
 * Closing goes through dismiss and onDismiss, which hide the loading view and pass the event to an
 * optional external listener.
 */
package com.ellera.chuangyiyalive.view.me.wallet;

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
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.LayoutPaycheckViewBinding;
import com.ellera.lib_base.ft_webview.service.impl.WebViewImpl;
import com.ellera.lib_common_ui.view.LoadingView;
import com.ellera.lib_common_ui.view.ViewHelper;

import common.util.TimeFormatUtils;
import core.api.TextHighlighter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.wechat.WxApiHolder;

public class PayCheckDialogFragment extends AppCompatDialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Optional external listener, called from onDismiss after the framework's own handling; while
     * it is null nobody else is told about the dismissal.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public String loveGoldId;
    public String moneyId;
    public LayoutPaycheckViewBinding binding;
    /**
     * Starts true, so a user who never touches the first option can pay straight away; each click
     * on that option flips it.
     */
    public boolean agreed = true;
    /**
     * Created in onCreateView, so it stays null until the view exists; dismiss checks for that
     * before hiding it.
     */
    public LoadingView loadingView;

    /**
     * The values go into the argument bundle, not fields, so they are still there when the
     * framework recreates the fragment; the three keys must match the ones read in onCreateView.
     */
    public static PayCheckDialogFragment newInstance(String userId, String loveGoldId, String moneyId) {
        Bundle args = new Bundle();
        args.putString("key_user_id", userId);
        args.putString("key_loveGold_id", loveGoldId);
        args.putString("key_money_id", moneyId);
        PayCheckDialogFragment fragment = new PayCheckDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // The base dismissal runs first, then the spinner is hidden so it does not stay over the
        // screen behind the closed dialog.
        super.dismiss();
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both listed options make the same call; any other id does nothing.
        switch (checkedId) {
            case R.id.option_second:
                TimeFormatUtils.prepare();
                break;
            case R.id.second_option:
                TimeFormatUtils.prepare();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        } else if (v.getId() == R.id.first_option) {
            // Flips the flag and pushes it back to the view so the checkbox and the flag stay in
            // step; from the default true, one click leaves both false and unchecked.
            agreed = !agreed;
            binding.firstOption.setChecked(agreed);
        } else if (v.getId() == R.id.hint_text) {
            WebViewImpl.getInstance().startPrivacyActivity(getActivity(), "https://www.live-app.example/chongzhixieyi/chongzhixieyi.html", getString(R.string.rechage_protocol));
        } else if (v.getId() == R.id.amount_text) {
            // Without agreement the user only gets a hint toast and no payment starts.
            if (!agreed) {
                ToastUtils.showShort(getActivity().getResources().getString(R.string.load_pay_protocol_tips));
                return;
            }
            ToastUtils.showShort(getActivity().getResources().getString(R.string.load_pay_tips));
            // Passes the two ids read from the arguments; the dialog closes right after, without
            // waiting for any payment result.
            WxApiHolder.getInstance().pay(getActivity(), loveGoldId, moneyId);
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, so that the no-title style and the
        // base theme take effect.
        setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, R.style.share_dialog_base_style);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //窗口外点击关闭
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        //去边框
        //窗口动画
        window.setWindowAnimations(R.style.share_dialog_animation);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor padding lets the MATCH_PARENT width set below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //对齐方式
        layoutParams.gravity = Gravity.BOTTOM;
        //宽高
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // setAttributes applies the bottom gravity and the width and height changes to the window.
        window.setAttributes(layoutParams);

        // The content view is passed only so that layout params resolve; attachToRoot is false
        // because the fragment returns the root itself.
        binding = LayoutPaycheckViewBinding.inflate(inflater, window.findViewById(android.R.id.content), false);

        WalletActivityViewModel viewModel = new ViewModelProvider(this).get(WalletActivityViewModel.class);
        loadingView = new LoadingView(getActivity());
        loadingView.setCancelable(false);
        getArguments().getString("key_user_id");
        loveGoldId = getArguments().getString("key_loveGold_id");
        moneyId = getArguments().getString("key_money_id");
        // The title joins the moneyId and loveGoldId arguments with " = " and colors the text with
        // two resource colors.
        binding.titleText.setText(TextHighlighter.colorText(moneyId + " = " + loveGoldId + "", getActivity().getResources().getColor(R.color.new_second_font_color), getActivity().getResources().getColor(R.color.new_major_font_color)));
        binding.payButton.setText("" + moneyId + "");
        binding.hintText.setText(TextHighlighter.colorText(getActivity().getResources().getString(R.string.recharge_protocol) + "", getActivity().getResources().getColor(R.color.new_second_font_color), getActivity().getResources().getColor(R.color.new_major_font_color)));
        binding.payButton.setOnClickListener(this);
        binding.amountText.setOnClickListener(this);
        binding.optionGroup.setOnCheckedChangeListener(this);
        binding.hintText.setOnClickListener(this);
        binding.firstOption.setOnClickListener(this);
        // Rounds only the top corners by 10dp, to match a sheet that sits on the bottom edge.
        ViewHelper.setViewOutline(binding.getRoot(), SizeUtils.dp2px(10.0F), ViewHelper.RADIUS_TOP);
        return binding.getRoot();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The external listener runs only after the base handling has finished.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Must be set before the dialog is dismissed for the listener to be notified.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
