/*
 * Exercises the anchor profile, the ordinary profile, the album full screen and the video player
 * under Robolectric, with BackendServer and ImServer as the far ends. Each test signs in through
 * signIn and opens a page from the bare host activity. It then builds whatever activity that page
 * started through next, or reads a tab through page. Replies arrive asynchronously, so every check
 * that depends on one goes through pump, which alternates real sleeps with advancing the main
 * looper. setUp sets the "app.api.base" system property to tie the app to one test's backend, and
 * tearDown clears it.
 */
package com.ellera.chuangyiyalive.view.me.personal;

import static com.ellera.chuangyiyalive.view.me.WalletTest.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFragment;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFullScreenActivity;
import com.ellera.chuangyiyalive.view.live.details.AnchorVideoFragment;
import com.ellera.chuangyiyalive.view.video.VideoSlidePlayActivity;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.im.ImManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import common.util.PrefsManager;
import stub.backend.BackendServer;
import stub.im.ImServer;

/**
 * The anchor profile, the ordinary profile (mine and another's, its "more" sheet), the anchor's video and album
 * tabs with a paid photo unlocked by a gift, follow and the "more" sheet, a paid video
 * unlocked in the player back in the video tab, and the anchor page's interaction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h800dp")
public class ProfilePagesTest {
    /**
     * Started afresh for each test; besides serving the app it answers the asserts directly,
     * through uid, account and interactions.
     */
    private BackendServer backend;
    private Application app;
    /**
     * A bare activity that is only a launch point for the start methods; next reads back the
     * intents it starts.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PrefsManager.getInstance().init(app);
        LitePal.initialize(app);
        // Cleared before each test, so blacklist asserts such as an empty list see only what this
        // test did.
        ImServer.get().reset();
        backend = BackendServer.start(0);
        // Sends the app's API calls to this test's backend; it is set before any page is built, so
        // the first request already goes there.
        System.setProperty("app.api.base", backend.baseUrl());
        // setup() takes the host through create, start and resume before anything is launched from
        // it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Cleared so that no later test reaches this server after it stops.
        System.clearProperty("app.api.base");
        backend.stop();
    }

    /**
     * Checks the condition first, so one that already holds returns at once. Otherwise it polls up
     * to 200 rounds, each sleeping 30 ms of real time and then advancing the main looper 100 ms to
     * run posted callbacks and timers. The worst case is about 6 s real and 20 s looper time
     * before the "timed out" failure.
     */
    public static void pump(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Signs in as the app does after login: token, my detail, IM session. */
    private int signIn(String account) throws InterruptedException {
        String token = backend.login(account);
        // commit() writes synchronously, so the token is stored before the refresh below runs.
        PrefsManager.getInstance().editor.putString("Token", token).commit();
        int uid = backend.uid(token);
        UserManager.getInstance().refresh(app);
        // Waits until UserManager holds this account's uid, so no later step reads the user of an
        // earlier sign-in.
        pump(() -> UserManager.getInstance().getUserId() == uid);
        // The IM login is not awaited and its callbacks are empty, so an IM failure shows up only
        // in later IM asserts.
        ImManager.getInstance().login(String.valueOf(uid), BackendServer.imSig(uid), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        return uid;
    }

    private int uidOf(String account) {
        // Logs the account in on the backend only to learn its uid; the token stored in prefs
        // stays that of the signed-in account.
        return backend.uid(backend.login(account));
    }

    /**
     * Reads, and so consumes, the last intent that from started, and asserts its target class;
     * setup() then runs the new activity to resume. If nothing was started the intent is null, and
     * the call fails with a NullPointerException instead of the assert.
     */
    private <T extends android.app.Activity> T next(Class<T> cls, android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private AnchorDetailsActivity openAnchor(int me, int other) {
        // The second argument is 1 for one's own profile and 2 for another's; openAnchor(7, 7)
        // passes 1, openAnchor(7, 9) passes 2.
        AnchorDetailsActivity.start(host, me == other ? 1 : 2, 0, me, other);
        return next(AnchorDetailsActivity.class, host);
    }

    private Fragment page(AnchorDetailsActivity page, int position) throws InterruptedException {
        page.viewPager.setCurrentItem(position, false);
        // The pager's fragment for a position is found under the tag "f" plus the position, e.g.
        // "f1" for the video tab. It is attached after the switch, so the lookup waits for it.
        pump(() -> page.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return page.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void anchorProfileShowsDetailTabsAndFollows() throws Exception {
        int me = signIn("user1");
        int anchor = uidOf("anchor2");
        AnchorDetailsActivity page = openAnchor(me, anchor);
        // Waits for both the anchor detail and the user info, since the nickname asserts below
        // read both.
        pump(() -> page.anchorDetail.uid == anchor && page.userInfo != null);
        assertEquals("安安", page.binding.nicknameText.getText().toString());
        assertEquals("安安", page.userInfo.getNickName());

        // Position 0 is the album tab and position 1 the video tab, as the casts show.
        AnchorAlbumFragment albums = (AnchorAlbumFragment) page(page, 0);
        pump(() -> albums.albumList.size() == 2);
        AnchorVideoFragment videos = (AnchorVideoFragment) page(page, 1);
        // A laid-out row is needed as well as the data, because the click below reads child 0.
        pump(() -> videos.videoList.size() == 2 && videos.recyclerView.getChildCount() > 0);
        // a video cover opens the swipe player on the anchor's videos
        videos.recyclerView.getChildAt(0).findViewById(R.id.iv_video_cover).performClick();
        // Only the player's intent is checked; the player itself is never built here.
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoSlidePlayActivity.class.getName(), player.getComponent().getClassName());

        page.binding.attentionButton.performClick();
        pump(() -> page.anchorDetail.getIsAttention() == 1);
        // A one-element array lets the observer lambda store the value, since a lambda can only
        // capture effectively final locals.
        MyDetailModel[] seen = {null};
        page.mainViewModel.fetchMyDetail(app, anchor).observeForever(d -> seen[0] = d);
        pump(() -> seen[0] != null);
        // A fan count of 1 for the anchor shows that the backend recorded this follow.
        assertEquals(1, seen[0].fansCount);

        page.binding.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void myOwnProfilesAndAnotherUsersOrdinaryProfile() throws Exception {
        int anchor = signIn("anchor1");
        AnchorDetailsActivity mine = openAnchor(anchor, anchor);
        // Read straight after setup with no wait, so this own-profile page is expected to show the
        // nickname at once.
        assertEquals("糖糖", mine.binding.nicknameText.getText().toString());
        AnchorAlbumFragment albums = (AnchorAlbumFragment) page(mine, 0);
        pump(() -> albums.albumList.size() == 2);

        // Type 1 with other uid 0 opens anchor1's own ordinary profile; type 2 below opens
        // user1's.
        OrdinaryPersonalActivity.start(host, 1, anchor, 0);
        OrdinaryPersonalActivity self = next(OrdinaryPersonalActivity.class, host);
        assertEquals("糖糖", self.binding.nameView.getText().toString());

        int user = uidOf("user1");
        OrdinaryPersonalActivity.start(host, 2, anchor, user);
        OrdinaryPersonalActivity other = next(OrdinaryPersonalActivity.class, host);
        // Waits for both the detail and the full info before the name is read.
        pump(() -> other.detailModel.uid == user && other.userFullInfo != null);
        assertEquals("小鹿", other.binding.nameView.getText().toString());

        // its "more" sheet (the title's icMore) has no unfollow row; it
        // blocks user1 (the backend puts them on the IM blacklist too), then sees the block and unblocks
        PersonalDetailsMoreDialogFragment sheet = openSheet(other);
        // rowThree is the unfollow row on the anchor page; this sheet hides it.
        assertEquals(View.GONE, sheet.binding.rowThree.getVisibility());
        sheet.binding.rowOne.performClick();
        // moreDialog returns to null once the sheet is dismissed; the toast tells a block apart
        // from an unblock.
        pump(() -> other.moreDialog == null && app.getString(R.string.tv_chat_more_add_blacklist_success).equals(latestToast()));
        // The IM blacklist kept under anchor1's id now holds user1 as its first entry.
        assertEquals(String.valueOf(user), ImServer.get().getBlackList(String.valueOf(anchor)).get(0).getUserID());
        PersonalDetailsMoreDialogFragment again = openSheet(other);
        // rowOne acts on isBlocked, as the stale case in moreSheetUnfollowsBlocksAndUnblocks
        // shows, so the sheet must load the block before the click.
        pump(() -> again.isBlocked);
        again.binding.rowOne.performClick();
        pump(() -> other.moreDialog == null && app.getString(R.string.tv_chat_more_delete_blacklist_success).equals(latestToast()));
        assertTrue(ImServer.get().getBlackList(String.valueOf(anchor)).isEmpty());

        // the title's back (icBack) closes the page
        other.binding.icBack.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void chatOnAnOrdinaryProfileWaitsForTheImLookup() throws Exception {
        int me = signIn("anchor1");
        int user = uidOf("user1");
        // the IM session is down, so the page's IM lookup fails while its detail still loads
        ImManager.getInstance().logout();
        OrdinaryPersonalActivity.start(host, 2, me, user);
        OrdinaryPersonalActivity page = next(OrdinaryPersonalActivity.class, host);
        pump(() -> page.detailModel.uid == user);
        page.findViewById(R.id.chatBtn).performClick();
        // No activity starts, because chat waits on the IM lookup, which never succeeded.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    private PersonalDetailsMoreDialogFragment openSheet(OrdinaryPersonalActivity page) throws InterruptedException {
        page.binding.icMore.performClick();
        // The binding is checked as well as the field, because the rows clicked next exist only
        // once the sheet's view is created.
        pump(() -> page.moreDialog != null && page.moreDialog.binding != null);
        return page.moreDialog;
    }

    @Test
    public void moreSheetUnfollowsBlocksAndUnblocks() throws Exception {
        int me = signIn("user1");
        int anchor = uidOf("anchor1");
        AnchorDetailsActivity page = openAnchor(me, anchor);
        pump(() -> page.userInfo != null && page.anchorDetail.uid == anchor);

        // unfollow (user1 follows anchor1 from the start)
        PersonalDetailsMoreDialogFragment sheet = openSheet(page);
        // rowThree unfollows; user1 already follows anchor1 in the backend's seeded data.
        sheet.binding.rowThree.performClick();
        pump(() -> page.anchorDetail.getIsAttention() == 0 && app.getString(R.string.unfollow_success).equals(latestToast()));

        // block: the backend and the IM blacklist both hold anchor1
        sheet = openSheet(page);
        sheet.binding.rowOne.performClick();
        pump(() -> page.moreDialog == null);
        // Exactly one IM blacklist entry under user1's id, namely anchor1.
        assertEquals(1, ImServer.get().getBlackList(String.valueOf(me)).size());

        // the sheet now sees the block and unblocks
        PersonalDetailsMoreDialogFragment again = openSheet(page);
        pump(() -> again.isBlocked);
        again.binding.rowOne.performClick();
        pump(() -> page.moreDialog == null);
        assertTrue(ImServer.get().getBlackList(String.valueOf(me)).isEmpty());

        // unblocking again fails on the server and says so
        PersonalDetailsMoreDialogFragment stale = openSheet(page);
        // Forced to true, so rowOne sends an unblock although nothing is blocked; the server
        // refuses it and the error toast appears.
        stale.isBlocked = true;
        stale.binding.rowOne.performClick();
        pump(() -> app.getString(R.string.tv_chat_more_delete_blacklist_error).equals(latestToast()));
    }

    private PersonalDetailsMoreDialogFragment openSheet(AnchorDetailsActivity page) throws InterruptedException {
        // The anchor page opens the same sheet from moreButton rather than icMore, with the same
        // wait.
        page.binding.moreButton.performClick();
        pump(() -> page.moreDialog != null && page.moreDialog.binding != null);
        return page.moreDialog;
    }

    @Test
    public void paidPhotoUnlockedByAGiftReachesTheAlbum() throws Exception {
        int me = signIn("user1");
        int anchor = uidOf("anchor2");
        AnchorDetailsActivity page = openAnchor(me, anchor);
        AnchorAlbumFragment albums = (AnchorAlbumFragment) page(page, 0);
        // Waits for two rows laid out as well as two items, because the click below uses row 0.
        pump(() -> albums.albumList.size() == 2 && albums.recyclerView.getChildCount() == 2);
        // the newest photo is the paid one
        assertEquals(1, albums.albumList.get(0).isPay);
        // The photo is not bought yet, so it starts locked.
        assertEquals(0, albums.albumList.get(0).hasBuy);

        albums.recyclerView.getChildAt(0).findViewById(R.id.iv_anchor_image).performClick();
        AnchorAlbumFullScreenActivity full = next(AnchorAlbumFullScreenActivity.class, page);
        RecyclerView pager = full.binding.recyclerView;
        pump(() -> pager.getChildCount() > 0);
        // The unlock dialog is asserted without a wait, so the tap on a locked photo is expected
        // to show it synchronously.
        pager.getChildAt(0).findViewById(R.id.iv_album).performClick();
        assertNotNull(full.unlockDialog);
        // commentButton confirms the unlock, which the balance check below shows is paid by the
        // gift.
        full.unlockDialog.commentButton.performClick();
        // The full screen's own list marks the photo bought.
        pump(() -> full.albumList.get(0).hasBuy == 1);
        // The balance becomes 1000 less the price the backend gives for gift 5001; a price of 100
        // would leave 900.
        assertEquals(1000 - BackendServer.giftPrice(5001), backend.account(me).money);
        // the album tab hears it and redraws the photo without its paid overlay
        pump(() -> albums.recyclerView.getChildAt(0).findViewById(R.id.iv_pay_mask).getVisibility() == View.GONE);
    }

    @Test
    public void unlockWithoutMoneyKeepsThePhotoLocked() throws Exception {
        int me = signIn("poor");
        AnchorDetailsActivity page = openAnchor(me, uidOf("anchor2"));
        AnchorAlbumFragment albums = (AnchorAlbumFragment) page(page, 0);
        pump(() -> albums.recyclerView.getChildCount() == 2);
        albums.recyclerView.getChildAt(0).findViewById(R.id.iv_anchor_image).performClick();
        AnchorAlbumFullScreenActivity full = next(AnchorAlbumFullScreenActivity.class, page);
        pump(() -> full.binding.recyclerView.getChildCount() > 0);
        full.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_album).performClick();
        full.unlockDialog.commentButton.performClick();
        // The loading dialog closes when the request ends, whether it succeeded or failed, so the
        // asserts below read a settled result.
        pump(() -> !full.loadingView.dialog.isShowing());
        assertEquals(0, full.albumList.get(0).hasBuy);
        // Nothing was charged; the account's balance ends at 0.
        assertEquals(0, backend.account(me).money);
    }

    @Test
    public void aVideoUnlockedInThePlayerComesBackToTheProfilesVideoTab() throws Exception {
        int me = signIn("user1");
        AnchorDetailsActivity.start(host, 2, 0, me, uidOf("anchor2"));
        ActivityController<AnchorDetailsActivity> shown =
                Robolectric.buildActivity(AnchorDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        AnchorVideoFragment videos = (AnchorVideoFragment) page(shown.get(), 1);
        pump(() -> videos.videoList.size() == 2 && videos.recyclerView.getChildCount() > 0);
        View paid = videos.recyclerView.getChildAt(0);
        // The lock icon marks row 0 as a paid video that has not been bought.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.iv_anchor_video_lock).getVisibility());

        // the paid video opens the player (its list parcelled, as Android hands it over); the profile stops
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        paid.findViewById(R.id.iv_video_cover).performClick();
        // The intent is written to a Parcel and read back, so the player gets unparcelled copies
        // of the extras. setDataPosition(0) rewinds the parcel before it is read.
        Parcel parcel = Parcel.obtain();
        shadowOf(shown.get()).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ActivityController<VideoSlidePlayActivity> playing = Robolectric.buildActivity(VideoSlidePlayActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup();
        // The profile is paused and stopped as a covered activity would be, so coming back later
        // runs restart and resume.
        shown.pause().stop();
        VideoSlidePlayActivity player = playing.get();
        // The player opens the unlock dialog for the paid video without any tap.
        pump(() -> player.unlockDialog != null && player.unlockDialog.dialog.isShowing());
        player.unlockDialog.commentButton.performClick();
        pump(() -> player.currentVideo.hasBuy == 1);
        // The profile's list still says 0, because the player changed its own parcelled copy.
        assertEquals(0, videos.videoList.get(0).hasBuy);

        // back on the profile, the video tab shows the video unlocked
        playing.pause().stop().destroy();
        // The player is destroyed and the profile restarted; the tab is expected to reload its
        // videos on return.
        shown.restart().resume();
        pump(() -> videos.videoList.get(0).hasBuy == 1);
        pump(() -> videos.recyclerView.getChildAt(0).findViewById(R.id.iv_anchor_video_lock).getVisibility() == View.GONE);
        shown.pause().stop().destroy();
    }

    @Test
    public void anInteractionReachesTheAnchorOrFails() throws Exception {
        signIn("user1");
        int anchor = uidOf("anchor1");
        // Built directly, with no activity, to test the send on its own.
        AnchorDetailsViewModel viewModel = new AnchorDetailsViewModel();
        Boolean[] sent = {null};
        viewModel.sendAction(host, 5, anchor, 1).observeForever(ok -> sent[0] = ok);
        pump(() -> sent[0] != null);
        assertTrue(sent[0]);
        assertEquals(app.getString(R.string.sent_success), latestToast());
        // The backend recorded oid 25 and the anchor as receiver for the first interaction.
        assertEquals(25, backend.interactions().get(0).get("oid"));
        assertEquals(anchor, backend.interactions().get(0).get("receiveUid"));

        // to nobody: the server refuses, the caller hears false
        viewModel.sendAction(host, 5, 1, 1).observeForever(ok -> sent[0] = ok);
        // sent[0] still holds true from the first send, so this wait ends only when the second
        // result, false, arrives, and unboxing never sees null.
        pump(() -> !sent[0]);
        // The refused interaction is not recorded, so the count stays at 1.
        assertEquals(1, backend.interactions().size());
    }
}
