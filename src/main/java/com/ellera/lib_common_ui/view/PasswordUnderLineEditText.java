/*
 * Edit text that drops its default background and, after the normal text drawing, paints its own
 * line along the bottom edge between the left and right paddings.
 */
package com.ellera.lib_common_ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框：文字下方画一条下划线，没有默认背景。
 */
public class PasswordUnderLineEditText extends AppCompatEditText {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordUnderLineEditText(Context context) {
        this(context, null);
    }

    public PasswordUnderLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        linePaint.setColor(getCurrentTextColor());
        // Two dp in pixels, with the colour read once above so later text colour changes leave the
        // line alone: at density 3 this is 6 px, and onDraw raises the line by that amount from
        // the bottom.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() - linePaint.getStrokeWidth();
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, linePaint);
    }
}
