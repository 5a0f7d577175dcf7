/*
 * Shows a pull-to-refresh, paged list of fan users. onCreateView wires the binding's recycler,
 * empty view and refresh layout, then calls autoRefresh. onRefresh and onLoadMore each ask
 * FollowListViewModel.loadFans for one page. The view model's refreshUsers LiveData replaces the
 * shared fans list and its moreUsers LiveData appends to it, and the adapter shows that list. Each
 * result then goes through updateViewState, which closes the open header or footer and shows or
 * hides the empty view.
 */
package com.ellera.chuangyiyalive.view.message.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentFansListLayoutBinding;
import com.ellera.chuangyiyalive.model.attentions.AttentionsUserModel;
import com.ellera.chuangyiyalive.view.message.FansListAdapter;
import com.ellera.chuangyiyalive.view.message.FollowListViewModel;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.recyclerview.SpacesItemDecoration;
import com.ellera.lib_common_ui.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.message.listener.FanItemClickListener;
import common.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表，分页同关注列表
 */
public class FanListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    public FragmentFansListLayoutBinding binding;
    public FollowListViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public FansListAdapter adapter;
    /**
     * The one list the adapter is built with; both observers change it in place and then call
     * notifyDataSetChanged.
     */
    public List<AttentionsUserModel> fans = new ArrayList<>();
    /**
     * Page numbers start at 1. The value is reset to 1 in onRefresh and advanced only when
     * moreUsers delivers a non-empty page.
     */
    public int pageIndex = 1;
    /**
     * Sent with every request, for page 1 and for each later page alike.
     */
    public int pageSize = 20;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFansListLayoutBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so its refreshUsers and moreUsers LiveData belong to this
        // fragment alone.
        viewModel = new ViewModelProvider(this).get(FollowListViewModel.class);
        recyclerView = binding.refreshView.recyclerView;
        emptyView = binding.refreshView.emptyView;
        refreshLayout = binding.refreshView.refreshLayout;

        emptyView.getIcon().setBackgroundResource(R.drawable.home_ic_empty);
        emptyView.setTitle(getActivity().getResources().getString(R.string.no_video_content));
        adapter = new FansListAdapter(getActivity(), fans);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), 0));
        adapter.setOnItemClickListener(new FanItemClickListener(this));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Opens the header, and SmartRefreshLayout then calls onRefresh, which requests page 1.
        refreshLayout.autoRefresh();

        // A null refresh result keeps the current rows but still closes the header. An empty list
        // clears the rows, which shows the empty view.
        viewModel.refreshUsers.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                fans.clear();
                fans.addAll(list);
                adapter.notifyDataSetChanged();
            }
            updateViewState();
        });
        // pageIndex moves only on a non-empty page. From pageIndex 1, a load-more requests page 2;
        // if 20 items arrive, pageIndex becomes 2. If the page is empty, pageIndex stays 1 and the
        // next load-more asks for page 2 again.
        viewModel.moreUsers.observe(getViewLifecycleOwner(), list -> {
            if (list != null && list.size() > 0) {
                pageIndex++;
                fans.addAll(list);
                adapter.notifyDataSetChanged();
            }
            updateViewState();
        });
        return binding.getRoot();
    }

    /**
     * Both observers share this method, so it reads the layout's state to pick the indicator to
     * close. During a load-more the state is a footer that is opening, so only finishLoadMore
     * runs.
     */
    public void updateViewState() {
        RefreshState state = refreshLayout.getState();
        if (state.isFooter && state.isOpening) {
            refreshLayout.finishLoadMore();
        } else if (state.isHeader && state.isOpening) {
            refreshLayout.finishRefresh();
        }
        emptyView.setVisibility(fans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        TimeFormatUtils.prepare();
        // Reset before the request, so that after page 1 the next load-more asks for page 2.
        pageIndex = 1;
        viewModel.loadFans(getActivity(), pageIndex, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        TimeFormatUtils.prepare();
        // Asks for the page after the last one appended. pageIndex itself is left for the
        // moreUsers observer to advance.
        viewModel.loadFans(getActivity(), pageIndex + 1, pageSize);
    }
}
