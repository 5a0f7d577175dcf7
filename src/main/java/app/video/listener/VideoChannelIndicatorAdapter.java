/*
 * Builds the tab strip for the video channel pager: one title view per entry of the static
 * VideoFragment.CHANNELS array, plus a single line indicator. Tapping a title moves the fragment's
 * viewPager to that index, so title positions must line up with the pager pages, which
 * VideoPagerAdapter sizes from the same array.
 */
package app.video.listener;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.video.VideoFragment;
import com.ellera.lib_common_ui.pager_indictor.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class VideoChannelIndicatorAdapter extends CommonNavigatorAdapter {
    public final VideoFragment fragment;

    public VideoChannelIndicatorAdapter(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null channel array yields zero tabs instead of a NullPointerException.
        return VideoFragment.CHANNELS == null ? 0 : VideoFragment.CHANNELS.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Each channel entry's key is the label shown on its tab.
        simplePagerTitleView.setText(VideoFragment.CHANNELS[position].getKey());
        simplePagerTitleView.setTextSize(20);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Unselected and selected colours are read from the fragment's resources, so the fragment
        // must be attached when titles are built.
        simplePagerTitleView.setNormalColor(fragment.getResources().getColor(R.color.app_tab_unselected));
        simplePagerTitleView.setSelectedColor(fragment.getResources().getColor(R.color.app_tab_selected));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured from the enclosing call, so each title keeps its own
                // page index.
                fragment.viewPager.setCurrentItem(position);
            }
        });
        return simplePagerTitleView;

    }

    @Override
    public float getTitleWeight(Context context, int position) {
        return 1.0f;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The indicator colour is read through getActivity(), which also requires the fragment to
        // be attached when the indicator is created.
        indicator.setColors(fragment.getActivity().getResources().getColor(R.color.app_tab_indicator));
        indicator.setRoundRadius(4);
        return indicator;
    }

}
