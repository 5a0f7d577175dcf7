/*
 * Shows a two-column grid of video covers for one tag, with pull-to-refresh and load-more. Both
 * call a fragment-scoped view model, whose refreshVideos stream replaces the shared videos list
 * and whose moreVideos stream appends to it. Three LiveDataBus channels, observed for the
 * activity's lifetime, carry unlock events from the detail and playback screens. Each of their
 * handlers passes its payload to applyBuyStatus, which copies hasBuy onto videos with the same
 * videoId and redraws the grid. updateViewState closes whichever refresh indicator is open and
 * shows the empty view when the list is empty.
 */
package com.ellera.chuangyiyalive.view.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentVideoRecommendLayoutBinding;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.video.adapter.VideoAdapter;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.recyclerview.GridSpacingItemDecoration;
import com.ellera.lib_common_ui.view.EmptyView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.util.LogUtils;
import app.video.listener.VideoCoverAdapterListener;
import common.util.TimeFormatUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class VideoCoverListFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    public FragmentVideoRecommendLayoutBinding binding;
    public VideoViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public VideoAdapter adapter;
    public ArrayList<VideoDataModel> videos = new ArrayList<>();
    /**
     * Last page merged in; refresh resets it to 1, and it grows only when load-more returns a
     * non-empty page.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Channel passed to every load request, for both refresh and load-more.
     */
    public int channelType = 1;
    public String tagType;
    public ListUpdateObserver listObserver;
    /**
     * The observer fields are kept so the null checks in onCreateView register each bus observer
     * only once per fragment instance, even when the view is rebuilt.
     */
    public ReUnlockObserver reUnlockObserver;
    public SyncUnlockObserver syncUnlockObserver;
    public DetailsUnlockObserver detailsUnlockObserver;

    /**
     * 初始化数据
     */
    public static VideoCoverListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("tag_type", type);
        VideoCoverListFragment fragment = new VideoCoverListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoRecommendLayoutBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);

        recyclerView = binding.refreshView.recyclerView;
        emptyView = binding.refreshView.emptyView;
        refreshLayout = binding.refreshView.refreshLayout;

        emptyView.getIcon().setBackgroundResource(R.drawable.home_ic_video);
        emptyView.setTitle(getActivity().getResources().getString(R.string.video_no_content));
        adapter = new VideoAdapter(getActivity(), 1, videos);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(), 2, 8, true));
        adapter.setOnItemClickListener(new VideoCoverAdapterListener(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Triggers onRefresh, so page 1 of channelType is requested when the view opens.
        refreshLayout.autoRefresh();

        viewModel.refreshVideos.observe(getViewLifecycleOwner(), (list) -> {
            LogUtils.message("下拉刷新请求成功后，data；").append(new Gson().toJson(list)).toString();
            TimeFormatUtils.prepare();
            if (list != null) {
                // The old count is taken before clearing so the removal notice spans every old
                // cell; for example, 20 old and 8 new give remove(0, 20) then insert(0, 8).
                int currentSize = videos.size();
                videos.clear();
                adapter.notifyItemRangeRemoved(0, currentSize);
                videos.addAll(list);
                adapter.notifyItemRangeInserted(0, list.size());
            }
            updateViewState();
        });
        viewModel.moreVideos.observe(getViewLifecycleOwner(), (list) -> {
            LogUtils.message("上拉加载请求成功后，data；").append(new Gson().toJson(list)).toString();
            TimeFormatUtils.prepare();
            // An empty or null page leaves pageIndex and the list unchanged, but still closes the
            // footer.
            if (list != null && list.size() > 0) {
                pageIndex++;
                for (VideoDataModel model : list) {
                    videos.add(model);
                }
                adapter.notifyDataSetChanged();
            }
            updateViewState();
        });

        // Requires the fragment to have been built through newInstance, which puts the "tag_type"
        // argument in place.
        tagType = getArguments().getString("tag_type");
        // Called after both list observers are attached.
        viewModel.onTagSelected(tagType);

        //视频 重新解锁
        if (reUnlockObserver == null) {
            TimeFormatUtils.prepare();
            reUnlockObserver = new ReUnlockObserver();
            // Observed with the activity as lifecycle owner, so it outlives this fragment's view;
            // the surrounding null check keeps a rebuilt view from adding a second observer.
            LiveDataBus.Holder.INSTANCE.with("operate_re_unlock_video_interaction").observe(getActivity(), reUnlockObserver);
        }

        //视频 详情页 解锁
        if (detailsUnlockObserver == null) {
            TimeFormatUtils.prepare();
            detailsUnlockObserver = new DetailsUnlockObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_details_cover_unlock_video_interaction").observe(getActivity(), detailsUnlockObserver);
        }

        //视频 列表页 解锁同步
        if (syncUnlockObserver == null) {
            syncUnlockObserver = new SyncUnlockObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_cover_synchro_unlock_video_interaction").observe(getActivity(), syncUnlockObserver);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TimeFormatUtils.prepare();
    }

    /**
     * 刷新状态操作
     */
    public void updateViewState() {
        // Finishes only the open indicator, footer or header, then shows the empty view exactly
        // when there are no videos.
        RefreshState state = refreshLayout.getState();
        if (state.isFooter && state.isOpening) {
            refreshLayout.finishLoadMore();
        } else if (state.isHeader && state.isOpening) {
            refreshLayout.finishRefresh();
        }
        if (videos != null && videos.size() > 0) {
            TimeFormatUtils.prepare();
            emptyView.setVisibility(View.GONE);
        } else {
            TimeFormatUtils.prepare();
            emptyView.setVisibility(View.VISIBLE);
        }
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
    public void onClick(View v) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        TimeFormatUtils.prepare();
        // Resetting to 1 first makes the next load-more request page 2.
        pageIndex = 1;
        viewModel.loadVideoList(getActivity(), channelType, pageIndex, pageSize);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        TimeFormatUtils.prepare();
        // Requests the page after pageIndex without changing it; the moreVideos observer advances
        // the counter once data arrives.
        viewModel.loadVideoList(getActivity(), channelType, pageIndex + 1, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeFormatUtils.prepare();
    }

    /**
     * 视频点赞，关注信息处理
     */
    public class ListUpdateObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            // Unchecked cast: the payload must be an ArrayList of VideoDataModel, or a
            // ClassCastException is thrown here.
            ArrayList<VideoDataModel> changedVideos = (ArrayList<VideoDataModel>) o;
            TimeFormatUtils.prepare();
            // Compares every shown video with every changed one: a matching uid copies the follow
            // flag, and a matching videoId copies the like flag and count. The work grows with the
            // product of the two list sizes.
            for (VideoDataModel model : videos) {
                for (VideoDataModel operate : changedVideos) {
                    if (model.uid == operate.uid) {
                        model.user.isAttention = operate.user.isAttention;
                    }
                    if (model.videoId == operate.videoId) {
                        model.isLike = operate.isLike;
                        model.likeCount = operate.likeCount; //点赞变更
                    }
                    // notifyChange runs for every pair compared, whether or not either field
                    // matched.
                    model.notifyChange();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 解锁视频操作处理  视频详情）
     */
    public class DetailsUnlockObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            // The payload must be an ArrayList of VideoDataModel; its size is logged before the
            // buy status is applied.
            ArrayList<VideoDataModel> changedVideos = (ArrayList<VideoDataModel>) o;
            LogUtils.message("视频推荐封面列表收到  详情页面发送的解锁视频事件:").append(changedVideos.size()).toString();
            TimeFormatUtils.prepare();
            applyBuyStatus(changedVideos);
        }
    }

    /**
     * 解锁视频操作处理  视频同步）
     */
    public class SyncUnlockObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            // Same cast and handling as the details observer; only the log text differs.
            ArrayList<VideoDataModel> changedVideos = (ArrayList<VideoDataModel>) o;
            LogUtils.message("视频推荐封面列表收到  视频播放页面发送的解锁视频事件(详情页面解锁视频事件):").append(changedVideos.size()).toString();
            TimeFormatUtils.prepare();
            applyBuyStatus(changedVideos);
        }
    }

    /**
     * 解锁视频操作处理
     */
    public class ReUnlockObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            // Same cast and handling as the other unlock observers; only the bus channel and log
            // text differ.
            ArrayList<VideoDataModel> changedVideos = (ArrayList<VideoDataModel>) o;
            LogUtils.message("视频推荐封面列表收到  视频播放页面发送的解锁视频事件:").append(changedVideos.size()).toString();
            TimeFormatUtils.prepare();
            applyBuyStatus(changedVideos);
        }
    }

    /**
     * 更新解锁视频执行的共用信息
     */
    private void applyBuyStatus(ArrayList<VideoDataModel> changedVideos) {
        // Matches by videoId and sets hasBuy on every shown entry with that id, including
        // duplicates; unmatched videos stay as they are. For example, shown ids [5, 7] with a
        // change for id 7 set to bought update only the second cell. The whole grid is redrawn
        // afterwards.
        for (VideoDataModel model : videos) {
            for (VideoDataModel operate : changedVideos) {
                if (model.videoId == operate.videoId) {
                    model.setHasBuy(operate.hasBuy);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
