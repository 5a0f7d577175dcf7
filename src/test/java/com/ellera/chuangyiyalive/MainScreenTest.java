/*
 * Covers the main screen after sign-in: tab switching, recreation, the unread badge, IM events,
 * the routes Flutter pages call, the logout paths and the start-up dialogs. Most tests start from
 * AppTestBase's signedIn. It stores a backend token, builds MainActivity and waits until the IM
 * login carries that account's id. Messages, friend requests and kick-offs are pushed through
 * ImServer. Results are read from views, preferences and the intents the activity started, with
 * idle or await letting main-thread work catch up.
 */
package com.ellera.chuangyiyalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.message.tab.ConversationFragment;
import com.ellera.ft_chat.service.ChatServiceImpl;
import com.ellera.ft_chat.view.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.im.ImManager;
import common.util.PrefsManager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import stub.flutter.FlutterPages;
import stub.im.ImServer;

/** The four-tab main screen and what runs behind it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    private static void idle() {
        // Fragment show and hide are committed through posted work, so each tab click is followed
        // by this before the hidden checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fourTabsSwitchAndBackPressedTwiceLeaves() throws Exception {
        MainActivity main = signedIn("user1");
        main.videoTab.performClick();
        idle();
        assertFalse(main.videoFragment.isHidden());
        assertTrue(main.liveFragment.isHidden());
        main.messageTab.performClick();
        idle();
        assertFalse(main.messageFragment.isHidden());
        main.meTab.performClick();
        idle();
        assertFalse(main.meFragment.isHidden());
        assertTrue(main.messageFragment.isHidden());

        // The first back press must not finish the screen; only a second press in a row does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenKeepsItsFourTabs() throws Exception {
        signedIn("user1");
        // recreate destroys and rebuilds the activity as a configuration change would, restoring
        // fragments from saved state.
        MainActivity main = mainScreen.recreate().get();
        idle();
        // Exactly four children are expected. Restored fragments must not be added again beside
        // new ones, which would give eight.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.fragment_container)).getChildCount());
        main.videoTab.performClick();
        idle();
        assertFalse(main.videoFragment.isHidden());
        assertTrue(main.liveFragment.isHidden());
    }

    @Test
    public void theLiveTabsSearchOpensTheFlutterSearchPage() throws Exception {
        MainActivity main = signedIn("user1");
        main.liveFragment.searchView.performClick();
        // The start may be recorded on the application or on the activity, so both are tried.
        Intent search = shadowOf(app).getNextStartedActivity();
        if (search == null) search = shadowOf(main).getNextStartedActivity();
        // Skips other activities started during start-up until the Flutter container turns up.
        while (search != null && !search.getComponent().getClassName().equals(BoostFlutterActivity.class.getName())) {
            search = shadowOf(main).getNextStartedActivity();
        }
        // The URL is checked only by prefix, so extra text after "search" still passes.
        assertTrue(search.getStringExtra(BoostFlutterActivity.EXTRA_URL).startsWith("search"));
    }

    @Test
    public void startUpWorkLoadsMyDetailThenLogsIntoImAndShowsTheUnread() throws Exception {
        // Logging in both accounts registers them with the backend and gives their numeric ids for
        // IM.
        String anchor = String.valueOf(backend.uid(backend.login("anchor1")));
        String me = String.valueOf(backend.uid(backend.login("user1")));
        // The message is queued before user1 signs in, so the badge can only show 1 if the unread
        // count is loaded after the IM login.
        ImServer.get().sendCustomMessage(anchor, me, "{\"type\":2}".getBytes());

        MainActivity main = signedIn("user1");

        assertEquals(me, String.valueOf(UserManager.getInstance().getUser().uid));
        await(() -> main.unreadBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", main.unreadBadge.getText().toString());
    }

    @Test
    public void theUnreadBadgeRisesOnANewMessageAndFallsWhenThatChatIsRead() throws Exception {
        String anchor = String.valueOf(backend.uid(backend.login("anchor2")));
        MainActivity main = signedIn("user1");
        String me = ImManager.getInstance().getLoginUserId();
        assertEquals(View.GONE, main.unreadBadge.getVisibility());

        // A text that arrives while the screen is open must raise the badge from hidden to 1.
        ImServer.get().send(anchor, me, new V2TIMTextElem("在吗"), null);
        await(() -> main.unreadBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", main.unreadBadge.getText().toString());

        new ChatServiceImpl().startChatActivity(main, me, anchor, "安安", 1, 2, 1, 0, "1");
        // Opening the chat with that anchor must mark the conversation read and hide the badge;
        // destroy releases the chat afterwards.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await(() -> main.unreadBadge.getVisibility() == View.GONE);
        chat.destroy();
    }

    @Test
    public void aTokenTheBackendRefusesAtStartLogsOutToTheLoginPageOnce() throws Exception {
        signedIn("user1");
        // The first screen is torn down so that only the new one reacts to the refused token.
        mainScreen.pause().stop().destroy();
        PrefsManager.getInstance().editor.putString("Token", "refused").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main::isFinishing);

        assertFalse(UserManager.getInstance().isLogin());
        // The key must hold "", not be removed, because the default of null would show a removal.
        assertEquals("", PrefsManager.getInstance().preferences.getString("Token", null));
        List<String> started = new ArrayList<>();
        // Drains every started intent, so a second start of the login page would also be counted.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(intent.getComponent().getShortClassName() + " " + intent.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        }
        // BoostFlutterActivity lies outside the app's package, so its short class name is its full
        // name. The list must hold exactly one login start.
        assertEquals(Collections.singletonList(BoostFlutterActivity.class.getName() + " login"), started);
    }

    @Test
    public void theMessageTabShowsTheUnreadOnItsFirstTabAndAConversationRowOpensTheChat() throws Exception {
        String anchor = String.valueOf(backend.uid(backend.login("anchor1")));
        String me = String.valueOf(backend.uid(backend.login("user1")));
        ImServer.get().send(anchor, me, new V2TIMTextElem("你好呀"), null);
        MainActivity main = signedIn("user1");
        main.messageTab.performClick();
        // The unread count is loaded after the tab opens, so it is awaited rather than read at
        // once.
        await(() -> main.messageFragment.unreadCount == 1);
        // The indicator nests its titles four levels down; the first title's second child is the
        // badge text, here "1".
        BadgePagerTitleView first = (BadgePagerTitleView) ((ViewGroup) ((ViewGroup) ((ViewGroup) main.messageFragment
                .binding.indicator.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals("1", ((TextView) first.getChildAt(1)).getText().toString());
        // the titles switch the pages: follows, then back to the conversations
        ViewGroup titles = (ViewGroup) first.getParent();
        ((ViewGroup) titles.getChildAt(1)).getChildAt(0).performClick();
        // Clicking inside the second title must move the pager to page 1; clicking the first
        // title's first child returns it to page 0.
        assertEquals(1, main.messageFragment.viewPager.getCurrentItem());
        first.getChildAt(0).performClick();
        assertEquals(0, main.messageFragment.viewPager.getCurrentItem());

        // The first child fragment is taken as the conversation list. The first child of its first
        // row is clicked to open the chat.
        ConversationFragment conversations = (ConversationFragment) main.messageFragment.getChildFragmentManager().getFragments().get(0);
        ((ViewGroup) conversations.conversationLayout.getConversationList().getChildAt(0)).getChildAt(0).performClick();
        // The chat is started after asynchronous work, so the test waits until a start is
        // recorded.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The chat must be with the account that sent the message.
        assertEquals(anchor, chat.get().mChatInfo.getId());
        chat.destroy();
    }

    @Test
    public void imFriendRequestReachesTheMessageViewModelAndAKickOffLogsOut() throws Exception {
        MainActivity main = signedIn("user1");
        String me = ImManager.getInstance().getLoginUserId();
        String anchor = String.valueOf(backend.uid(backend.login("anchor1")));

        ImServer.get().addFriendApplication(anchor, me, "hi");
        idle();
        // After idling, the friend request must reach the view model's live data, with the anchor
        // as the first entry's user.
        assertEquals(anchor, MainActivity.messageViewModel.getFriendApplicationAddedLiveData().getValue().get(0).getUserID());

        // A kick-off must clear the token to "" and finish the main screen.
        ImServer.get().kickOffline(me);
        idle();
        assertEquals("", PrefsManager.getInstance().preferences.getString("Token", null));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theFlutterNativeRoutesOpenTheProfilePagesAndTheAgreement() throws Exception {
        MainActivity main = signedIn("user1");
        int me = UserManager.getInstance().getUserId();
        int anchor = backend.uid(backend.login("anchor1"));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", me);
        params.put("otherId", anchor);
        // With userType 2 the route must open the anchor page, and with 1 the ordinary page, each
        // carrying otherId as key_other_id.
        params.put("userType", 2);
        params.put("type", 2);
        FlutterPages.openNative(main, "native://userDetailsPage", params);
        idle();
        assertEquals(anchor, next(main, com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity.class)
                .getIntent().getIntExtra("key_other_id", 0));

        // Only userType changes, so the choice of page rests on it alone.
        params.put("userType", 1);
        FlutterPages.openNative(main, "native://userDetailsPage", params);
        idle();
        assertEquals(anchor, next(main, com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalActivity.class)
                .getIntent().getIntExtra("key_other_id", 0));

        Map<String, Object> page = new HashMap<>();
        page.put("url", "http://127.0.0.1:1/agreement.html");
        page.put("title", "用户协议");
        FlutterPages.openNative(main, "native://agreementWebViewPage", page);
        idle();
        // The page is not built here; only the url and title extras of the started intent are
        // checked.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1:1/agreement.html", web.getStringExtra("url"));
        assertEquals("用户协议", web.getStringExtra("title"));
    }

    @Test
    public void theFlutterLogoutRouteLogsOutToTheLoginPage() throws Exception {
        MainActivity main = signedIn("user1");
        Map<String, Object> params = new HashMap<>();
        // With nativeLogout set, the route must sign out, clear the token, open the login page and
        // finish the main screen.
        params.put("nativeLogout", true);
        FlutterPages.openNative(main, "native://logout", params);
        idle();

        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", PrefsManager.getInstance().preferences.getString("Token", null));
        assertEquals("login", next(main, BoostFlutterActivity.class).getContainerUrl());
        assertTrue(main.isFinishing());
    }

    @Test
    public void deletingTheAccountLogsItOffOnTheServerAndLogsOut() throws Exception {
        MainActivity main = signedIn("user1");
        String token = PrefsManager.getInstance().preferences.getString("Token", null);

        // Deleting the account finishes the screen only after the server call, so finishing is
        // awaited.
        MainActivity.mainViewModel.logoff(main);
        await(main::isFinishing);

        assertEquals("", PrefsManager.getInstance().preferences.getString("Token", null));
        // The old token must no longer map to an account, so the backend's uid lookup gives 0.
        assertEquals(0, backend.uid(token));
    }

    @Test
    public void anOlderVersionPromptsTheUpdateWhichOpensTheDownloadPage() throws Exception {
        // With the backend reporting this version, the update dialog must appear once start-up
        // work has run.
        backend.lastVersion = "V1.1";
        MainActivity main = signedIn("user1");
        await(() -> main.singleChoiceDialog != null && main.singleChoiceDialog.dialog.isShowing());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pgyer.com/ve5B"));
        // A resolver is registered for the view intent so the package manager finds an activity to
        // handle it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        main.singleChoiceDialog.commentButton.performClick();
        // Only the data URI is compared, so the dialog must start a view of the same address
        // whichever activity handles it.
        assertEquals(view.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void theSameVersionPromptsNothing() throws Exception {
        MainActivity main = signedIn("user1");
        idle();
        // No dialog is created when the versions match, so the field stays null.
        assertNull(main.singleChoiceDialog);
    }

    @Test
    public void theYouthPromptShowsOnTheDaysFirstStartOnly() throws Exception {
        MainActivity first = signedIn("user1");
        // The youth dialog shows on the first start after sign-in.
        assertTrue(first.youthModelDialog.dialog.isShowing());
        first.youthModelDialog.closeButton.performClick();
        assertFalse(first.youthModelDialog.dialog.isShowing());

        // A second MainActivity built in the same test must not create the dialog at all.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(second.youthModelDialog);
    }
}
