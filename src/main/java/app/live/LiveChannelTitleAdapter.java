/*
 * Supplies the tab strip for the live channels: one title view for each entry in the fragment's
 * channels array, plus a rounded line indicator. Tapping a title moves the fragment's viewPager to
 * that index. Counts and labels are read from liveFragment.channels each time the navigator calls
 * in, so a changed array shows up only when the navigator asks again.
 */
package app.live;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.live.LiveFragment;
import com.ellera.lib_common_ui.pager_indictor.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LiveChannelTitleAdapter extends CommonNavigatorAdapter {
    public final LiveFragment liveFragment;

    public LiveChannelTitleAdapter(LiveFragment liveFragment) {
        super();

        this.liveFragment = liveFragment;
    }

    @Override
    public int getCount() {
        // Null channels gives zero tabs, the same guard the pager adapter uses, so the two counts
        // agree.
        return liveFragment.channels == null ? 0 : liveFragment.channels.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        // The navigator asks only for indexes from 0 to getCount()-1, so the array access stays in
        // range; each entry's getKey() is the tab label.
        titleView.setText(liveFragment.channels[index].getKey());
        titleView.setTextSize(20.0F);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // The unselected and selected colors come from app resources, so changing the tab palette
        // means editing those color entries.
        titleView.setNormalColor(liveFragment.getResources().getColor(R.color.tab_unSelect));
        titleView.setSelectedColor(liveFragment.getResources().getColor(R.color.tab_select));
        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each title captures its own index, so a tap jumps straight to that page.
                liveFragment.viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The color is read through getActivity(), which works only while the fragment is attached
        // to an activity.
        indicator.setColors(liveFragment.getActivity().getResources().getColor(R.color.tab_indicator));
        indicator.setRoundRadius(4);
        return indicator;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // Every index returns the same weight, so no tab is given more width than another.
        return 1.0f;
    }
}
