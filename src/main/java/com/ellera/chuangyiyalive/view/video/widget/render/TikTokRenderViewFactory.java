/*
 * Supplies texture render views that choose their scale type from each video size they are given,
 * before the base class applies that size.
 */
package com.ellera.chuangyiyalive.view.video.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views for the swipe player: a portrait video fills the screen (cropped), any other keeps
 * its ratio.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context) {
            @Override
            public void setVideoSize(int videoWidth, int videoHeight) {
                // A zero or negative size keeps the current scale type. A 720x1280 video is taller
                // than wide and gets center crop, while a 1280x720 or square video gets the
                // default scale.
                if (videoWidth > 0 && videoHeight > 0) {
                    setScaleType(videoHeight > videoWidth ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
                }
                super.setVideoSize(videoWidth, videoHeight);
            }
        };
    }
}
