/*
 * Checks that the "more" sheet on each profile opens the Flutter report page with the right ids,
 * and that reportUser posts a report to the backend or answers false. It uses AppTestBase's
 * signedIn, await and next with its backend. Each test finishes its activities and idles the
 * looper at the end.
 */
package com.ellera.chuangyiyalive.view.me.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ellera.chuangyiyalive.AppTestBase;
import com.ellera.chuangyiyalive.MainActivity;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.live.HotFragment;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import common.util.PrefsManager;

/** The anchor and ordinary profiles' "more" sheets report the user on the Flutter report page, and a report is sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileReportTest extends AppTestBase {

    @Test
    public void theMoreSheetsReportRowOpensTheReportPageForThatUser() throws Exception {
        MainActivity main = signedIn("user1");
        // The own uid is found from the token that sign-in stored in prefs.
        int me = backend.uid(PrefsManager.getInstance().preferences.getString("Token", null));
        // the live tab's first hot anchor opens its profile
        HotFragment hot = (HotFragment) main.liveFragment.getChildFragmentManager().getFragments().get(0);
        // the grid's auto-refresh starts after its pull-down animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> hot.recyclerView.getChildCount() > 0);
        // A tap on the first hot cover opens that anchor's AnchorDetailsActivity.
        hot.recyclerView.getChildAt(0).findViewById(R.id.live_cover).performClick();
        AnchorDetailsActivity page = next(main, AnchorDetailsActivity.class);
        // The reported id comes from userInfo, so the test waits for it before opening the sheet.
        await(() -> page.userInfo != null);

        page.binding.moreButton.performClick();
        await(() -> page.moreDialog != null && page.moreDialog.binding != null);
        // rowFour is the report row; the sheet is dismissed before the page opens.
        page.moreDialog.binding.rowFour.performClick();
        await(() -> page.moreDialog == null);
        reportPageOpened(main, page, me, page.userInfo.getUserID());
    }

    /** The report page the sheet opened, with my id and the reported one; then both screens close. */
    private static void reportPageOpened(Activity main, Activity page, int me, String other) {
        // The report page is started for a result, so it is read from the for-result queue.
        Intent report = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("report", report.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        // The extra params map holds both ids as strings, which is why the ints are turned into
        // strings before the compare.
        Map<?, ?> params = (Map<?, ?>) report.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS);
        assertEquals(String.valueOf(me), params.get("userId"));
        assertEquals(other, params.get("otherId"));
        page.finish();
        main.finish();
        // Idling runs the finish callbacks, so neither screen is left open for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOrdinaryProfilesMoreSheetReportsThatUser() throws Exception {
        MainActivity main = signedIn("anchor1");
        int me = backend.uid(PrefsManager.getInstance().preferences.getString("Token", null));
        int user = backend.uid(backend.login("user1"));
        OrdinaryPersonalActivity.start(main, 2, me, user);
        OrdinaryPersonalActivity page = next(main, OrdinaryPersonalActivity.class);
        page.binding.icMore.performClick();
        await(() -> page.moreDialog != null && page.moreDialog.binding != null);
        page.moreDialog.binding.rowFour.performClick();
        await(() -> page.moreDialog == null);
        reportPageOpened(main, page, me, String.valueOf(user));
    }

    @Test
    public void aReportReachesTheServerAndARefusedOneAnswersFalse() throws Exception {
        MainActivity main = signedIn("user1");
        int anchor = backend.uid(backend.login("anchor2"));
        Boolean[] sent = {null};
        // The arguments are the context, the reported uid, then 2 and 4.
        MainActivity.mainViewModel.reportUser(main, anchor, 2, 4).observeForever(ok -> sent[0] = ok);
        await(() -> sent[0] != null);
        assertTrue(sent[0]);
        assertEquals(main.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        Map<String, Object> report = backend.reports().get(0);
        // The oid is "3" followed by the anchor's uid; uid 12 gives "312".
        assertEquals("3" + anchor, report.get("oid"));
        assertEquals("4", report.get("reasonId"));
        // The reporter's uid is compared as a boxed Integer, so the backend must store it as an
        // Integer.
        assertEquals(backend.uid(PrefsManager.getInstance().preferences.getString("Token", null)), report.get("uid"));

        // An expired token makes the server refuse the report.
        PrefsManager.getInstance().editor.putString("Token", "expired").commit();
        MainActivity.mainViewModel.reportUser(main, anchor, 2, 4).observeForever(ok -> sent[0] = ok);
        // sent[0] is still true, so the wait ends only when the refusal arrives; the report count
        // then stays at 1.
        await(() -> !sent[0]);
        assertEquals(1, backend.reports().size());
        main.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
