package app.media;

import com.opensource.svgaplayer.SVGAImageView;

import anim.player.LoadCallback;

/**
 * Keeps the view, URL and cache key for a load; it implements no callback methods of its own here.
 */
public final class SvgaLoadCallback implements LoadCallback {

    public final SVGAImageView svgaImageView;
    public final String url;
    public final String cacheKey;

    public SvgaLoadCallback(SVGAImageView svgaImageView, String url, String cacheKey) {
        this.svgaImageView = svgaImageView;
        this.url = url;
        this.cacheKey = cacheKey;
    }

}
