package app.live.main.video.preload;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the start of the videos around the playing page through the caching proxy, one task per
 * url, so a swipe starts from the cache. Scrolling pauses the tasks ahead of the scroll direction;
 * the idle pager resumes them.
 */
public class VideoPreloader {
    // 预加载的长度（字节）
    public static final int PRELOAD_LENGTH = 512 * 1024;

    private static VideoPreloader instance;

    public final Map<String, PreloadTask> tasks = new LinkedHashMap<>();
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public final HttpProxyCacheServer cacheServer;
    public boolean canPreload = true;

    private VideoPreloader(Context context) {
        cacheServer = new HttpProxyCacheServer(context.getApplicationContext());
    }

    public static synchronized VideoPreloader getInstance(Context context) {
        if (instance == null) {
            instance = new VideoPreloader(context);
        }
        return instance;
    }

    public boolean isPreloading(String url) {
        return tasks.containsKey(url);
    }

    public boolean isPreloaded(String url) {
        return cacheServer.isCached(url);
    }

    /**
     * Stops the tasks ahead of the scroll: below position when scrolling back, above it otherwise.
     */
    public void pausePreload(int position, boolean reverse) {
        canPreload = false;
        for (PreloadTask task : tasks.values()) {
            if (reverse ? task.position >= position : task.position <= position) {
                task.cancel();
            }
        }
    }

    /**
     * Starts again the tasks beyond position in the scroll direction that are not cached yet.
     */
    public void resumePreload(int position, boolean reverse) {
        canPreload = true;
        for (PreloadTask task : tasks.values()) {
            if ((reverse ? task.position < position : task.position > position) && !isPreloaded(task.url)) {
                task.executeOn(executorService);
            }
        }
    }
}
