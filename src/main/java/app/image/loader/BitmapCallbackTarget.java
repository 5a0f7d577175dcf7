/*
 * Adapts a Glide bitmap load to an ImageLoader.LoadCallback. When Glide delivers the decoded
 * bitmap, onResourceReady hands it to onBitmapLoaded, which passes it to the callback fixed at
 * construction.
 */
package app.image.loader;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapCallbackTarget extends SimpleTarget<Bitmap> {
    public final ImageLoader.LoadCallback callback;

    public BitmapCallbackTarget(ImageLoader.LoadCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // The transition is ignored; the bitmap goes straight to the callback.
        onBitmapLoaded(bitmap);
    }

    public void onBitmapLoaded(final Bitmap bitmap) {
        // A null callback makes the load a silent no-op.
        if(callback!=null) {
            callback.onLoaded(bitmap);
        }
    }
}
