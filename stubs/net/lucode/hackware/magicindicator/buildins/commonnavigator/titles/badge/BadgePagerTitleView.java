// Stand-in for MagicIndicator's BadgePagerTitleView: a FrameLayout holding an inner title and an
// optional badge view placed by its X and Y rules; selection is passed to the inner title, and an
// auto-cancel badge is removed once its tab is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView != null) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView != null) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        // No check of the anchor's axis here, unlike the library, which throws
        // IllegalArgumentException for an X rule with a vertical anchor; such a rule gets the
        // content-top height as an x position.
        this.xBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    private int anchorPosition(BadgeAnchor anchor) {
        View inner = (View) innerPagerTitleView;
        if (anchor == BadgeAnchor.CENTER_X) {
            return inner.getLeft() + inner.getWidth() / 2;
        }
        // The library asks an IMeasurablePagerTitleView for its content top; this stub estimates
        // it by centring the font height in the view, and otherwise falls back to the view's top.
        if (inner instanceof TextView) {
            Paint.FontMetrics metrics = ((TextView) inner).getPaint().getFontMetrics();
            return inner.getTop() + (int) (inner.getHeight() - (metrics.descent - metrics.ascent)) / 2;
        }
        return inner.getTop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || innerPagerTitleView == null) {
            return;
        }
        if (xBadgeRule != null) {
            badgeView.offsetLeftAndRight(anchorPosition(xBadgeRule.anchor) + xBadgeRule.offset - badgeView.getLeft());
        }
        if (yBadgeRule != null) {
            badgeView.offsetTopAndBottom(anchorPosition(yBadgeRule.anchor) + yBadgeRule.offset - badgeView.getTop());
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
