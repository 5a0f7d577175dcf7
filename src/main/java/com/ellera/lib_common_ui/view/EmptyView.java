/*
 * Vertical, centred LinearLayout that inflates the empty-state layout into itself and keeps
 * handles to its image and text, so callers change the picture through getIcon and the caption
 * through setTitle.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellera.lib_common_ui.R;

/**
 * 列表为空时的占位：上面一张图，下面一行文字。
 */
public class EmptyView extends LinearLayout {
    public ImageView icon;
    public TextView title;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // attachToRoot true adds the layout's views as children of this view instead of returning
        // a detached tree.
        LayoutInflater.from(context).inflate(R.layout.common_ui_layout_empty_view, this, true);
        icon = findViewById(R.id.common_ui_empty_icon);
        title = findViewById(R.id.common_ui_empty_title);
    }

    public ImageView getIcon() {
        return icon;
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
