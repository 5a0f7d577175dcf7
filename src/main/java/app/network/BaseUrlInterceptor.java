package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every request to the base URL set in the system property "app.api.base" (scheme, host
 * and port replaced; path and query kept). Unset, requests go to the hosts the code names.
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String base = System.getProperty("app.api.base");
        if (base == null || base.isEmpty()) {
            return chain.proceed(chain.request());
        }
        HttpUrl target = HttpUrl.get(base);
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
