/*
 * Pages through a list of videos, one page per item, reusing destroyed page views and keeping
 * preload tasks in step with the pages that exist. instantiateItem takes a recycled view or
 * inflates a new one, registers a preload task for the item's url unless one is already
 * preloading, binds the item and wires the like, pause and control callbacks. destroyItem cancels
 * and removes that url's task and caches the view in recycledViews. Callbacks go to playListener;
 * the like, avatar and back actions cast it to VideoSlideActionListener to reach the hosting
 * activity and its view model.
 */
package com.ellera.chuangyiyalive.view.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;
import com.ellera.chuangyiyalive.view.video.widget.component.ControllerView;
import com.ellera.chuangyiyalive.view.video.widget.component.LikeView;
import com.ellera.chuangyiyalive.view.video.widget.component.TikTokView;
import com.ellera.chuangyiyalive.view.video.widget.controller.OnVideoControllerListener;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import app.video.listener.VideoLikeFollowListener;
import app.video.listener.VideoSlideActionListener;
import common.util.TimeFormatUtils;
import app.live.main.video.preload.PreloadTask;
import app.live.main.video.preload.VideoPreloader;

import java.util.ArrayList;
import java.util.List;

public class VideoSlidePlayAdapter extends PagerAdapter {

    /**
     * The list is indexed by position in both item methods, so it must not shrink while pages at
     * higher positions are alive, or videoList.get throws.
     */
    public List<VideoDataModel> videoList;
    public PlayListener playListener;
    public int sourceType;

    //回收待复用的页面 View
    public List<View> recycledViews = new ArrayList<>();

    public VideoSlidePlayAdapter(int sourceType, List<VideoDataModel> videoList) {
        this.videoList = videoList;
        this.sourceType = sourceType;
        TimeFormatUtils.prepare();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);

        //取消该位置视频的预加载任务
        VideoDataModel currentItem = videoList.get(position);
        // tasks is keyed by url, the same key instantiateItem uses, so two pages with the same url
        // share one entry, and destroying either page removes it.
        VideoPreloader videoPreloader = VideoPreloader.getInstance(container.getContext());
        String url = currentItem.url;
        PreloadTask preloadTask = videoPreloader.tasks.get(url);
        if (preloadTask != null) {
            //取消预加载任务
            preloadTask.cancel();
            //移除预加载任务
            videoPreloader.tasks.remove(url);
        }

        // Cached views are taken from the front by instantiateItem, so they are reused in the
        // order they were destroyed.
        recycledViews.add(view);//缓存view

    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a NullPointerException.
        return videoList != null ? videoList.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        if (recycledViews.size() > 0) {
            itemView = recycledViews.get(0);//复用缓存的页面
            recycledViews.remove(0);
        }
        final PageHolder holder;
        // Only a freshly inflated view gets a new PageHolder, and its constructor stores itself as
        // the tag; a recycled view's holder is read back from that tag.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.me_community_tiktok_item, container, false);
            holder = new PageHolder(itemView);
        } else {
            //复用缓存的页面
            holder = (PageHolder) itemView.getTag();
        }

        final VideoDataModel videoModel = videoList.get(position);

        // 获取VideoPreloader单例
        VideoPreloader videoPreloader = VideoPreloader.getInstance(context);

        //预加载 (避免重复添加预加载任务)
        String url = videoModel.url;
        // When a task for this url is already preloading, none is added, so swiping back and forth
        // does not queue duplicates.
        if (!videoPreloader.isPreloading(url)) {
            PreloadTask preloadTask = new PreloadTask();
            preloadTask.url = url;
            preloadTask.position = position;
            preloadTask.cacheServer = videoPreloader.cacheServer;
            String message = "addPreloadTask: " + position;
            TimeFormatUtils.prepare();
            videoPreloader.tasks.put(url, preloadTask);
            // The task is always stored in tasks, but it is started here only when canPreload is
            // set.
            if (videoPreloader.canPreload) {
                preloadTask.executeOn(videoPreloader.executorService);
            }
        }

        // Both ids are captured at bind time, so the like check compares against the user who was
        // logged in when this page was bound.
        final int userId = UserManager.getInstance().getUserId();
        final int uid = videoModel.uid;

        // The data and every listener set below are bound for each instantiation, so the callbacks
        // of a recycled view refer to this position and videoModel.
        holder.tikTokView.setVideoData(position, sourceType, videoModel);

        //某个视频被点赞的回调
        holder.tikTokView.getLikeView().setOnLikeListener(new LikeView.OnLikeListener() {
            @Override
            public void onLikeListener() {

                //1.先执行控制层view显示点赞动画，增强用户体验
                //1.1仅 sourceType 为 2 且不是自己的视频时可点赞
                if (sourceType == 2 && userId != uid) {
                    //1.2判断视频数据及点赞状态
                    if (videoModel != null && videoModel.user.iconUrl != null && videoModel.isLike == 0) {
                        // Reached only when isLike is 0 and the author's iconUrl is non-null, so
                        // an already liked video neither animates nor sends another request.
                        holder.controllerView.like();
                        //2.处理点赞的请求
                        if (playListener != null) {
                            // playListener must be a VideoSlideActionListener; any other type
                            // throws ClassCastException here and in onHeadClick and onBack below.
                            VideoSlideActionListener actionListener = (VideoSlideActionListener) playListener;
                            // The hosting activity's view model sends the like, and the result
                            // returns through a VideoLikeFollowListener that wraps the same action
                            // listener.
                            VideoSlidePlayActivity slideActivity = actionListener.activity;
                            slideActivity.slidePlayViewModel.likeVideo(slideActivity.activity, videoModel, new VideoLikeFollowListener(actionListener));
                        }
                    }
                }
            }
        });

        //视频暂停回调
        holder.tikTokView.setOnPauseListener(new TikTokView.OnPauseListener() {
            @Override
            public void onPauseListener() {
                TimeFormatUtils.prepare();
                if (playListener != null) {
                    // The pause is reported with the bound position and item; without a listener
                    // it is ignored.
                    playListener.onPaidVideoPause(position, videoModel);
                }
            }
        });

        //设置播放器控制层的点击功能
        holder.controllerView.setListener(new OnVideoControllerListener() {
            @Override
            public void onFocusedClick() {

                TimeFormatUtils.prepare();
                if (playListener != null) {
                    playListener.onItemClick(position, videoModel);
                }
            }

            @Override
            public void onLikeClick() {

                if (playListener != null) {
                    // This path reaches onItemLike without the sourceType or own-video checks that
                    // the LikeView path above applies.
                    playListener.onItemLike(position, videoModel);
                }
            }

            @Override
            public void onCommentClick() {

            }

            @Override
            public void onShareClick() {

            }

            @Override
            public void onHeadClick() {

                TimeFormatUtils.prepare();
                if (playListener != null) {
                    VideoSlideActionListener actionListener = (VideoSlideActionListener) playListener;
                    VideoSlidePlayActivity slideActivity = actionListener.activity;
                    //注册关注结果的监听
                    if (slideActivity.followSyncObserver == null) {
                        // Each observer is created and registered only on the first avatar tap for
                        // that activity and is tied to its lifecycle; the null checks keep later
                        // taps from adding duplicate observers.
                        slideActivity.followSyncObserver = slideActivity.new FollowSyncObserver();
                        LiveDataBus.Holder.INSTANCE.with("operate_VideoSlidePlay_follow_interaction")
                                .observe((LifecycleOwner) slideActivity.activity, slideActivity.followSyncObserver);
                    }
                    //注册视频解锁结果的监听
                    if (slideActivity.unlockSyncObserver == null) {
                        slideActivity.unlockSyncObserver = slideActivity.new UnlockSyncObserver();
                        LiveDataBus.Holder.INSTANCE.with("operate_details_unlock_video_interaction")
                                .observe((LifecycleOwner) slideActivity.activity, slideActivity.unlockSyncObserver);
                    }
                    int currentUserId = UserManager.getInstance().getUserId();
                    int anchorUid = videoModel.user.uid;
                    // For the viewer's own video the screen opens with 1, 0, otherwise with 2, 1,
                    // followed by the viewer id and then the author id; for example, viewer 42
                    // tapping author 42 passes (1, 0, 42, 42).
                    if (currentUserId == anchorUid) {
                        AnchorDetailsActivity.start(slideActivity.activity, 1, 0, currentUserId, anchorUid);
                    } else {
                        AnchorDetailsActivity.start(slideActivity.activity, 2, 1, currentUserId, anchorUid);
                    }
                }
            }

            @Override
            public void onBack() {
                if (playListener != null) {
                    ((VideoSlideActionListener) playListener).activity.finish();
                }
            }
        });
        // Records which position this possibly recycled view now shows.
        holder.position = position;
        container.addView(itemView);
        // Returning the view itself as the page key is what lets isViewFromObject match by
        // identity.
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Looks up the page's child views once per inflated view, so recycled pages skip the
     * findViewById calls.
     */
    public static class PageHolder {
        public TikTokView tikTokView;
        public ControllerView controllerView;
        public FrameLayout container;//播放器容器
        public int position;//当前position

        public PageHolder(View itemView) {
            tikTokView = itemView.findViewById(R.id.tiktokview);
            TextView titleView = tikTokView.findViewById(R.id.tv_title);
            ImageView cover = tikTokView.findViewById(R.id.iv_poster);
            controllerView = tikTokView.findViewById(R.id.controller);
            container = itemView.findViewById(R.id.container);
            // The tag lets instantiateItem recover this holder when the view comes back from
            // recycledViews.
            itemView.setTag(this);
        }
    }

    public void setOnItemClickListener(PlayListener playListener) {
        // Only one listener is held, and a later call replaces it; because every callback checks
        // for null, setting null stops all forwarding.
        this.playListener = playListener;
    }

    /**
     * The like, avatar and back taps also require the implementation to be a
     * VideoSlideActionListener.
     */
    public interface PlayListener {
        void onItemClick(int position, VideoDataModel model);

        void onItemLike(int position, VideoDataModel model);

        void onPaidVideoPause(int position, VideoDataModel model);
    }
}
