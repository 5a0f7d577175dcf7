package app.media;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import support.gift.effect.player.GiftEffectPlayer;

/**
 * Keeps the view, URL and cache key for a load; when the movie finishes it hides the view and
 * reports completion with the cache key and URL, as WebpAnimationCallback does.
 */
public final class SvgaLoadCallback implements SVGACallback {

    public final SVGAImageView svgaImageView;
    public final String url;
    public final String cacheKey;

    public SvgaLoadCallback(SVGAImageView svgaImageView, String url, String cacheKey) {
        this.svgaImageView = svgaImageView;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
        svgaImageView.setVisibility(View.GONE);
        GiftEffectPlayer.onPlayFinished(cacheKey, url);
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
