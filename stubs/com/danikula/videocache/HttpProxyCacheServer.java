// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), a library no
// registry here serves. It is a real caching proxy on 127.0.0.1: a proxy URL makes it fetch the
// original once into the app's cache folder (video-cache) and serve it from there (with byte
// ranges); a fully cached URL is answered with the file's own file: URL.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.concurrent.Executors;

/**
 * Unlike the library, which streams bytes to the player while they download, serve fetches the
 * whole original under one lock before answering. The first request for a URL therefore waits for
 * the full download, and requests for any other uncached URL queue behind it.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final HttpServer server;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("proxy server did not start", e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "video-cache-proxy");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        try {
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public void shutdown() {
        server.stop(0);
    }

    /**
     * Cache names are the bare MD5 hex of the URL with no extension kept, and nothing here trims
     * the folder, unlike the library's size-limited cache.
     */
    private File cacheFile(String url) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) {
        try {
            String url = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), "UTF-8");
            File file = cacheFile(url);
            synchronized (this) {
                if (!file.exists()) {
                    File part = new File(cacheDir, file.getName() + ".download");
                    try (InputStream in = new URL(url).openStream()) {
                        Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            long length = file.length();
            long start = 0;
            boolean partial = false;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=") && range.indexOf('-') > 6) {
                partial = true;
                start = Math.min(Long.parseLong(range.substring(6, range.indexOf('-')).trim()), length);
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
            }
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            exchange.sendResponseHeaders(partial ? 206 : 200, length == start ? -1 : length - start);
            try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
                in.seek(start);
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | RuntimeException e) {
            try {
                exchange.sendResponseHeaders(502, -1);
            } catch (IOException | RuntimeException alreadySent) {
                // the answer had begun; closing it below ends it short
            }
        } finally {
            exchange.close();
        }
    }
}
