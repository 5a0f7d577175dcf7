/*
 * Builds the anchor details tab strip from the activity's static tab channel array: one bold title
 * per entry inside a badge wrapper, with no badge ever attached, plus a rounded line indicator.
 * Tapping a title sets the activity's view pager to that index.
 */
package app.personal.anchor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.lib_common_ui.pager_indictor.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class AnchorNavigatorAdapter extends CommonNavigatorAdapter {
    public final AnchorDetailsActivity activity;

    public AnchorNavigatorAdapter(AnchorDetailsActivity activity) {
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // Zero tabs for a null array; getTitleView indexes the array without a check, so it
        // depends on this count.
        return AnchorDetailsActivity.tabChannels==null?0: AnchorDetailsActivity.tabChannels.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Titles are the entry keys, and the count above, these titles and the pager adapter all
        // follow the same array.
        simplePagerTitleView.setText(AnchorDetailsActivity.tabChannels[index].getKey());
        simplePagerTitleView.setTextSize(15);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setNormalColor(activity.getResources().getColor(R.color.main_tab_normal));
        simplePagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.main_tab_selected));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final and captured per title, so each tap moves the pager to its own
                // page.
                activity.viewPager.setCurrentItem(index);
            }
        });
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        return badgePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The indicator colour is read through the activity's activity field, while the title
        // colours use the activity's own resources.
        indicator.setColors(activity.activity.getResources().getColor(R.color.app_tab_indicator));
        indicator.setRoundRadius(4);
        return indicator;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // Weight 1 for each title shares the strip's width equally.
        return 1.0f;
    }
}
