// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that plays a SVGAVideoEntity's frames at its
// frame rate for the set number of loops (0 or less: forever), reporting each step, repeat and the
// finish to its SVGACallback. It draws no sprites (the stand-in parser keeps none).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private int loopsDone;
    private int frame;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimation();
        this.videoItem = videoItem;
        frame = 0;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        stepToFrame(0, true);
    }

    public void stopAnimation() {
        handler.removeCallbacks(tick);
        if (animating) {
            animating = false;
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation();
        if (videoItem == null) {
            return;
        }
        this.frame = Math.max(0, Math.min(frame, videoItem.frames - 1));
        step();
        if (andPlay) {
            animating = true;
            loopsDone = 0;
            // Frames advance on a main-thread Handler timer rather than the library's
            // ValueAnimator, so the system animator duration scale neither speeds up nor halts
            // this playback.
            handler.postDelayed(tick, 1000L / videoItem.fps);
        }
    }

    private void step() {
        invalidate();
        if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) videoItem.frames);
        }
    }

    private void tick() {
        frame++;
        if (frame >= videoItem.frames) {
            loopsDone++;
            if (loops > 0 && loopsDone >= loops) {
                animating = false;
                frame = videoItem.frames - 1;
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            frame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
        }
        step();
        handler.postDelayed(tick, 1000L / videoItem.fps);
    }
}
