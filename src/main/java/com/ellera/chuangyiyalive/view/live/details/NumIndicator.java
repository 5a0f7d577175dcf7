/*
 * Banner indicator drawn as a small translucent dark rounded box with white "current/total" text,
 * 30 by 15 dp with 10 dp text. With one page or none, onDraw draws nothing and onMeasure keeps the
 * size from the base class.
 */
package com.ellera.chuangyiyalive.view.live.details;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    public int cornerRadius,indicatorHeight, indicatorWidth;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        indicatorWidth = (int) BannerUtils.dp2px(30);
        indicatorHeight = (int) BannerUtils.dp2px(15);
        cornerRadius = (int) BannerUtils.dp2px(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = config.getIndicatorSize();
        if (size <= 1) {
            return;
        }
        RectF rect = new RectF(0,0,indicatorWidth,indicatorHeight);

        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius , mPaint);


        // Position is 0-based in the config, so the third of 5 pages reads "3/5".
        int currentPosition = config.getCurrentPosition()+1;
        String text = currentPosition+"/"+size;
        mPaint.setColor(Color.WHITE);
        // Text is centred horizontally through the CENTER alignment set in the constructor, at
        // half the width (integer division). Its baseline sits 70% of the way down the box.
        canvas.drawText(text, indicatorWidth /2, (float) (indicatorHeight*0.7), mPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = config.getIndicatorSize();
        if (size <= 1) {
            return;
        }
        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }
}
