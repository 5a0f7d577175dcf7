/*
 * Plays a vertically paged list of videos passed in through an Intent bundle, moving one shared
 * VideoView into whichever page is selected. launch packs the list, start index, openType and
 * entryType, and onCreate unpacks them. onCreate then wires the pager, adapter, refresh layout and
 * player, and posts a runnable for the initial index. Selecting a new page calls startPlayAt,
 * which reattaches the player, plays a proxy URL when the video is already cached and, for another
 * user's unbought paid video, schedules a VideoSlideTimerTask after 3000 ms. A successful unlock
 * updates every copy of that video in the list, posts the list on a LiveDataBus channel and queues
 * gift effects that play one after another as end events arrive.
 */
package com.ellera.chuangyiyalive.view.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityVideoSlidePlayBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.video.adapter.VideoSlidePlayAdapter;
import com.ellera.chuangyiyalive.view.video.widget.VerticalViewPager;
import com.ellera.chuangyiyalive.view.video.widget.controller.TikTokController;
import com.ellera.chuangyiyalive.view.video.widget.render.TikTokRenderViewFactory;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.view.EmptyView;
import com.ellera.lib_common_ui.view.LoadingView;
import com.ellera.lib_common_ui.view.UnlockDialogView;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import support.gift.effect.player.GiftEffectPlayer;
import com.opensource.svgaplayer.SVGAParser;
import common.util.TimeFormatUtils;
import app.live.main.video.preload.PreloadTask;
import app.live.main.video.preload.VideoPreloader;
import app.video.listener.VideoSlideActionListener;
import app.video.listener.VideoSlideScrollRunnable;
import app.video.listener.VideoSlideTimerTask;
import app.video.listener.VideoHideClickListener;
import app.video.listener.VideoUnlockClickListener;
import common.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own refresh and load-more listener; both handlers only ask videoViewModel to
 * load, and the LiveData observers set in onCreate apply the results.
 */
public class VideoSlidePlayActivity
        extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener {

    // ----------------------- 变量定义 -----------------------
    public Timer timer;
    /**
     * startPlayAt creates timer and timerTask lazily and cancelTimers sets both back to null,
     * because a cancelled Timer or TimerTask cannot be scheduled again; the next paid video
     * therefore gets fresh ones.
     */
    public TimerTask timerTask;

    public Activity activity;
    public ActivityVideoSlidePlayBinding binding;
    public VideoSlidePlayViewModel slidePlayViewModel;
    public MainActivityViewModel mainViewModel;
    public VideoViewModel videoViewModel;

    /**
     * pageNumber counts pages already shown. onRefresh resets it to 1, onLoadMore asks for
     * pageNumber + 1, and the moreVideos observer increments it only when that page returns items,
     * so an empty page is requested again next time.
     */
    public int pageNumber = 1;
    public int pageSize = 20;
    public int channelType = 1;

    public VerticalViewPager viewPager;
    public VideoSlidePlayAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public EmptyView emptyView;
    /**
     * onCreate replaces this with the list read from the Intent and hands that same object to the
     * adapter; refresh and load-more then change it in place rather than reassigning it, and call
     * notifyDataSetChanged.
     */
    public ArrayList<VideoDataModel> videoList = new ArrayList<>();
    /**
     * Index of the page that holds the player, set only by startPlayAt. onPageSelected compares
     * against it to avoid restarting the same page, and the follow observers use it to find the
     * current author.
     */
    public int currentPosition;
    public VideoDataModel currentVideo;
    public int initialIndex;
    public int openType;
    /**
     * entryType 1 allows pull-to-refresh and load-more and sends unlock results to the recommend
     * channel; 2 sends them to the details channel; any other value does neither.
     */
    public int entryType;

    public VideoView videoView;
    /**
     * Its tasks map is keyed by video URL; startPlayAt cancels the entry for the URL about to
     * play, and onDestroy cancels and removes every entry.
     */
    public VideoPreloader mPreloader;
    public TikTokController mController;

    public SVGAParser svgaParser;

    /**
     * Queue of gift ids waiting for their effect, with index 0 being the one playing.
     * onVideoUnlocked appends and starts an effect only when the queue was empty, and
     * GiftEndObserver removes the head and plays the next.
     */
    public ArrayList<String> giftIds = new ArrayList<>();
    public LoadingView loadingView;

    public UnlockSyncObserver unlockSyncObserver;
    /**
     * Only followRefreshObserver is registered in onCreate, and giftEndObserver only on the first
     * successful unlock; both are bound to this activity's lifecycle.
     */
    public FollowRefreshObserver followRefreshObserver;
    public FollowSyncObserver followSyncObserver;
    public GiftEndObserver giftEndObserver;

    /**
     * Uses pager scroll events to pause or resume preloading, to switch refresh and load-more on
     * or off, and to start playback when a different page is selected.
     */
    public ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        // Page index when the latest drag began; onPageScrolled compares reported positions
        // against it to find the scroll direction.
        private int pageBeforeDrag;
        private boolean scrollBackward; // 标记 viewpager 是 手指向右

        // 滚动状态 关键方法
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

            // 手指按下～释放的过程中
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                // Recorded only when a drag begins, so later settling frames are still compared to
                // the page the finger left.
                pageBeforeDrag = viewPager.getCurrentItem();
            }

            // 根据 scrollState 以及 滚动方向 控制预加载
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // 当前滚动状态是：静止
                // 手指未滑动
                mPreloader.resumePreload(currentPosition, scrollBackward);
            } else {
                // ViewPager.SCROLL_STATE_DRAGGING ：  手指滑动
                // ViewPager.SCROLL_STATE_SETTLING ： 请求自动沉降

                // 随着页面的滚动 和 滚动的方向  更新 预加载的视频
                // 手指滑动
                mPreloader.pausePreload(currentPosition, scrollBackward);
            }
        }

        // 正在滚动时
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // Offset 0 at position 0 means the pager sits exactly on the first page. Only then,
            // and only for entryType 1, is true passed to setEnableRefresh. Every other case
            // passes false.
            if (position == 0 && positionOffset == 0f) {
                if (entryType == 1) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            } else {
                if (entryType == 1) {
                    refreshLayout.setEnableRefresh(false);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            }
            // An empty list gives -1, which never matches, so setEnableLoadMore always gets false
            // there.
            if (position == videoList.size() - 1) {
                if (entryType == 1) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (entryType == 1) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
            // 往右边滑 position值变大
            if (position == pageBeforeDrag) {
                return;
            } else {
                // position is the first visible page. Moving back from page 3 reports 2 at once
                // and sets scrollBackward to true. Moving forward keeps reporting 3 until page 4
                // is reached, and then sets it to false.
                scrollBackward = position < pageBeforeDrag;
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // 防止预加载时 再次滚回的时候 重新播放
            if (position == currentPosition) {
                return;
            }

            // startPlayAt acts only if this page's view is already among the pager's laid-out
            // children.
            startPlayAt(VideoSlidePlayActivity.this, position);
        }
    };

    // 观察者 -同步本页面的关注状态 给父页面
    public class FollowSyncObserver implements Observer {

        /**
         * data must be a non-null Integer. The author of the current page is looked up, and that
         * follow state is written to every entry with the same uid, so other videos by the author
         * match. The whole list is then posted on the liked/follow channel.
         */
        @Override
        public void onChanged(Object data) {
            int isFollow = (int) data;
            String logMessage = "VideoSlidePlayActivity 获取关注与取消关注事件:" + isFollow;
            TimeFormatUtils.prepare();

            VideoDataModel model = videoList.get(currentPosition);
            for (VideoDataModel item : videoList) {
                if (model.uid == item.uid) {
                    item.user.setIsAttention(isFollow);
                }
            }
            LiveDataBus.Holder.INSTANCE.with("operate_video_liked_follow_interaction").postValue(videoList);
        }
    }

    // 观察者 -同步本页面的关注状态 给父、子页面
    public class FollowRefreshObserver implements Observer {

        /**
         * Makes the same uid-wide update as FollowSyncObserver and also posts 1 on the my-detail
         * refresh channel. This is the observer registered on the channel that followUser posts
         * to.
         */
        @Override
        public void onChanged(Object data) {
            int isFollow = (int) data;
            String logMessage = "VideoSlidePlayActivity video 获取关注与取消关注事件:" + isFollow;
            TimeFormatUtils.prepare();
            VideoDataModel model = videoList.get(currentPosition);
            for (VideoDataModel item : videoList) {
                if (model.uid == item.uid) {
                    item.user.setIsAttention(isFollow);
                }
            }
            LiveDataBus.Holder.INSTANCE.with("operate_video_liked_follow_interaction").postValue(videoList);
            LiveDataBus.Holder.INSTANCE.with("operate_refresh_myDetail_interaction").postValue(1);
        }
    }

    //观察者 -同步解锁状态 给父页面
    public class UnlockSyncObserver implements Observer {

        /**
         * Copies hasBuy from each received model onto every local entry with the same videoId,
         * scanning both lists fully, then forwards the received list unchanged on the cover-sync
         * channel.
         */
        @Override
        public void onChanged(@Nullable Object data) {
            ArrayList<VideoDataModel> syncList = (ArrayList<VideoDataModel>)data;
            String logMessage = "VideoSlidePlayActivity 接收到详情页面解锁视频后，需要同步数据事件:" + syncList.size();
            TimeFormatUtils.prepare();
            for (VideoDataModel model : videoList) {
                for(VideoDataModel syncModel : syncList){
                    if(model.videoId == syncModel.videoId){
                        model.setHasBuy(syncModel.hasBuy);
                    }
                }
            }
            LiveDataBus.Holder.INSTANCE.with("operate_cover_synchro_unlock_video_interaction").postValue(syncList);
        }
    }

    //观察者 -同步礼物动画播放完成状态
    public class GiftEndObserver implements Observer {

        /**
         * data is logged as a String. With ids [a, b], the end of a leaves [b] and plays b, and
         * the end of b empties the queue. The size checks keep an extra end event from failing on
         * an empty list.
         */
        @Override
        public void onChanged(@Nullable Object data) {
            LogUtils.d("接收到礼物动画播放结束事件:", (String) data);
            if (giftIds.size()>0){
                giftIds.remove(0);
            }
            if (giftIds.size()>0){
                playGiftEffect(giftIds.get(0));
            }
        }
    }

    // ----------------------- 逻辑处理 -----------------------
    /**
     * 更新空布局
     */
    public void updateEmptyView() {
        // The observers call this after every response, including null ones, so whichever refresh
        // or load-more animation is still open gets closed here.
        RefreshState state = refreshLayout.getState();
        if (state.isFooter && state.isOpening) {
            refreshLayout.finishLoadMore();
        } else if (state.isHeader && state.isOpening) {
            refreshLayout.finishRefresh();
        }
        if (videoList != null && videoList.size() > 0) {
            String logMessage = "视频列表有数据";
            TimeFormatUtils.prepare();
            emptyView.setVisibility(View.GONE);
        } else {
            String logMessage = "视频列表无数据";
            TimeFormatUtils.prepare();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is created only on the first showUnlockDialog, but onResume, startPlayAt and
     * onDestroy may call this earlier.
     */
    public final void hideUnlockDialog() {
        if (unlockDialog != null) {
            unlockDialog.hide();
        }
    }

    /**
     * The handler is built while the activity is constructed on the main thread, so it binds to
     * the main looper. sendPauseMessage can therefore come from a Timer thread while the pause and
     * dialog still run on the UI thread. Only what 0 is handled.
     */
    @SuppressLint("HandlerLeak")
    public Handler pauseHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                //暂停播放
                videoView.pause();
                //切换为解锁
                showUnlockDialog(currentVideo);
            }
        }
    };

    /**
     * Created lazily and reused by showUnlockDialog; it stays null until the first paid video
     * needs it.
     */
    public UnlockDialogView unlockDialog;

    /**
     * Queues the pause instead of doing it inline, so callers on any thread hand the work to
     * pauseHandler's looper.
     */
    public final void sendPauseMessage() {
        Message message = new Message();
        message.what = 0;
        pauseHandler.sendMessage(message);
    }

    /**
     * Builds one non-cancelable LoadingView on first use and reuses it; onVideoUnlocked hides it
     * when the unlock result arrives.
     */
    public final void showLoading() {
        if (loadingView == null) {
            loadingView = new LoadingView(activity);
            loadingView.setCancelable(false);
        }
        loadingView.show(getResources().getString(R.string.tips_loading));
    }

    /**
     * Timer.cancel drops any scheduled task. startPlayAt and onDestroy call this so a pending task
     * for a previous paid video cannot run after the user moves on.
     */
    public final void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    // 静态入口：发送暂停消息
    public static void sendPauseMessage(VideoSlidePlayActivity activity) {
        activity.sendPauseMessage();
    }

    // 静态入口：取消计时器
    public static void cancelTimers(VideoSlidePlayActivity activity) {
        activity.cancelTimers();
    }

    @Override
    public void onBackPressed() {
        // A true result from videoView.onBackPressed means the player handled the press, and the
        // activity stays open.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.activity = this;
        // ----------------------- URL传参 -----------------------
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_video_slide_play);
        // All three ViewModels are scoped to this activity, so they live through configuration
        // changes and are not shared with other activities.
        this.slidePlayViewModel = new ViewModelProvider(this).get(VideoSlidePlayViewModel.class);
        this.mainViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        this.videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        // 接收主页面传递的数据集合
        Intent intent = getIntent();
        // The bundle must carry the keys written by launch; without it, or without the list,
        // onCreate fails here.
        Bundle bundle = intent.getBundleExtra("intent_video_data_list");
        videoList = (ArrayList<VideoDataModel>) bundle.getSerializable("bundle_video_data_list");
        initialIndex = bundle.getInt("index");
        openType = bundle.getInt("open_type");
        entryType = bundle.getInt("key_get_into_type");

        //监听刷新后问题
        videoViewModel.refreshVideos.observe((LifecycleOwner) activity, data -> {
            // A refresh result replaces the list in place. The pager then jumps to page 0 without
            // animation, and a runnable is posted so it runs after the new pages are laid out. A
            // null result only closes the header and updates the empty view.
            String logMessage = "下拉刷新请求成功后，data；" + new Gson().toJson(data);
            TimeFormatUtils.prepare();
            if (data != null) {
                videoList.clear();
                videoList.addAll(data);
                adapter.notifyDataSetChanged();
                for(VideoDataModel item:videoList){
                    String logVideoId = "视频id:"+item.videoId;
                }
                viewPager.setCurrentItem(0, false);
                // 延时
                viewPager.post(new VideoSlideScrollRunnable(this, 0));
            }
            updateEmptyView();
        });
        //监听加载更多数据
        videoViewModel.moreVideos.observe((LifecycleOwner) activity, data -> {
            // Only non-empty pages are appended and counted. For example, with pageNumber 1, a
            // 20-item response for page 2 sets it to 2, so the next load asks for page 3.
            String logMessage = "上拉加载请求成功后，data；" + new Gson().toJson(data);
            TimeFormatUtils.prepare();
            if (data != null && data.size() > 0) {
                pageNumber += 1;
                for (VideoDataModel model : data) {
                    videoList.add(model);
                }
                adapter.notifyDataSetChanged();
            }
            updateEmptyView();
        });
        // ----------------------- viewPager -----------------------
        this.viewPager = binding.viewPager;
        // Keeps four pages on each side attached, so neighbouring page views stay among the
        // pager's children, which startPlayAt searches by tag.
        viewPager.setOffscreenPageLimit(4);
        // The adapter gets openType and the same list object that the observers later change.
        this.adapter = new VideoSlidePlayAdapter(openType, videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(pageChangeListener);
        adapter.setOnItemClickListener(new VideoSlideActionListener(this));
        // ----------------------- Video -----------------------
        //创建videoView
        videoView = new VideoView(this);
        //视频循环播放
        videoView.setLooping(true);
        // 使用自定义的TikTokRenderView
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        //创建TikTokController
        mController = new TikTokController(this);
        // One VideoView and one controller serve every page; startPlayAt moves the view between
        // page containers instead of creating a player per page.
        videoView.setVideoController(mController);
        //创建视频预加载作品模型
        mPreloader = VideoPreloader.getInstance(this);
        // 下拉刷新控件
        this.refreshLayout = binding.refreshLayout;
        // 提示
        this.emptyView = binding.emptyView;
        emptyView.getIcon().setBackgroundResource(R.drawable.ic_icon_not_signal);
        emptyView.setTitle(activity.getResources().getString(R.string.empty_no_data_tip_msg));
        emptyView.setVisibility(View.GONE);

        // Only entryType 1 passes true to setEnableRefresh and setEnableLoadMore. onPageScrolled
        // keeps this rule while scrolling.
        if (entryType == 1) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
        //刷新回调监听
        refreshLayout.setOnRefreshListener(this);
        //加载回调监听
        refreshLayout.setOnLoadMoreListener(this);
        // 初始化 SVGAParser
        svgaParser = new SVGAParser(this);
        //加载关注监听
        if(followRefreshObserver  == null){
            // The null check keeps this instance from adding a second observer on the follow
            // channel.
            followRefreshObserver = new FollowRefreshObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_video_follow_interaction").observe((LifecycleOwner) activity, followRefreshObserver);
        }

        // ----------------------- 刷新当前位空值 ----------------------
        viewPager.setCurrentItem(initialIndex, false);
        // 延时
        viewPager.post(new VideoSlideScrollRunnable(this, initialIndex));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released first, then every preload task is cancelled, then pending timers,
        // the dialog, queued pause messages and gifts are cleared.
        if (videoView != null) {
            videoView.release();
        }
        // 停止视频预加载
        Iterator<Map.Entry<String, PreloadTask>> iterator = mPreloader.tasks.entrySet().iterator();
        // Removing through the iterator empties the map in place without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            iterator.next().getValue().cancel();
            iterator.remove();
        }
        cancelTimers();
        hideUnlockDialog();
        if (pauseHandler != null) {
            // Dropping queued messages keeps a late pause from reaching the released player or
            // showing a dialog after destroy.
            pauseHandler.removeCallbacksAndMessages(null);
        }
        giftIds.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Checks the current video again on return. Another user's video with isPay 1 and
            // hasBuy 0 stays stopped and shows the unlock dialog; every other case, including no
            // video yet, resumes.
            VideoDataModel model = currentVideo;
            hideUnlockDialog();
            if (model != null) {
                if (model.uid != UserManager.getInstance().getUserId()) {
                    if (model.isPay == 1 && model.hasBuy == 0) {
                        String logMessage = "暂停播放，提示解锁，当前position位:" + currentPosition;
                        TimeFormatUtils.prepare();
                        //当前位置非用户自己
                        //展示解锁
                        showUnlockDialog(model);
                    } else {
                        videoView.resume();
                    }
                } else {
                    videoView.resume();
                }
            } else {
                videoView.resume();
            }
        }
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Puts the arguments in a nested Bundle under the keys onCreate reads; the list goes in
     * through putSerializable, so it must be serializable.
     */
    public static void launch(Context context, int openType, int entryType, int currentIndex, ArrayList<VideoDataModel> videoList) {
        Intent intent = new Intent(context, VideoSlidePlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("open_type", openType);
        bundle.putInt("key_get_into_type", entryType);
        bundle.putInt("index", currentIndex);
        bundle.putSerializable("bundle_video_data_list", videoList);
        intent.putExtra("intent_video_data_list", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 上拉加载
        String logMessage = "上拉加载";
        TimeFormatUtils.prepare();
        // Asks for the page after the last one counted; the moreVideos observer advances
        // pageNumber only if that page has items.
        videoViewModel.loadVideoList(activity, channelType, (pageNumber + 1), pageSize);
    }

    public static void startPlayAt(VideoSlidePlayActivity activity, int position) {
        // Searches only the laid-out children by their PageHolder tag; if the target page is not
        // among them, nothing plays.
        int count = activity.viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            VideoSlidePlayAdapter.PageHolder holder = (VideoSlidePlayAdapter.PageHolder) activity.viewPager.getChildAt(i).getTag();
            if (holder.position != position) continue;
            // The old video is released, then the view is detached from its previous FrameLayout,
            // because a view can have only one parent and addView below would otherwise throw.
            activity.videoView.release();
            final View videoView = activity.videoView;
            if (videoView != null) {
                ViewParent parent = videoView.getParent();
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(videoView);
                }
            }
            final VideoDataModel model = activity.videoList.get(position);
            // 结束当前 position 的预加载任务
            String url = model.url;
            // Any running preload for this URL is cancelled before playback starts. If the file is
            // already cached, the cache server's proxy URL is played instead of the remote one.
            PreloadTask task = activity.mPreloader.tasks.get(url);
            if (task != null) {
                task.cancel();
            }
            boolean isInCache = activity.mPreloader.isPreloaded(url);
            if (isInCache) {
                url = activity.mPreloader.cacheServer.getProxyUrl(url);
            }
            String logMessage = " 开始播放 startPlay: position: " + position + "  url: " + url;
            TimeFormatUtils.prepare();
            activity.videoView.setUrl(url);
            activity.mController.addControlComponent(holder.tikTokView, true);
            // Index 0 puts the player beneath the container's other children, so those draw on top
            // of the video.
            holder.container.addView(activity.videoView, 0);
            // 开始播放
            activity.videoView.start();
            activity.currentPosition = position;

            activity.currentVideo = model;
            // Timers and the dialog from the previous page are cleared first. For example, another
            // user's video with isPay 1 and hasBuy 0 schedules VideoSlideTimerTask once, 3000 ms
            // after start, while an own or bought video schedules nothing.
            activity.cancelTimers();
            activity.hideUnlockDialog();
            VideoDataModel currentModel = activity.videoList.get(activity.currentPosition);
            if (currentModel.uid != UserManager.getInstance().getUserId()) {
                if (currentModel.isPay == 1 && currentModel.hasBuy == 0) {
                    String logMessageing = "启动计时器";
                    TimeFormatUtils.prepare();
                    //手机界面不是自己
                    //且当前付费视频
                    //且当前未解锁
                    if (activity.timer == null) {
                        activity.timer = new Timer();
                    }
                    if (activity.timerTask == null) {
                        activity.timerTask = new VideoSlideTimerTask(activity);
                    }
                    if (activity.timer != null && activity.timerTask != null) {
                        activity.timer.schedule(activity.timerTask, 3000);
                    }
                }
            }
            // Only the first matching child is used.
            break;
        }
    }

    public void onVideoUnlocked(VideoDataModel model, Boolean status) {
        if (loadingView != null) {
            loadingView.hide();
        }
        // status must be non-null because it is unboxed. On success, every list copy of the video
        // is marked bought, and notifyChange refreshes bound views.
        if (status) {
            for (VideoDataModel item : videoList) {
                if (model.videoId == item.videoId) {
                    item.setHasBuy(1);
                    item.notifyChange();
                }
            }
            //解锁成功 同步给父页面
            if(entryType == 1){
                String logMessage = "推介流解锁成功同步状态给父类";
                TimeFormatUtils.prepare();
                LiveDataBus.Holder.INSTANCE.with("operate_re_unlock_video_interaction").postValue(videoList);
            }else if(entryType == 2){
                String logMessage = "用户详情页解锁成功同步状态给父类";
                TimeFormatUtils.prepare();
                LiveDataBus.Holder.INSTANCE.with("operate_details_video_interaction").postValue(videoList);
            }
            //同步礼物数据，和播放礼物动画
            if(giftEndObserver == null){
                giftEndObserver = new GiftEndObserver();
                LiveDataBus.Holder.INSTANCE.with("operate_video_slide_play_gift_animationEnd_interaction").observe((LifecycleOwner) activity, giftEndObserver);
            }
            String giftId = String.valueOf(model.giftId);
            // With an empty queue the gift is added and played at once. A second unlock during
            // that effect only appends, and GiftEndObserver plays it when the first ends.
            if(giftIds.size()==0){
                giftIds.add(giftId);
                playGiftEffect(giftIds.get(0));
            }else {
                giftIds.add(giftId);
            }

        }
    }

    public final void playGiftEffect(String giftId) {
        String logMessage = "推介流礼物动画:"+giftId;
        TimeFormatUtils.prepare();
        // requestId is the current time in milliseconds. The four listed ids play as SVGA into
        // svgaImage; any other id loads a WebP named after the id from the assets folder d into
        // coverImage.
        String requestId = String.valueOf(System.currentTimeMillis());
        if (giftId.equals("5007") || giftId.equals("5008") || giftId.equals("5010") || giftId.equals("5011")) {
            GiftEffectPlayer.playSvga(svgaParser, binding.svgaImage, giftId, 1, requestId, "send_scene_videoSlidePlay");
        } else {
            String giftUrl = "file:///android_asset/d/" + giftId + ".webp";
            GiftEffectPlayer.playWebp(binding.coverImage, giftUrl, 1, requestId, "send_scene_videoSlidePlay");
        }
    }

    public final void showUnlockDialog(VideoDataModel model) {
        if (unlockDialog == null) {
            unlockDialog = new UnlockDialogView(activity);
            unlockDialog.setCancelable(false);
        }
        // The dialog is reused, but both listeners are rebound on each call, so the unlock
        // listener refers to the model being shown; the third argument shown is that model's
        // giftId.
        unlockDialog.setCloseListener(new VideoHideClickListener(this));
        unlockDialog.setCommentListener(new VideoUnlockClickListener(this, model));
        unlockDialog.show(
                getResources().getString(R.string.tip_unlock_money)
                , getResources().getString(R.string.tip_cost1)
                , String.valueOf(model.giftId));
    }

    // 刷新数据请求
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout){
        // 下拉刷新
        String logMessage = "下拉刷新";
        TimeFormatUtils.prepare();
        // Paging restarts at page 1, and the refreshVideos observer replaces the list with the
        // result.
        pageNumber = 1;
        videoViewModel.loadVideoList(activity, channelType, pageNumber, pageSize);
    }
}
