package com.ellera.chuangyiyalive.view.video;

import static com.ellera.chuangyiyalive.view.me.personal.ProfilePagesTest.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.video.adapter.VideoSlidePlayAdapter;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.im.ImManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import common.util.PrefsManager;
import stub.backend.BackendServer;
import stub.im.ImServer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The video tab's grid (refresh, an empty next page), a tapped cover opens the swipe player,
 * which plays and swipes; a paid video pauses after its preview and is unlocked by a gift (balance
 * moves, the gift effect plays and ends, the grid learns the unlock); like, unlike and follow go
 * to the backend and back to the grid; the uploader's head opens the profile, whose follow state
 * comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerTest {
    private BackendServer backend;
    private Application app;
    private int me;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        LitePal.initialize(app);
        backend = BackendServer.start(0);
        System.setProperty("app.api.base", backend.baseUrl());
        String token = backend.login("user1");
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        me = backend.uid(token);
        Object[] done = {null};
        UserManager.getInstance().refresh(app).observeForever(u -> done[0] = u);
        pump(() -> done[0] != null);
        // IM signed in as at the app's start (the uploader's profile asks IM for them)
        ImManager.getInstance().logout();
        ImServer.get().reset();
        ImManager.getInstance().login(String.valueOf(me), BackendServer.imSig(me), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        // every video url plays (MediaPlayer is shadowed)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
    }

    @After
    public void tearDown() {
        System.clearProperty("app.api.base");
        backend.stop();
    }

    /** The video tab in its host; the grid refreshes by itself. */
    private VideoCoverListFragment openVideoTab(FragmentActivity host) throws InterruptedException {
        VideoFragment tab = new VideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        pump(() -> tab.getChildFragmentManager().getFragments().size() > 0);
        VideoCoverListFragment grid = (VideoCoverListFragment) tab.getChildFragmentManager().getFragments().get(0);
        pump(() -> grid.videos.size() > 0 && grid.emptyView.getVisibility() == View.GONE);
        return grid;
    }

    /** Taps the cover at position and builds the player from the started Intent (parcelled, as Android does). */
    private VideoSlidePlayActivity tapCover(FragmentActivity host, VideoCoverListFragment grid, int position) throws InterruptedException {
        grid.recyclerView.measure(1080, 1920);
        grid.recyclerView.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = grid.recyclerView.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.ivVideoPlayPoster).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        VideoSlidePlayActivity player = Robolectric.buildActivity(VideoSlidePlayActivity.class, intent).setup().get();
        pump(() -> player.currentVideo != null);
        return player;
    }

    private static VideoSlidePlayAdapter.PageHolder page(VideoSlidePlayActivity player, int position) {
        for (int i = 0; i < player.viewPager.getChildCount(); i++) {
            VideoSlidePlayAdapter.PageHolder holder = (VideoSlidePlayAdapter.PageHolder) player.viewPager.getChildAt(i).getTag();
            if (holder.position == position) return holder;
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void gridOpensThePlayerWhichSwipesAndUnlocksAPaidVideoByGift() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoCoverListFragment grid = openVideoTab(host);
        assertEquals(6, grid.videos.size());
        // the next page is empty: the list and the page index stay
        grid.refreshLayout.autoLoadMore();
        pump(() -> !grid.refreshLayout.getState().isOpening);
        assertEquals(6, grid.videos.size());
        assertEquals(1, grid.pageIndex);

        // anchor3's free video plays, a swipe plays the next one (anchor2's paid video; newest first)
        VideoSlidePlayActivity player = tapCover(host, grid, 1);
        assertEquals(1, player.currentPosition);
        assertEquals(VideoView.STATE_PLAYING, player.videoView.getCurrentPlayState());
        player.viewPager.setCurrentItem(2, false);
        pump(() -> player.currentPosition == 2);
        VideoDataModel paid = player.currentVideo;
        assertEquals(1, paid.isPay);
        assertSame(page(player, 2).container, player.videoView.getParent());

        // after the 3 s preview the video pauses and the unlock dialog offers its gift
        pump(() -> player.unlockDialog != null && player.unlockDialog.dialog.isShowing());
        assertEquals(VideoView.STATE_PAUSED, player.videoView.getCurrentPlayState());
        assertEquals("5002", player.unlockDialog.giftId);

        // too few coins: the gift fails, the video stays locked; a tap on it offers the dialog again
        backend.account(me).money = 10;
        player.unlockDialog.commentButton.performClick();
        pump(() -> !player.loadingView.dialog.isShowing());
        assertEquals(0, paid.hasBuy);
        assertFalse(player.unlockDialog.dialog.isShowing());
        page(player, 2).tikTokView.getLikeView().performClick();
        assertTrue(player.unlockDialog.dialog.isShowing());
        backend.account(me).money = 1000;

        // unlocking sends the gift (1000 - 20 coins), the effect plays and posts its end
        List<Object> ended = new ArrayList<>();
        LiveDataBus.Holder.INSTANCE.with("operate_video_slide_play_gift_animationEnd_interaction").observeForever(ended::add);
        player.unlockDialog.commentButton.performClick();
        pump(() -> paid.hasBuy == 1);
        assertEquals(980, backend.account(me).money);
        pump(() -> ended.size() == 1);
        assertTrue(player.giftIds.isEmpty());
        assertEquals(View.GONE, player.binding.coverImage.getVisibility());

        // the grid learns the unlock (its own copy of the list)
        pump(() -> grid.videos.get(2).hasBuy == 1);
        assertFalse(grid.videos.get(2) == paid);
    }

    @Test
    public void aRecreatedGridViewAppendsTheNextPageOnce() throws Exception {
        // anchor1 uploads 15 more videos: 21 in all, a full first page and one on the second
        String anchor = backend.login("anchor1");
        for (int i = 0; i < 15; i++) {
            java.net.HttpURLConnection save = (java.net.HttpURLConnection)
                    new java.net.URL(backend.baseUrl() + "/api/video/save?url=/video/" + i + ".mp4").openConnection();
            save.setRequestMethod("POST");
            save.setRequestProperty("Authorization", "Bearer " + anchor);
            save.getInputStream().close();
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoCoverListFragment grid = openVideoTab(host);
        pump(() -> grid.videos.size() == 20 && !grid.refreshLayout.getState().isOpening);

        // the tab's fragment manager takes the grid's view down and builds it again
        androidx.fragment.app.FragmentManager tab = grid.getParentFragmentManager();
        tab.beginTransaction().detach(grid).commitNow();
        tab.beginTransaction().attach(grid).commitNow();
        pump(() -> grid.videos.size() == 20 && !grid.refreshLayout.getState().isOpening);

        grid.refreshLayout.autoLoadMore();
        pump(() -> grid.videos.size() >= 21 && !grid.refreshLayout.getState().isOpening);
        assertEquals(21, grid.videos.size());
        assertEquals(2, grid.pageIndex);
    }

    @Test
    public void likeFollowAndTheProfileComeBackToTheGrid() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoCoverListFragment grid = openVideoTab(host);
        // anchor2's free video: not followed, not liked
        VideoSlidePlayActivity player = tapCover(host, grid, 3);
        VideoDataModel video = player.currentVideo;
        int likes = video.likeCount;
        VideoSlidePlayAdapter.PageHolder holder = page(player, 3);

        // like, then unlike, each confirmed by the backend and passed back to the grid
        holder.controllerView.binding.likeIcon.performClick();
        pump(() -> grid.videos.get(3).isLike == 1);
        assertEquals(likes + 1, grid.videos.get(3).likeCount);
        assertEquals(String.valueOf(likes + 1), holder.controllerView.binding.likeCountText.getText().toString());
        holder.controllerView.binding.likeIcon.performClick();
        pump(() -> grid.videos.get(3).isLike == 0);
        assertEquals(likes, video.likeCount);

        // follow the uploader; both of its videos in the grid show it
        assertEquals(View.VISIBLE, holder.controllerView.binding.followIcon.getVisibility());
        holder.controllerView.binding.followIcon.performClick();
        pump(() -> grid.videos.get(2).user.isAttention == 1 && grid.videos.get(3).user.isAttention == 1);
        assertEquals(View.GONE, holder.controllerView.binding.followIcon.getVisibility());

        // the head opens the uploader's profile; an unfollow from its "more" sheet comes back to player and grid
        holder.controllerView.binding.followLayout.performClick();
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(AnchorDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(video.user.uid, started.getIntExtra("key_other_id", 0));
        ActivityController<AnchorDetailsActivity> shown = Robolectric.buildActivity(AnchorDetailsActivity.class, started).setup();
        AnchorDetailsActivity profile = shown.get();
        pump(() -> profile.userInfo != null && profile.anchorDetail.getIsAttention() == 1);
        profile.binding.moreButton.performClick();
        pump(() -> profile.moreDialog != null && profile.moreDialog.binding != null);
        profile.moreDialog.binding.rowThree.performClick();
        pump(() -> video.user.isAttention == 0 && grid.videos.get(3).user.isAttention == 0);
        assertEquals(0, profile.anchorDetail.getIsAttention());
        shown.destroy();
    }
}
