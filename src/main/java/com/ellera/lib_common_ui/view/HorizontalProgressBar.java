/*
 * ProgressBar whose two constructors both pass the platform's horizontal progress style attribute,
 * so it draws as a bar instead of the default spinner.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条（等级进度）。
 */
public class HorizontalProgressBar extends ProgressBar {

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
