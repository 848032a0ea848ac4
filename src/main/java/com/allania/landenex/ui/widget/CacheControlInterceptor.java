/*
 * An OkHttp interceptor that passes the request down the chain unchanged, then rebuilds the
 * returned response with its Cache-Control header set to a 60-second max-age.
 */
package com.allania.landenex.ui.widget;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks every response as cacheable for 60 seconds.
 */
public final class CacheControlInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        final CacheControlInterceptor self = GifLoadTask.cacheControlInterceptor;
        final Request request = chain.request();
        final Response response = chain.proceed(request);
        // header() replaces any Cache-Control value the server sent instead of adding a second
        // one.
        return response.newBuilder().header("Cache-Control", "max-age=60").build();
    }
}
