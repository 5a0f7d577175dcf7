/*
 * Adds only two constructors to AppCompatTextView, so it behaves exactly like one and takes its
 * look from XML attributes.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 用图标字体显示图标的 TextView（点赞图标等）。
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
