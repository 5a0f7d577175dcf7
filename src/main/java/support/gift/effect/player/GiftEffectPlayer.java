package support.gift.effect.player;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.HashMap;
import java.util.Map;

import app.media.SvgaLoadCallback;
import app.media.SvgaPlayCallback;
import app.media.WebpLoadListener;

/**
 * The gift effect player: an SVGA movie (assets d/<giftId>.svga) or an animated WebP (by URL),
 * played for the given loops. When it ends, the scene's "gift animation end" channel gets the
 * request id, so the page can play its next queued gift.
 */
public class GiftEffectPlayer {
    private static final Map<String, String> CHANNELS = new HashMap<>();
    // request id -> scene of the effects still playing
    private static final Map<String, String> playing = new HashMap<>();

    static {
        CHANNELS.put("send_scene_videoSlidePlay", "operate_video_slide_play_gift_animationEnd_interaction");
        CHANNELS.put("send_scene_details", "operate_details_gift_animationEnd_interaction");
        CHANNELS.put("send_scene_chat", "operate_chat_gift_animationEnd_interaction");
        CHANNELS.put("send_scene_videoCall", "operate_videoCall_gift_animationEnd_interaction");
    }

    public static void playSvga(SVGAParser parser, SVGAImageView view, String giftId, int loops, String requestId, String scene) {
        String asset = "d/" + giftId + ".svga";
        playing.put(requestId, scene);
        view.setCallback(new SvgaLoadCallback(view, asset, requestId));
        parser.decodeFromAssets(asset, new SvgaPlayCallback(view, loops));
    }

    public static void playWebp(ImageView view, String url, int loops, String requestId, String scene) {
        playing.put(requestId, scene);
        Glide.with(view).load(url).listener(new WebpLoadListener(view, url, loops, requestId)).into(view);
    }

    public static void onPlayFinished(String cacheKey, String url) {
        LiveDataBus.Holder.INSTANCE.with(CHANNELS.get(playing.remove(cacheKey))).postValue(cacheKey);
    }
}
