/*
 * Shows a paged vertical list of followed users with pull-to-refresh and load-more. The refresh
 * layout's listeners ask a fragment-scoped view model for a page. The view model answers on two
 * LiveData streams: refreshUsers replaces the contents of attentionUsers, and moreUsers appends to
 * it, with the adapter notified after each change. Both observers end in updateViewState, which
 * closes whichever indicator is open and shows the empty view when the list has no rows. pageIndex
 * holds the last page merged in: a refresh resets it to 1, and it moves up only when a non-empty
 * extra page arrives.
 */
package com.ellera.chuangyiyalive.view.message.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentFollowListLayoutBinding;
import com.ellera.chuangyiyalive.model.attentions.AttentionsUserModel;
import com.ellera.chuangyiyalive.view.message.FollowListAdapter;
import com.ellera.chuangyiyalive.view.message.FollowListViewModel;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.recyclerview.SpacesItemDecoration;
import com.ellera.lib_common_ui.view.EmptyView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.util.LogUtils;
import app.message.listener.FollowItemClickListener;
import common.util.TimeFormatUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FollowListFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    public FragmentFollowListLayoutBinding binding;
    public FollowListViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public FollowListAdapter adapter;

    /**
     * Handed to the adapter at creation; the observers edit this same object in place and then
     * send change notifications.
     */
    public List<AttentionsUserModel> attentionUsers = new ArrayList<>();
    /**
     * Last page merged into the list. Load-more asks for pageIndex + 1, and an empty page leaves
     * this unchanged, so the next load-more asks for the same page again.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    /**
     * 初始化数据
     */
    public static Fragment newInstance(String type) {
        // Arguments go in a Bundle so they survive the system recreating the fragment; the type is
        // stored under "tag_type".
        Bundle bundle = new Bundle();
        bundle.putString("tag_type", type);
        BaseFragment fragment = new FollowListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TimeFormatUtils.prepare();
        binding = FragmentFollowListLayoutBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so each tab instance gets its own view model and keeps it
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(FollowListViewModel.class);

        recyclerView = binding.refreshView.recyclerView;
        emptyView = binding.refreshView.emptyView;
        refreshLayout = binding.refreshView.refreshLayout;

        emptyView.getIcon().setBackgroundResource(R.drawable.home_ic_empty);
        emptyView.setTitle(getActivity().getResources().getString(R.string.no_video_content));
        adapter = new FollowListAdapter(getActivity(), attentionUsers);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), 0));
        adapter.setOnItemClickListener(new FollowItemClickListener(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Starts the header refresh, which calls onRefresh, so page 1 is requested as soon as the
        // view opens.
        refreshLayout.autoRefresh();

        // Observers are bound to the view's lifecycle, so they are dropped with the view and not
        // stacked when the view is rebuilt.
        viewModel.refreshUsers.observe(getViewLifecycleOwner(), (list) -> {
            LogUtils.message("下拉刷新请求成功后，data；").append(new Gson().toJson(list)).toString();
            TimeFormatUtils.prepare();
            if (list != null) {
                // The old size is captured before clearing so the removal notice covers every old
                // row; for example, 20 old rows and 15 new give remove(0, 20) then insert(0, 15).
                // A null list leaves the rows as they are, but still closes the spinner below.
                int currentSize = attentionUsers.size();
                attentionUsers.clear();
                adapter.notifyItemRangeRemoved(0, currentSize);
                attentionUsers.addAll(list);
                adapter.notifyItemRangeInserted(0, list.size());
            }
            updateViewState();
        });

        viewModel.moreUsers.observe(getViewLifecycleOwner(), (list) -> {
            LogUtils.message("上拉加载请求成功后，data；").append(new Gson().toJson(list)).toString();
            TimeFormatUtils.prepare();
            // A null or empty page changes nothing, but updateViewState still runs so the
            // load-more footer closes.
            if (list != null && list.size() > 0) {
                pageIndex++;
                for (AttentionsUserModel model : list) {
                    attentionUsers.add(model);
                }
                adapter.notifyDataSetChanged();
            }
            updateViewState();
        });
        return binding.getRoot();
    }

    /**
     * 刷新状态操作
     */
    public void updateViewState() {
        // Only the indicator that is currently open is finished: the footer for load-more or the
        // header for refresh. The empty view is then shown exactly when the list has no items.
        RefreshState state = refreshLayout.getState();
        if (state.isFooter && state.isOpening) {
            refreshLayout.finishLoadMore();
        } else if (state.isHeader && state.isOpening) {
            refreshLayout.finishRefresh();
        }
        if (attentionUsers != null && attentionUsers.size() > 0) {
            TimeFormatUtils.prepare();
            emptyView.setVisibility(View.GONE);
        } else {
            TimeFormatUtils.prepare();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimeFormatUtils.prepare();
    }

    @Override
    public void onResume() {
        super.onResume();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onPause() {
        super.onPause();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onStop() {
        super.onStop();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeFormatUtils.prepare();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        TimeFormatUtils.prepare();
        // Resetting to 1 before the request makes the next load-more ask for page 2, whatever was
        // loaded before.
        pageIndex = 1;
        viewModel.loadUsers(getActivity(), pageIndex, pageSize);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        TimeFormatUtils.prepare();
        // pageIndex is not changed here; the moreUsers observer increments it only once a
        // non-empty page comes back.
        viewModel.loadUsers(getActivity(), pageIndex + 1, pageSize);
    }
}
