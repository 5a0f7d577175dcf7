/*
 * Runs one preload job for a video url. executeOn submits it to an executor at most once until its
 * run finishes. run opens the url through the HttpProxyCacheServer so the proxy caches the bytes,
 * reading and discarding up to PRELOAD_LENGTH of them. cancel sets a flag that the read loop
 * checks between chunks, so a running read stops early. url, position and cacheServer must be set
 * before submission.
 */
package app.live.main.video.preload;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

/**
 * Reads the first PRELOAD_LENGTH bytes of one video through the caching proxy.
 */
public class PreloadTask implements Runnable {
    public String url;
    public int position;
    public HttpProxyCacheServer cacheServer;
    public volatile boolean isCanceled;
    public volatile boolean isExecuted;

    /**
     * The isExecuted guard stops a second submit of a task that is still queued or running;
     * isCanceled is cleared so a task cancelled earlier can run again.
     */
    public void executeOn(ExecutorService executorService) {
        if (isExecuted) {
            return;
        }
        isExecuted = true;
        isCanceled = false;
        executorService.submit(this);
    }

    /**
     * A task that was never submitted is not flagged, so it runs normally when later submitted.
     */
    public void cancel() {
        if (isExecuted) {
            isCanceled = true;
        }
    }

    @Override
    public void run() {
        // A task cancelled while still queued skips the download and only clears isExecuted.
        if (!isCanceled) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(cacheServer.getProxyUrl(url)).openConnection();
                // Each wait is capped at 5000 ms, so a stalled connection ends in the catch
                // instead of holding the executor's thread.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                int length;
                int read = 0;
                // With full 8192-byte reads, 64 of them reach 524288 bytes and the loop breaks;
                // shorter reads take more iterations.
                while ((length = in.read(buffer)) != -1 && !isCanceled) {
                    read += length;
                    if (read >= VideoPreloader.PRELOAD_LENGTH) {
                        break;
                    }
                }
                in.close();
                connection.disconnect();
            } catch (Exception e) {
                // 预加载失败：播放时直接走网络
            }
        }
        // Cleared after every outcome, whether cancelled, finished or failed, so executeOn can
        // submit the task again.
        isExecuted = false;
    }
}
