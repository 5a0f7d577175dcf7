/*
 * Wallet screen. onCreate builds six fixed recharge tiers in a three-column grid, shows the cached
 * balance, asks UserManager to refresh and redraws the balance whenever the user LiveData emits a
 * non-null model. A message listener is registered under id 10000 in onCreate and removed in
 * onDestroy. openWalletType, read from the launch intent, decides in PayResultObserver whether a
 * successful payment is also posted on a LiveDataBus channel. When the screen is launched with
 * startForResult, request code 110 is matched in onActivityResult, and onResume sets result 120
 * for the caller.
 */
package com.ellera.chuangyiyalive.view.me.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityWalletLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.quota.QuotaModel;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_base.ft_webview.service.impl.WebViewImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.recyclerview.GridSpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;

import core.api.TextHighlighter;
import com.blankj.utilcode.util.UiMessageUtils;
import app.wallet.pay.WalletQuotaCallback;
import app.wallet.pay.PaymentResultListener;
import common.util.TimeFormatUtils;
import app.wechat.WxApiHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用钱包
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {

    public Activity activity;
    public ActivityWalletLayoutBinding binding;
    public QuotaAdapter adapter;
    public RecyclerView recyclerView;
    public PayResultObserver payResultObserver;
    public List<QuotaModel> quotaList;
    public PayCheckDialogFragment payCheckDialog;

    /**
     * Defaults to the user-center type; onCreate overwrites it from the intent extra and falls
     * back to the same default when the extra is absent.
     */
    public int openWalletType = OPEN_WALLET_TYPE_USER_CENTER;

    private static final int OPEN_WALLET_TYPE_LIVE = 1;
    private static final int OPEN_WALLET_TYPE_USER_CENTER = 2;


    /**
     * Request code 110 is the value onActivityResult checks; the caller receives the result code
     * that onResume sets.
     */
    public static void startForResult(Activity activity, int openWalletType) {
        Intent intent = new Intent(activity, WalletActivity.class);
        intent.putExtra("key_open_wallet_type", openWalletType);
        activity.startActivityForResult(intent, 110);
    }


    /**
     * Plain launch with no result expected; it takes a Context rather than an Activity.
     */
    public static void start(Context context, int openWalletType) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("key_open_wallet_type", openWalletType);
        context.startActivity(intent);
    }

    /**
     * Reads the money of the user UserManager currently holds, so it shows whatever value is
     * cached at call time.
     */
    public final void updateBalanceText() {
        binding.balanceText.setText(TextHighlighter.colorText(String.valueOf(UserManager.getInstance().getUser().money), activity.getResources().getColor(R.color.new_second_font_color), activity.getResources().getColor(R.color.new_major_font_color)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests launched with code 110 are handled here; all other codes are left to the
        // base class.
        if (requestCode == 110) {
            TimeFormatUtils.prepare();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.container) {
            finish();
        } else if (v.getId() == R.id.details) {
            // The pay record screen gets the current user id under the key "uid".
            Map<String, Object> map = new HashMap<>();
            map.put("uid", UserManager.getInstance().getUserId());
            FlutterAccessImpl.getInstance().startPayRecordActivity(activity, map);
        } else if (v.getId() == R.id.rule) {
            WebViewImpl.getInstance().startPrivacyActivity(activity, "https://www.live-app.example/chongzhixieyi/chongzhixieyi.html", getString(R.string.rechage_protocol));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_layout);
        WalletActivityViewModel viewModel = new ViewModelProvider(this).get(WalletActivityViewModel.class);

        openWalletType = getIntent().getIntExtra("key_open_wallet_type", OPEN_WALLET_TYPE_USER_CENTER);

        // The tiers are hard-coded, and each gives ten times its money value in loveMoney: money 6
        // gives 60 and money 1198 gives 11980. Six tiers fill two rows of the three-column grid.
        quotaList = new ArrayList<>();
        QuotaModel quotaModel1 = new QuotaModel();
        quotaModel1.loveMoney = 60;
        quotaModel1.money = 6;
        QuotaModel quotaModel2 = new QuotaModel();
        quotaModel2.loveMoney = 300;
        quotaModel2.money = 30;
        QuotaModel quotaModel3 = new QuotaModel();
        quotaModel3.loveMoney = 980;
        quotaModel3.money = 98;
        QuotaModel quotaModel4 = new QuotaModel();
        quotaModel4.loveMoney = 2980;
        quotaModel4.money = 298;
        QuotaModel quotaModel5 = new QuotaModel();
        quotaModel5.loveMoney = 5880;
        quotaModel5.money = 588;
        QuotaModel quotaModel6 = new QuotaModel();
        quotaModel6.loveMoney = 11980;
        quotaModel6.money = 1198;

        quotaList.add(quotaModel1);
        quotaList.add(quotaModel2);
        quotaList.add(quotaModel3);
        quotaList.add(quotaModel4);
        quotaList.add(quotaModel5);
        quotaList.add(quotaModel6);
        // Starts a refresh; the balance set next shows the cached value until the observer below
        // redraws it.
        UserManager.getInstance().refresh(activity);
        binding.balanceText.setText(TextHighlighter.colorText(String.valueOf(UserManager.getInstance().getUser().money), activity.getResources().getColor(R.color.new_second_font_color), activity.getResources().getColor(R.color.new_major_font_color)));
        // Html.fromHtml turns the font tag into styling, so only the cash-exchange clause is
        // colored.
        binding.noticeText.setText(Html.fromHtml("2. 恋币仅能用于兑换我公司服务体系下直接运用的产品和服务，" + "<font color='#DB00CC' size='14'>不能兑换现金</font>" + "，不能进行转账交易，不能兑换我公司服务体系以外的产品和服务。"));
        binding.protocolText.setText(TextHighlighter.colorText(activity.getResources().getString(R.string.rechage_protocol) + "", activity.getResources().getColor(R.color.new_second_font_color), activity.getResources().getColor(R.color.new_major_font_color)));

        recyclerView = binding.quotaRecyclerView;
        // The column count 3 is given both to the layout manager and to the spacing decoration, so
        // change the two together.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(activity, 3, 12, true));
        adapter = new QuotaAdapter(activity, quotaList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WalletQuotaCallback(this));

        binding.backButton.setOnClickListener(this);
        binding.detailsButton.setOnClickListener(this);
        binding.protocolText.setOnClickListener(this);


        // Null models are skipped, so a cleared user never overwrites the balance already shown.
        UserManager.getInstance().getUserLiveData().observe((LifecycleOwner) activity, userModel -> {
            if (userModel != null) {
                TimeFormatUtils.prepare();
                updateBalanceText();
            }
        });

        // Registered under id 10000 and removed in onDestroy with the same id; UiMessageUtils is a
        // shared singleton, so without that removal the listener would stay registered after this
        // screen is gone.
        UiMessageUtils.getInstance().addListener(10000, new PaymentResultListener(this));


        updateBalanceText();
        WxApiHolder.getInstance().init(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiMessageUtils.getInstance().removeListeners(10000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets result code 120 with an empty intent on every resume, so a caller that used
        // startForResult gets 120 when this screen finishes, unless a later setResult replaces it.
        setResult(120, new Intent());
    }

    @Override
    public void setStatusBar() {
        // Transparent status bar with light icons, because dark font is turned off.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    public class PayResultObserver implements Observer<Boolean> {

        public PayResultObserver(WalletQuotaCallback callback) {
        }

        @Override
        public void onChanged(Boolean isSuccess) {
            // On success the user is refreshed so the balance can be reloaded; the bus post
            // happens only when the screen was opened with OPEN_WALLET_TYPE_LIVE.
            if (isSuccess) {
                UserManager.getInstance().refresh(activity);
                if (openWalletType == OPEN_WALLET_TYPE_LIVE) {
                    LiveDataBus.Holder.INSTANCE.with("operate_video_call_recharge_success_interaction").postValue(true);
                }
            }
        }
    }
}
