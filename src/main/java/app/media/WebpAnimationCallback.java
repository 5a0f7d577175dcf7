/*
 * Hides the image view when its WebP animation ends and reports completion with the cache key and
 * URL to GiftEffectPlayer, matching SvgaLoadCallback; WebpLoadListener registers it on each loaded
 * drawable.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import support.gift.effect.player.GiftEffectPlayer;

public final class WebpAnimationCallback extends Animatable2Compat.AnimationCallback {

    public final ImageView imageView;
    public final String cacheKey;
    public final String url;

    public WebpAnimationCallback(ImageView imageView, String cacheKey, String url) {
        this.imageView = imageView;
        this.cacheKey = cacheKey;
        this.url = url;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        // Hiding leaves the view GONE until WebpLoadListener shows it again for the next load.
        imageView.setVisibility(View.GONE);
        GiftEffectPlayer.onPlayFinished(cacheKey, url);
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        super.onAnimationStart(drawable);
    }
}
