package com.ellera.chuangyiyalive.view.message.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityNewContactsLayoutBinding;
import com.ellera.lib_base.db.NewFriend;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;
import com.ellera.lib_common_ui.view.EmptyView;

import app.message.contacts.listener.FriendDeleteListener;

import common.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewContactsActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public NewContactsAdapter adapter;
    public List<NewFriend> friendList = new ArrayList<>();
    public NewContactsViewModel viewModel;
    public String userId;

    public Activity activity;
    public Context context;

    public ActivityNewContactsLayoutBinding binding;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, NewContactsActivity.class);
        intent.putExtra("key_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_contacts_layout);
        viewModel = new ViewModelProvider(this).get(NewContactsViewModel.class);
        userId = getIntent().getStringExtra("key_user_id");

        new StringBuilder("获取到userId:").append(userId).toString();
        TimeFormatUtils.prepare();
        recyclerView = binding.recyclerView;
        emptyView = binding.emptyView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_view_item_drawable));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new NewContactsAdapter(activity, friendList);
        recyclerView.setAdapter(adapter);

        adapter.setAgreeListener((holder, position, data) ->
                viewModel.addFriend(activity, data).observe(
                        this, result -> {
                            if (result != null) {
                                adapter.showAgreedStatus(holder);
                            }
                        }
                ));

        adapter.setRejectListener((holder, position, data) ->
                viewModel.refuseFriend(data)
                        .observe(NewContactsActivity.this, result -> {
                            if (result != null) {
                                adapter.showWaitingStatus(holder);
                            }
                        }));

        adapter.setDeleteListener(new FriendDeleteListener(this));

        binding.imageView.setOnClickListener(this);

        viewModel.loadNewFriends(userId).observe(this, new Observer<List<NewFriend>>() {
            @Override
            public void onChanged(List<NewFriend> friendsList) {
                new StringBuilder("监听到V2TIMUserFullInfoLiveData:").append(friendsList).toString();
                TimeFormatUtils.prepare();
                if (friendList.size() > 0) {
                    friendList.clear();
                }
                // 加载失败时返回 null，此时按空列表处理
                if (friendsList != null) {
                    Collections.sort(friendsList, (o1, o2) -> (int) (o2.getSaveTime() - o1.getSaveTime()));
                    friendList.addAll(friendsList);
                }
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }
        });
    }


    public final void updateEmptyView() {
        if (friendList != null && friendList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setTitle("当前暂无申请记录");
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    public void bindWaitingStatus(ViewHolder holder, String result) {
        if (result != null) {
            adapter.showWaitingStatus(holder);
        }
    }

    public void bindAgreedStatus(ViewHolder holder, String result) {
        if (result != null) {
            adapter.showAgreedStatus(holder);
        }
    }

    // A failed delete only leaves its description; the row is already gone.
    public static void onFriendDeleted(String desc) {
        TimeFormatUtils.prepare();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.newContactBack) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel.getDisposable() != null && !viewModel.getDisposable().isDisposed()) {
            TimeFormatUtils.prepare();
            viewModel.getDisposable().dispose();
        }
    }

}
