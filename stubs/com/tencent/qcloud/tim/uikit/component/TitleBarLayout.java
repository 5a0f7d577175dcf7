// Stand-in for the chat UI kit's title bar (com.tencent.qcloud.tim.uikit.component.TitleBarLayout,
// the app's customised copy with the other side's avatar and name on the left): a plain row of
// left group (back icon, avatar, name), middle title and right group (icon).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its row in code and puts no image or text in any view, so the back icon stays blank until
 * a caller fills it, while the kit's own bar is inflated from a layout that already shows a back
 * arrow.
 */
public class TitleBarLayout extends LinearLayout {
    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final ImageView leftIcon;
    private final ImageView leftOtherIcon;
    private final TextView leftOtherName;
    private final TextView middleTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftGroup.addView(leftIcon, new LayoutParams(size, size));
        leftOtherIcon = new ImageView(context);
        leftGroup.addView(leftOtherIcon, new LayoutParams(size, size));
        leftOtherName = new TextView(context);
        leftGroup.addView(leftOtherName);
        addView(leftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightGroup = new LinearLayout(context);
        rightIcon = new ImageView(context);
        rightGroup.addView(rightIcon, new LayoutParams(size, size));
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getLeftOtherIcon() {
        return leftOtherIcon;
    }

    public TextView getLeftOtherName() {
        return leftOtherName;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public View getRightGroup() {
        return rightGroup;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }
}
