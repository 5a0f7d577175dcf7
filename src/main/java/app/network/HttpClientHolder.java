/*
 * Builds one shared OkHttpClient in a static initializer, so it exists from the first use of the
 * class. Requests pass through three application interceptors in the order added: an optional host
 * rewrite, a deviceId header, then BODY-level logging, so the logger sees the final URL and
 * header. The client keeps cookies in memory for its lifetime and uses 30-second connect, read and
 * write timeouts. It also follows redirects and checks TLS against the platform's default trust
 * store and hostname verifier.
 */
package app.network;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.network.cookie.MemoryCookieJar;

import com.blankj.utilcode.util.DeviceUtils;

import java.io.IOException;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientHolder {
    public static OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform default verifier, so certificate host names are
                // checked as HttpsURLConnection would check them.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        // Sends every request to the base URL in the system property app.api.base (its scheme, host
        // and port), keeping path and query; unset, requests go to their own hosts.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                String base = System.getProperty("app.api.base");
                if (base == null || base.isEmpty()) {
                    return chain.proceed(chain.request());
                }
                // HttpUrl.get throws IllegalArgumentException if the property is not a valid http
                // or https URL, which fails the call.
                HttpUrl to = HttpUrl.get(base);
                // Only scheme, host and port change. With a base on host B and port 8443, a
                // request to host A for /user?id=1 goes to host B, port 8443, /user?id=1.
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }
        });
        builder.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                // The cast relies on OkHttp passing its RealInterceptorChain to application
                // interceptors.
                RealInterceptorChain realChain = (RealInterceptorChain) chain;

                Request.Builder mBuilder = realChain.request().newBuilder();


                // Every request carries the device id header
                mBuilder.addHeader("deviceId", DeviceUtils.getUniqueDeviceId("", true));


                // addHeader appends, so a request that already has a deviceId header ends up
                // carrying two values.
                Request mRequest = mBuilder.build();


                return realChain.proceed(mRequest);
            }
        });


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                new StringBuilder("Okhttp：").append(message);
            }
        });

        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        // BODY logs the headers and full bodies of both requests and responses.
        loggingInterceptor.setLevel(level);

        builder.addInterceptor(loggingInterceptor);

        // Cookies live only in memory and are lost when the process ends.
        CookieJar cookieJar = new MemoryCookieJar();
        builder.cookieJar(cookieJar);


        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);


        builder.followRedirects(true);


        X509TrustManager trustManager = null;
        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // The first X509TrustManager found is kept; it backs both the SSL context and the
            // client's certificate checks.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }


        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();


        // The trust manager must match the socket factory built from the same trust manager.
        builder.sslSocketFactory(sslSocketFactory, trustManager);


        // Built once, so every user of client shares its connection pool and cookie jar.
        client = builder.build();
    }
 
}
