/*
 * Builds the message screen's tab strip: one title per entry of the static tab channel array, each
 * inside a badge wrapper, plus a rounded line indicator. Tapping a title moves the fragment's view
 * pager to that index. Only the first tab gets an unread-count badge, built from the fragment's
 * unreadCount. The tab count, the titles and the pager adapter all read the same array, so it must
 * be set before the navigator asks for titles.
 */
package app.message.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.view.message.MessageFragment;
import com.ellera.lib_common_ui.pager_indictor.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import common.util.TimeFormatUtils;
import com.blankj.utilcode.util.SizeUtils;

public class MessageTabAdapter extends CommonNavigatorAdapter {

    public final MessageFragment fragment;

    public MessageTabAdapter(MessageFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public int getCount() {
        // Zero tabs for a null array; getTitleView reads the array with no null check, so it
        // relies on this count to bound the index.
        return MessageFragment.tabChannels==null?0:MessageFragment.tabChannels.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The scaling title view handles text and colour; the badge wrapper around it is returned
        // for every tab, including tabs that never get a badge.
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(MessageFragment.tabChannels[index].getKey());
        simplePagerTitleView.setTextSize(17);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        simplePagerTitleView.setNormalColor(fragment.getResources().getColor(R.color.app_tab_unselected));
        simplePagerTitleView.setSelectedColor(fragment.getResources().getColor(R.color.app_tab_selected));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final and captured per title, so each tap moves the pager to its own
                // page.
                fragment.viewPager.setCurrentItem(index);
            }
        });
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

        // 显示未读总数提示
        String msg = "MessageFragment选择哪个Tab:" + index;
        TimeFormatUtils.prepare();
        // Only the first tab shows the unread badge; every other tab returns the bare wrapper.
        if (index == 0) {
            TextView badgeTextView = new TextView(context);
            int padding = (int) SizeUtils.dp2px(4);
            // Counts above 99 are capped in the text: 150 shows "99+", 7 shows "7", and 0 shows
            // "0".
            badgeTextView.setText(fragment.unreadCount > 99 ? "99+" : String.valueOf(fragment.unreadCount));
            badgeTextView.setTextColor(Color.WHITE);
            badgeTextView.setTextSize(10);
            badgeTextView.setPadding(padding, 0, padding, 0);
            badgeTextView.setBackgroundResource(R.drawable.cyylive_unread_badge);

            badgePagerTitleView.setBadgeView(badgeTextView);
            // The badge is offset 5dp from the title's horizontal centre and lines up with the top
            // of the title content.
            badgePagerTitleView.setXBadgeRule(
                    new BadgeRule(BadgeAnchor.CENTER_X, (int) SizeUtils.dp2px(5)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            badgePagerTitleView.setAutoCancelBadge(true);

            // Auto-cancel, set to true just above, clears the badge when the tab is selected. A
            // positive count turns it off so the badge stays. Zero keeps it on, and a negative
            // count also keeps the earlier true.
            if (fragment.unreadCount > 0) {
                badgePagerTitleView.setAutoCancelBadge(false);
            } else if (fragment.unreadCount == 0) {
                badgePagerTitleView.setAutoCancelBadge(true);
            }
        }
        return badgePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The colour comes from getActivity(), so the fragment must be attached when the indicator
        // is built.
        indicator.setColors(fragment.getActivity().getResources().getColor(R.color.app_tab_indicator));
        indicator.setRoundRadius(4);
        return indicator;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // Weight 1 for every title spreads the tabs evenly across the strip.
        return 1.0f;
    }
}
