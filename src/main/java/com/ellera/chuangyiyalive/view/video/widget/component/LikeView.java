/*
 * Claims every touch on this layer and feeds it to one GestureDetector. A second tap within the
 * double-tap window reaches the OnLikeListener. A lone tap is reported only after that window
 * passes, so the view's click listener never fires for half of a double tap.
 */
package com.ellera.chuangyiyalive.view.video.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Touch layer of a player page: a double tap is a like (OnLikeListener), a single tap is passed on
 * as this view's click.
 */
public class LikeView extends FrameLayout {

    public OnLikeListener onLikeListener;
    public GestureDetector gestureDetector;

    public LikeView(@NonNull Context context) {
        this(context, null);
    }

    public LikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes onTouchEvent report the gesture as
                // consumed. Otherwise the view would get no further events and taps would never be
                // detected.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onLikeListener != null) {
                    // With no listener set, the double tap is still consumed and no click is
                    // produced.
                    onLikeListener.onLikeListener();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is returned as is; because onDown returns true, each gesture that
        // starts on this view is kept by it.
        return gestureDetector.onTouchEvent(event);
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public interface OnLikeListener {
        void onLikeListener();
    }
}
