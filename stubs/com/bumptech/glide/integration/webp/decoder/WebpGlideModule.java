// Stand-in for the Glide WebP decoder's Glide registration: a manifest-declared Glide module whose
// decoder turns animated WebP streams (a RIFF/WEBP file with the VP8X animation flag) into a
// WebpDrawable, reading the loop count (ANIM chunk) and each frame's duration (ANMF chunks) from the
// file and decoding the first frame with Android's BitmapFactory. Other images decode as before.
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which decodes every frame with its native WebP decoder, this registration
 * decodes only the first frame through Android's BitmapFactory. The drawable therefore keeps the
 * file's frame timing and loop count but never changes the picture it shows.
 */
public class WebpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Decoder decoder = new Decoder();
        registry.prepend(InputStream.class, WebpDrawable.class, decoder);
        // Local files reach Glide's decoders as byte buffers.
        registry.prepend(ByteBuffer.class, WebpDrawable.class, new ResourceDecoder<ByteBuffer, WebpDrawable>() {
            @Override
            public boolean handles(ByteBuffer source, Options options) throws IOException {
                return decoder.handles(ByteBufferUtil.toStream(source), options);
            }

            @Override
            public Resource<WebpDrawable> decode(ByteBuffer source, int width, int height, Options options) throws IOException {
                return decoder.decode(ByteBufferUtil.toStream(source), width, height, options);
            }
        });
    }

    static final class Decoder implements ResourceDecoder<InputStream, WebpDrawable> {
        @Override
        public boolean handles(InputStream source, Options options) throws IOException {
            byte[] head = new byte[21];
            int n = 0;
            while (n < head.length) {
                int read = source.read(head, n, head.length - n);
                if (read < 0) {
                    return false;
                }
                n += read;
            }
            return fourcc(head, 0, "RIFF") && fourcc(head, 8, "WEBP") && fourcc(head, 12, "VP8X")
                    && (head[20] & 0x02) != 0;
        }

        @Override
        public Resource<WebpDrawable> decode(InputStream source, int width, int height, Options options) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = source.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            byte[] bytes = out.toByteArray();
            int fileLoops = 0;
            List<Integer> durations = new ArrayList<>();
            for (int pos = 12; pos + 8 <= bytes.length; ) {
                int size = le(bytes, pos + 4, 4);
                if (size < 0) {
                    break;
                }
                int payload = pos + 8;
                if (fourcc(bytes, pos, "ANIM") && payload + 6 <= bytes.length) {
                    fileLoops = le(bytes, payload + 4, 2);
                } else if (fourcc(bytes, pos, "ANMF") && payload + 15 <= bytes.length) {
                    // A zero duration would spin; browsers show such frames briefly as well.
                    durations.add(Math.max(10, le(bytes, payload + 12, 3)));
                }
                pos = payload + size + (size & 1);
            }
            if (durations.isEmpty()) {
                return null;
            }
            int[] frameDurations = new int[durations.size()];
            for (int i = 0; i < frameDurations.length; i++) {
                frameDurations[i] = durations.get(i);
            }
            // Only this first frame is decoded. If BitmapFactory returns null, the drawable draws
            // nothing and reports an intrinsic size of -1.
            WebpDrawable drawable = new WebpDrawable(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), frameDurations, fileLoops);
            return new DrawableResource<WebpDrawable>(drawable) {
                @Override
                public Class<WebpDrawable> getResourceClass() {
                    return WebpDrawable.class;
                }

                @Override
                public int getSize() {
                    return bytes.length;
                }

                @Override
                public void recycle() {
                    drawable.stop();
                }
            };
        }

        private static boolean fourcc(byte[] b, int at, String tag) {
            for (int i = 0; i < 4; i++) {
                if (b[at + i] != tag.charAt(i)) {
                    return false;
                }
            }
            return true;
        }

        private static int le(byte[] b, int at, int length) {
            int value = 0;
            for (int i = length - 1; i >= 0; i--) {
                value = (value << 8) | (b[at + i] & 0xff);
            }
            return value;
        }
    }
}
