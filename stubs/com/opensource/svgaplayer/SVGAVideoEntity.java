// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer), a library no registry here
// serves: a parsed animation's movie parameters (view box, frame rate, frame count). Sprites and
// images are not kept, so an SVGAImageView plays the timing but draws no sprites.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final double width;
    final double height;
    final int fps;
    final int frames;

    SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }
}
