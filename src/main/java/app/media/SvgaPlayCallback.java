/*
 * Once a movie is parsed, makes the view visible again, attaches the movie, applies the loop count
 * and jumps to frame 0 with playback on; parse errors only call TimeFormatUtils.prepare.
 */
package app.media;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import common.util.TimeFormatUtils;


public final class SvgaPlayCallback implements SVGAParser.ParseCompletion {

    public final SVGAImageView svgaImageView;

    public final int loopCount;

    public SvgaPlayCallback(SVGAImageView svgaImageView, int loopCount) {
        this.svgaImageView = svgaImageView;
        this.loopCount = loopCount;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // SvgaLoadCallback sets the view GONE when a movie finishes, so a reused view must be
        // shown again here.
        if (svgaImageView.getVisibility() == View.GONE) {
            svgaImageView.setVisibility(View.VISIBLE);
        }
        svgaImageView.setVideoItem(videoItem);
        svgaImageView.setLoops(loopCount);
        svgaImageView.stepToFrame(0, true);
    }

    @Override
    public void onError() {
        TimeFormatUtils.prepare();
    }
}
