package app.network.cookie;

import java.util.ArrayList;
import java.util.List;

import n.l_2;
import n.n_2;
import n.u;

/**
 * Keeps every received cookie in one list for the client's lifetime.
 */
public final class MemoryCookieJar implements n_2 {
    public final List<l_2> cookies = new ArrayList<>();

    @Override
    public synchronized void a(u url, List<l_2> cookies) {
        // Appends without replacing, so a cookie set again is stored twice and both copies are
        // sent.
        this.cookies.addAll(cookies);
    }

    @Override
    public synchronized List<l_2> a(u url) {
        List<l_2> suitableCookies = new ArrayList<>();
        for (l_2 cookie : cookies) {

            // Returns only the stored cookies that match the request URL; an empty list means no
            // Cookie header.
            if (cookie.a(url)) {
                suitableCookies.add(cookie);
            }
        }

        return suitableCookies;
    }
}
