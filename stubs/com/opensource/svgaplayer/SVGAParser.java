// Stand-in for SVGAPlayer's SVGAParser. It reads an SVGA file's frame rate and frame count from
// either form of the format: a zip holding movie.spec (JSON) or movie.binary, or a zlib-deflated
// protobuf movie. Anything it cannot read, or a movie without frames, ends in onError. Results come
// on the main thread; URLs are fetched off it.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The SDK's SVGAParser does its loading and parsing off the caller's thread. Here,
 * decodeFromAssets reads and parses the asset on the calling thread, and only the callback is
 * posted to the main thread; decodeFromURL alone starts a thread of its own.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        SVGAVideoEntity entity;
        try (InputStream in = context.getAssets().open(name)) {
            entity = parse(readAll(in));
        } catch (Exception e) {
            entity = null;
        }
        deliver(entity, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = url.openStream()) {
                entity = parse(readAll(in));
            } catch (Exception e) {
                entity = null;
            }
            deliver(entity, callback);
        }).start();
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static SVGAVideoEntity parse(byte[] bytes) throws Exception {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.getName().equals("movie.binary")) {
                        return fromProtobuf(readAll(zip));
                    }
                    if (entry.getName().equals("movie.spec")) {
                        return fromJson(new String(readAll(zip), StandardCharsets.UTF_8));
                    }
                }
            }
            return null;
        }
        return fromProtobuf(readAll(new InflaterInputStream(new ByteArrayInputStream(bytes))));
    }

    private static SVGAVideoEntity fromJson(String spec) throws Exception {
        JSONObject movie = new JSONObject(spec).getJSONObject("movie");
        return entity(movie.optInt("fps", 0), movie.optInt("frames", 0));
    }

    /** Reads MovieEntity.params (field 2): fps (field 3) and frames (field 4). */
    private static SVGAVideoEntity fromProtobuf(byte[] movie) {
        int[] pos = {0};
        while (pos[0] < movie.length) {
            int key = (int) varint(movie, pos);
            if (key == (2 << 3 | 2)) {
                int end = (int) varint(movie, pos) + pos[0];
                int fps = 0, frames = 0;
                while (pos[0] < end) {
                    int field = (int) varint(movie, pos);
                    if (field == (3 << 3)) {
                        fps = (int) varint(movie, pos);
                    } else if (field == (4 << 3)) {
                        frames = (int) varint(movie, pos);
                    } else {
                        skip(movie, pos, field & 7);
                    }
                }
                return entity(fps, frames);
            }
            skip(movie, pos, key & 7);
        }
        return null;
    }

    private static SVGAVideoEntity entity(int fps, int frames) {
        return frames > 0 ? new SVGAVideoEntity(fps > 0 ? fps : 20, frames) : null;
    }

    private static long varint(byte[] b, int[] pos) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte next = b[pos[0]++];
            value |= (long) (next & 0x7f) << shift;
            if (next >= 0) {
                return value;
            }
        }
    }

    private static void skip(byte[] b, int[] pos, int wireType) {
        if (wireType == 0) {
            varint(b, pos);
        } else if (wireType == 1) {
            pos[0] += 8;
        } else if (wireType == 2) {
            int length = (int) varint(b, pos);
            if (length < 0) {
                throw new IllegalArgumentException("length " + length);
            }
            pos[0] += length;
        } else if (wireType == 5) {
            pos[0] += 4;
        } else {
            throw new IllegalArgumentException("wire type " + wireType);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
