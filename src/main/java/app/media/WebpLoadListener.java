/*
 * Glide listener that, when a WebP resource loads, shows the view, sets the drawable's loop count
 * and registers a WebpAnimationCallback, so the animation's end hides the view and reports
 * completion. Both methods return false, so Glide still handles the result itself.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class WebpLoadListener implements RequestListener {

    public final ImageView imageView;
    public final String url;
    public final int loopCount;
    public final String cacheKey;

    public WebpLoadListener(ImageView imageView, String url, int loopCount, String cacheKey) {
        this.imageView = imageView;
        this.url = url;
        this.loopCount = loopCount;
        this.cacheKey = cacheKey;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
        // Failures are left to Glide's normal handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object o1, Target target, DataSource dataSource, boolean b) {
        if (imageView.getVisibility() == View.GONE) {
            imageView.setVisibility(View.VISIBLE);
        }
        // The cast assumes the request decodes to a WebpDrawable; any other resource type throws
        // ClassCastException here.
        WebpDrawable drawable = (WebpDrawable) resource;
        drawable.setLoopCount(loopCount);
        drawable.registerAnimationCallback(new WebpAnimationCallback(imageView, cacheKey, url));
        return false;
    }
}
