/*
 * A list row that slides left to reveal menu buttons. It lays its children out in one row: the
 * first child is as wide as the row, and the other children sit beyond the right edge. A
 * horizontal drag moves the children by changing scrollX, which is kept between 0 and the total
 * menu width. On release the row snaps fully open or fully shut. downX and lastX are shared by the
 * intercept and touch handlers, so that a drag that begins over a child continues here.
 */
package com.ellera.lib_common_ui.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 列表项左滑露出菜单：第一个子 View 是内容，其余子 View 依次排在内容右边作为菜单。
 * 松手时滑过菜单一半就展开，否则收起。
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * This is the distance a finger must travel before a drag counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float lastX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row takes the width it is offered, whatever the measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content child is made exactly as wide as the row. Each menu child is measured
            // from its own layout width.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            // The row's height is that of its tallest child.
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is stretched to the row's full height. Menus begin at the content's
            // right edge, off screen until the row is scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), getHeight());
            left += child.getMeasuredWidth();
        }
    }

    private int menuWidth() {
        int width = 0;
        // Starts at 1 to skip the content child, so the result is the combined width of the menu
        // children.
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position is recorded here too, because a child that handles the down event
            // keeps it from reaching onTouchEvent.
            downX = lastX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            // Stops the enclosing list from taking the gesture back once the swipe has started.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers getX and raises scrollX. For example, with scrollX
                // 0, lastX 300 and getX 280, x is 20. The clamp keeps x between 0 and the menu
                // width.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with a 200 px menu: releasing at 101 opens the row fully, to 200.
                // Releasing at 100 closes it, because 100 > 100 is false.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 立即收起菜单（没有动画）。
     */
    public void quickClose() {
        // The row jumps straight back to the closed position.
        scrollTo(0, 0);
    }
}
