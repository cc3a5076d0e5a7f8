package com.pelvavex.tiku.policemanexam.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app at another server: when the system property tiku.server is set
 * (for example http://127.0.0.1:8090), every request goes to that address with its path and query
 * kept; otherwise the code's own URLs are used unchanged.
 */
public class ServerInterceptor implements Interceptor {

    /**
     * Each call builds a separate client with its own connection pool.
     */
    public static OkHttpClient newClient() {
        return new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a change applies to the next call; text that does not parse as
        // an http(s) URL leaves the request alone.
        HttpUrl server = HttpUrl.parse(System.getProperty("tiku.server", ""));
        if (server != null) {
            // Only scheme, host and port change; a path in the property is ignored.
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
