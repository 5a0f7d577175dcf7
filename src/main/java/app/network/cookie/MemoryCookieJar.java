package app.network.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the received cookies in one list for the client's lifetime.
 */
public final class MemoryCookieJar implements CookieJar {
    public final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A cookie set again replaces the stored one with the same name, domain and path.
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = this.cookies.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
        }
        this.cookies.addAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> suitableCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {

            // Returns only the unexpired stored cookies that match the request URL; an empty list
            // means no Cookie header.
            if (cookie.matches(url) && cookie.expiresAt() >= System.currentTimeMillis()) {
                suitableCookies.add(cookie);
            }
        }

        return suitableCookies;
    }
}
