/*
 * Shows recommended anchors in a two-column grid with pull-to-refresh and load-more paging. A
 * refresh resets pageNumber to 1 and asks HotViewModel for page 1, while load-more asks for
 * pageNumber + 1. The view model posts page 1 to recommendLiveData and later pages to
 * loadMoreLiveData. The first observer replaces the contents of recommendUsers and the second
 * appends to it and advances pageNumber. Both then call updateEmptyState, which closes the spinner
 * and shows or hides the empty view.
 */
package com.ellera.chuangyiyalive.view.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentAnchorHotLayoutBinding;
import com.ellera.chuangyiyalive.model.live.RecommendUserDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.HotAdapter;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.recyclerview.GridSpacingItemDecoration;
import com.ellera.lib_common_ui.view.EmptyView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.util.TimeFormatUtils;
import common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门主播Tab
 * Layout: fragment_anchor_hot_layout.xml
 */
public class HotFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    public FragmentAnchorHotLayoutBinding binding;
    public HotViewModel viewModel;

    /**
     * Backing list passed by reference to HotAdapter; in this class it is cleared and refilled but
     * never reassigned, so every change must be followed by an adapter notify call.
     */
    public List<RecommendUserDataModel> recommendUsers = new ArrayList<>();
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public SmartRefreshLayout refreshLayout;
    public HotAdapter adapter;

    public List<RecommendUserDataModel> hottestUsers = new ArrayList<>(), newUsers = new ArrayList<>(), beautiesUsers = new ArrayList<>();

    /**
     * Last page already shown. It is set to 1 by onRefresh and incremented only when a load-more
     * returns rows, so a failed or empty load-more asks for the same next page again.
     */
    public int pageNumber = 1;
    public int pageSize = 20;
    /**
     * Passed to the view model as liveVideoType, which becomes part of the request URL.
     */
    public int categoryId = 1;

    /**
     * Stores the tag under "tag_type" in the arguments bundle, so it is still there after the
     * fragment is recreated.
     */
    public static Fragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag_type", tag);
        Fragment fragment = new HotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 下拉刷新完成后，更新缺省布局的可见性：数据为空时显示，反之则隐藏
     */
    public void updateEmptyState() {
        // 结束正在进行的刷新或加载
        if (refreshLayout.getState().isFooter && refreshLayout.getState().isOpening) {
            refreshLayout.finishLoadMore();
        } else if (refreshLayout.getState().isHeader && refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
        }
        // A failed refresh posts null and leaves earlier rows in place, so the empty view appears
        // only when nothing has loaded yet or a successful refresh returned no rows.
        if (recommendUsers != null && recommendUsers.size() > 0) {
            TimeFormatUtils.prepare();
            emptyView.setVisibility(View.GONE);
        } else {
            TimeFormatUtils.prepare();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        TimeFormatUtils.prepare();
        binding = FragmentAnchorHotLayoutBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so each HotFragment page gets its own view model and LiveData
        // pair.
        viewModel = new ViewModelProvider(this).get(HotViewModel.class);

        recyclerView = binding.refreshView.recyclerView;
        emptyView = binding.refreshView.emptyView;
        refreshLayout = binding.refreshView.refreshLayout;

        emptyView.getIcon().setBackgroundResource(R.drawable.cyy_ic_empty);
        emptyView.setTitle(getActivity().getResources().getString(R.string.hot_empty_title));

        // Shares recommendUsers with the adapter, so the observers below change what it shows by
        // editing that list.
        adapter = new HotAdapter(getActivity(), 1, recommendUsers);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(), 2, 8, true));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Starts the header animation and, through onRefresh, the first page-1 request. LiveData
        // delivers its latest value to an observer when the observer becomes active, so observers
        // registered further down still receive this result.
        refreshLayout.autoRefresh();

        getArguments().getString("tag_type");

        viewModel.onTagSelected("hot");

        //下拉刷新数据监听
        viewModel.recommendLiveData.observe(getViewLifecycleOwner(), new Observer<List<RecommendUserDataModel>>() {
            @Override
            public void onChanged(List<RecommendUserDataModel> data) {
                LogUtils.message("下拉刷新请求成功后，data；").append(new Gson().toJson(data)).toString();
                TimeFormatUtils.prepare();
                if (data != null) {
                    // The old size is captured before clearing so the removal notice covers the
                    // old rows. For example, with 20 old rows and 15 new ones, rows 0 to 19 are
                    // removed and rows 0 to 14 are inserted.
                    int itemCount = recommendUsers.size();
                    recommendUsers.clear();
                    adapter.notifyItemRangeRemoved(0, itemCount);
                    recommendUsers.addAll(data);
                    adapter.notifyItemRangeInserted(0, data.size());
                }
                updateEmptyState();
            }
        });

        //Load more
        viewModel.loadMoreLiveData.observe(getViewLifecycleOwner(), new Observer<List<RecommendUserDataModel>>() {
            @Override
            public void onChanged(List<RecommendUserDataModel> data) {
                LogUtils.message("上拉加载请求成功后，data；").append(new Gson().toJson(data)).toString();
                TimeFormatUtils.prepare();
                if (data != null && data.size() > 0) {
                    // Advanced only after rows arrive. For example, page 1 is shown, load-more
                    // requests page 2, rows arrive, and pageNumber becomes 2, so the next request
                    // is for page 3.
                    pageNumber++;
                    for (RecommendUserDataModel item : data) {
                        recommendUsers.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
                updateEmptyState();

            }
        });

        return binding.getRoot();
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

    @Override
    public void onPause() {
        super.onPause();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onResume() {
        super.onResume();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimeFormatUtils.prepare();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        TimeFormatUtils.prepare();
        // Asks for the page after the last one shown but leaves pageNumber unchanged until the
        // load-more observer gets rows.
        viewModel.loadRecommendUsers(getActivity(), categoryId, pageNumber + 1, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        TimeFormatUtils.prepare();
        // Reset before the request so the view model sees page 1 and sends the result to
        // recommendLiveData rather than loadMoreLiveData.
        pageNumber = 1;
        //刷新推荐的主播列表
        viewModel.loadRecommendUsers(getActivity(), categoryId, pageNumber, pageSize);
    }
}
