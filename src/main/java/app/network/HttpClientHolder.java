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

import n.b0;
import n.d0;
import n.i0.e.g_2;
import n.i0.j.c;
import n.n_2;
import n.v;
import n.y;

/**
 * Shared HTTP client, built once when the class is first loaded.
 */
public class HttpClientHolder {
    public static y client;

    static {
        y.a_2 builder = new y.a_2();


        builder.a(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform default verifier, so hostname checks match
                // HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        builder.a(new v() {

            @Override
            public d0 intercept(v.a_2 chain) {

                g_2 realChain = (g_2) chain;

                // Copies the outgoing request so a header can be added; the original request is
                // not changed.
                b0.a_2 mBuilder = realChain.f.c();


                // Every request carries the device id header
                mBuilder.a("deviceId", g.e.a.a.g_2.a("", true));


                b0 mRequest = mBuilder.a();


                // Continues the chain with the rebuilt request; interceptors added later see the
                // header.
                return realChain.a(mRequest);
            }
        });


        n.j0.a_2 loggingInterceptor = new n.j0.a_2(new n.j0.a_2.b() {
            @Override
            public void a(String message) {
                g.d.a.a.a_2.d("Okhttp：", message);
            }
        });

        // BODY level logs full request and response bodies, including the deviceId header.
        n.j0.a_2.a_3 level = n.j0.a_2.a_3.BODY;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.b = level;

        builder.a(loggingInterceptor);

        n_2 cookieJar = new MemoryCookieJar();
        // Cookies live in memory only and are lost when the process ends.
        builder.j = cookieJar;


        // Each of the three timeouts is 30 seconds.
        builder.a(30L, TimeUnit.SECONDS);
        builder.b(30L, TimeUnit.SECONDS);
        builder.c(30L, TimeUnit.SECONDS);


        builder.h = true;


        X509TrustManager trustManager = null;
        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
        } catch (Exception e) {
            // If setup fails, sslContext stays null and the next line throws during class init,
            // making the class unusable.
            e.printStackTrace();
        }


        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();


        builder.p = sslSocketFactory;
        // The chain cleaner and trust manager must match the socket factory built from the same
        // trust manager.
        c chainCleaner = c.a.a(trustManager);
        builder.v = chainCleaner;
        builder.q = trustManager;


        client = new y(builder);
    }
 
}
