// Stand-in for the Glide WebP decoder's WebpDrawable (com.bumptech.glide.integration.webp), a
// library no registry here serves (it needs a native decoder). It shows the animation's first frame
// (as Android decodes it) and runs the file's real frame timing: started (by Glide's image view
// target), it plays the loop count set, or else the file's own, then stops and tells its
// Animatable2Compat callbacks. WebpGlideModule makes Glide decode animated WebP into it.
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;
import java.util.List;

public class WebpDrawable extends Drawable implements Animatable {
    private final State state;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Animatable2Compat.AnimationCallback> callbacks = new ArrayList<>();
    private final Runnable nextFrame = this::nextFrame;
    private int loopCount;
    private boolean running;
    private int frame;
    private int loopsDone;

    WebpDrawable(Bitmap firstFrame, int[] frameDurations, int fileLoopCount) {
        this(new State(firstFrame, frameDurations, fileLoopCount));
    }

    private WebpDrawable(State state) {
        this.state = state;
    }

    /** Loops to play; 0 or less plays the file's own count (0 in the file: forever). */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void registerAnimationCallback(Animatable2Compat.AnimationCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        frame = 0;
        loopsDone = 0;
        for (Animatable2Compat.AnimationCallback callback : new ArrayList<>(callbacks)) {
            callback.onAnimationStart(this);
        }
        handler.postDelayed(nextFrame, state.frameDurations[0]);
    }

    private void nextFrame() {
        frame++;
        if (frame == state.frameDurations.length) {
            frame = 0;
            loopsDone++;
            int loops = loopCount > 0 ? loopCount : state.fileLoopCount;
            if (loops > 0 && loopsDone >= loops) {
                stop();
                for (Animatable2Compat.AnimationCallback callback : new ArrayList<>(callbacks)) {
                    callback.onAnimationEnd(this);
                }
                return;
            }
        }
        invalidateSelf();
        handler.postDelayed(nextFrame, state.frameDurations[frame]);
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.firstFrame != null) {
            canvas.drawBitmap(state.firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return state.firstFrame == null ? -1 : state.firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return state.firstFrame == null ? -1 : state.firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    /** Shared decoded data, so each use Glide hands out is a fresh drawable with its own callbacks. */
    static final class State extends ConstantState {
        final Bitmap firstFrame;
        final int[] frameDurations;
        final int fileLoopCount;

        State(Bitmap firstFrame, int[] frameDurations, int fileLoopCount) {
            this.firstFrame = firstFrame;
            this.frameDurations = frameDurations;
            this.fileLoopCount = fileLoopCount;
        }

        @Override
        public Drawable newDrawable() {
            return new WebpDrawable(this);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
