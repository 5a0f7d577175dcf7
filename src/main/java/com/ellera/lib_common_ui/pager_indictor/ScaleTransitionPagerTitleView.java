/*
 * A pager tab title whose size follows the scroll. It grows toward full size as it is selected and
 * shrinks toward minScale as it is left. The color change comes from the parent class, because
 * each callback calls super first.
 */
package com.ellera.lib_common_ui.pager_indictor;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 选中时放大到原大小、未选中时缩小到 minScale 的标题，颜色随滑动渐变。
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * This is the scale of a title that is not selected. The selected title is drawn at 1.0.
     */
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The scale rises linearly from minScale to 1. For example, an enterPercent of 0 gives
        // 0.75, 0.5 gives 0.875 and 1 gives 1.0.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This is the reverse of onEnter. A leavePercent of 0 gives 1.0, 0.5 gives 0.875 and 1
        // gives 0.75.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }
}
