/*
 * Shows blocked users in a pull-to-refresh list. onCreate sets up a RecyclerView with a custom
 * divider and a BlackListAdapter built over blackUsers, then starts an automatic refresh.
 * onRefresh sends the list request, and its result or failure goes to a BlackListCallback created
 * with this activity. updateEmptyState shows the empty view whenever blackUsers is null or empty,
 * and hides it otherwise.
 */
package com.ellera.chuangyiyalive.view.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityBlacklistLayoutBinding;
import com.ellera.chuangyiyalive.model.black.BaseBlackListModel;
import com.ellera.chuangyiyalive.model.black.BlackUserModel;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import common.util.TimeFormatUtils;
import common.util.PrefsManager;
import lib.app.live.net.BlackListResponseCallback;
import lib.app.live.view.me.BlackListCallback;
import lib.app.live.view.me.BlackListItemListener;
import app.net.request.RequestParams;
import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists blocked users. Loading runs in onRefresh, the OnRefreshListener callback this class implements.
 */
public class BlackListActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener{


    public ImageView backButton;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public SmartRefreshLayout refreshLayout;

    // adapter
    public BlackListAdapter adapter;
    /**
     * Starts empty and is the list handed to the adapter; updateEmptyState reads it to decide
     * whether the empty view appears.
     */
    public List<BlackUserModel> blackUsers = new ArrayList<>();

    public Activity activity;
    public BaseBlackListModel blackListModel;

    public ActivityBlacklistLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_blacklist_layout);

        String userId = getIntent().getStringExtra("key_user_id");

        backButton = binding.backIcon;
        emptyView = binding.emptyView;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;

        // init recyclerView
        {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            //默认效果
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // 添加Android自带的分割线
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            // The divider drawable comes from R.drawable.divider, replacing the default one used
            // by DividerItemDecoration.
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
            recyclerView.addItemDecoration(divider);
            adapter = new BlackListAdapter(activity, blackUsers);
            recyclerView.setAdapter(adapter);
            // Removal taps from the rows go to a BlackListItemListener created with this activity.
            adapter.setListener(new BlackListItemListener(this));

        }

        // init refreshLayout
        {

            refreshLayout.setEnableRefresh(true);
            refreshLayout.autoRefresh();
            // Registers this activity, as the OnRefreshListener, so refresh events reach onRefresh
            // below.
            refreshLayout.setOnRefreshListener(this);

        }

        backButton.setOnClickListener(this);

    }

    /**
     * With no network a toast is shown; with no stored token nothing is sent. Both end the refresh
     * through BlackListCallback.onFailure. Otherwise the token goes out as a Bearer Authorization
     * header, and the response reaches BlackListCallback through BlackListResponseCallback.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        TimeFormatUtils.prepare();

        Context context = activity;
        BlackListCallback callback = new BlackListCallback(this);

        //没有网络的提示
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getResources().getString(R.string.no_net));
            callback.onFailure(null);
        } else {

            //获取token
            String userToken = PrefsManager.getInstance().preferences.getString("Token", null);
            if(!TextUtils.isEmpty(userToken)) {

                RequestParams params = new RequestParams();
                // For a stored token "abc" the value becomes "Bearer abc".
                params.put("Authorization", "Bearer " + userToken);

                ApiClient.post(
                        "https://api-live.company.example/api/user/blacklist/list",
                        "",
                        params,
                        new BlackListResponseCallback(context, callback),
                        null);
            } else {
                // With no token the refresh is still ended through onFailure, so the refresh
                // indicator does not hang.
                callback.onFailure(null);
            }

        }

    }

    /**
     * Static and given the activity explicitly. When the list holds at least one user, the empty
     * view is hidden. For a null or zero-size list, the title is set again each time before the
     * view is shown.
     */
    public static void updateEmptyState(BlackListActivity activity) {

        if (activity.blackUsers != null && activity.blackUsers.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.emptyView.setTitle("当前没有数据哦");
            activity.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // Only the id R.id.backButton is handled; clicks from any other view do nothing.
        if(view.getId() == R.id.backButton) {
            finish();
        }
    }
}
