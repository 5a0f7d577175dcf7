/*
 * Static helper that rounds a view's corners by installing an outline provider and turning on
 * outline clipping. The provider reads the view's current size each time the outline is queried,
 * so it follows later size changes.
 */
package com.ellera.lib_common_ui.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 给 View 裁圆角。
 */
public class ViewHelper {
    public static final int RADIUS_ALL = 0;
    public static final int RADIUS_LEFT = 1;
    public static final int RADIUS_TOP = 2;
    public static final int RADIUS_RIGHT = 3;
    public static final int RADIUS_BOTTOM = 4;

    /**
     * @param radius 圆角半径（px）
     * @param side   哪一边是圆角：RADIUS_ALL 四角，RADIUS_TOP 只有上边两角，依此类推
     */
    public static void setViewOutline(View view, final int radius, final int side) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Example: radius 20 with RADIUS_TOP on a 100 by 60 view gives the rect
                // 0,0,100,80, so the lower corners fall below the view and only the top two show.
                // A side value outside the four cases keeps all four corners round.
                int left = 0, top = 0, right = v.getWidth(), bottom = v.getHeight();
                // 不要圆角的一边向外推出一个半径，那两个角就落在 View 外面
                if (side == RADIUS_LEFT) {
                    right += radius;
                } else if (side == RADIUS_TOP) {
                    bottom += radius;
                } else if (side == RADIUS_RIGHT) {
                    left -= radius;
                } else if (side == RADIUS_BOTTOM) {
                    top -= radius;
                }
                outline.setRoundRect(left, top, right, bottom, radius);
            }
        });
        // A radius of 0 or less leaves clipping off.
        view.setClipToOutline(radius > 0);
        view.invalidate();
    }
}
