package app.network.cookie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps every received cookie in one list for the client's lifetime.
 */
public final class MemoryCookieJar implements CookieJar {
    public final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Appends without replacing, so a cookie set again is stored twice and both copies are
        // sent.
        this.cookies.addAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> suitableCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {

            // Returns only the stored cookies that match the request URL; an empty list means no
            // Cookie header.
            if (cookie.matches(url)) {
                suitableCookies.add(cookie);
            }
        }

        return suitableCookies;
    }
}
