/*
 * Tests the hot item's banner adapters and the album list adapter in plain Activities, with no
 * backend running, so the image paths only give the adapters something to bind. The banner test
 * parses a hot-list answer with Gson, passes its banner list to each adapter through show, and
 * inspects the first page through firstPage. The album test binds two paths in a RecyclerView and
 * checks the first row's lock icon is hidden.
 */
package com.ellera.chuangyiyalive.view.live.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.live.BaseHotModel;
import com.ellera.chuangyiyalive.view.live.details.ImageAdapter;
import com.ellera.chuangyiyalive.view.live.details.NumIndicator;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hot item's banner pages (both banner adapters, the i/n badge) and the album list adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAndAlbumTest {

    @Test
    public void hotItemBannerPagesThroughItsImagesWithACountBadge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The answer holds one item whose banner array has three paths, which gives the real count
        // of 3 below.
        String answer = "{\"success\":true,\"code\":\"CY200\",\"data\":[{\"id\":1,"
                + "\"itemId\":\"a1\",\"itemType\":2,\"banner\":[\"/none/1.png\",\"/none/2.png\",\"/none/3.png\"]}]}";
        BaseHotModel hot = new Gson().fromJson(answer, BaseHotModel.class);
        List<String> pages = hot.data.get(0).banner;
        // the same answer parsed again gives an equal item
        assertEquals(hot.data.get(0), new Gson().fromJson(answer, BaseHotModel.class).data.get(0));

        Banner banner = show(activity, new LiveBannerAdapter() { }, pages);
        NumIndicator badge = (NumIndicator) banner.getIndicator();
        assertEquals(3, banner.getRealCount());
        // The badge must measure 30 dp converted to pixels by BannerUtils.
        assertEquals((int) BannerUtils.dp2px(30), badge.getMeasuredWidth());
        // LiveBannerAdapter's page is itself an ImageView, while ImageAdapter's page is an
        // inflated layout whose root has the id banner_image.
        assertTrue(firstPage(banner) instanceof ImageView);

        ImageAdapter images = new ImageAdapter() { };
        // The inflater is set by hand before the adapter is bound, because ImageAdapter builds its
        // pages with it.
        images.inflater = activity.getLayoutInflater();
        assertEquals(R.id.banner_image, firstPage(show(activity, images, pages)).getId());
    }

    @Test
    public void albumListShowsEachImageUnlocked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AnchorAlbumAdapter(activity, Arrays.asList("/none/1.png", "/none/2.png")));
        // The 1080 × 1920 px size gives the list room to lay out both rows, so getChildCount sees
        // 2.
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_lock).getVisibility());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Banner show(Activity activity, com.youth.banner.adapter.BannerAdapter adapter, List<String> pages) {
        Banner banner = new Banner(activity);
        banner.setAdapter(adapter).setIndicator(new NumIndicator(activity));
        banner.setDatas(pages);
        activity.setContentView(banner, new ViewGroup.LayoutParams(1080, 600));
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    private static View firstPage(Banner banner) {
        // ViewPager2 holds its RecyclerView as child 0, and that RecyclerView's first child is the
        // first page's view.
        RecyclerView pager = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pager.getChildAt(0);
    }
}
