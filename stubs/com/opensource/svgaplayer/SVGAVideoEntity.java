// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer), a library no registry here
// serves: a parsed animation's frame rate and frame count. Sprites and images are not kept, so an
// SVGAImageView plays the timing but draws no sprites.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int fps;
    final int frames;

    SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }
}
