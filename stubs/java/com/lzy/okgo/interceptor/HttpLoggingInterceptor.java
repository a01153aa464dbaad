// Stand-in for OkGo 3's com.lzy.okgo.interceptor.HttpLoggingInterceptor: logs each call (line, headers,
// text bodies) through java.util.logging under the given tag.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * This stub has only NONE and BODY; OkGo also offers BASIC and HEADERS.
     */
    public enum Level { NONE, BODY }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) { logger = Logger.getLogger(tag); }

    public void setPrintLevel(Level level) { printLevel = level; }

    public void setColorLevel(java.util.logging.Level level) { colorLevel = level; }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url()).append('\n').append(request.headers());
        RequestBody body = request.body();
        if (body != null && !(body instanceof MultipartBody)) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            sb.append(buffer.readUtf8()).append('\n');
        }
        logger.log(colorLevel, sb.toString());
        long start = System.nanoTime();
        // A failing call is rethrown without a log line; OkGo logs it as HTTP FAILED first.
        Response response = chain.proceed(request);
        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.request().url())
                .append(" (").append((System.nanoTime() - start) / 1000000).append("ms)\n").append(response.headers());
        MediaType type = response.body() == null ? null : response.body().contentType();
        if (type == null || "text".equals(type.type()) || type.subtype().contains("json") || type.subtype().contains("xml")) {
            sb.append(response.peekBody(1024 * 1024).string());
        }
        logger.log(colorLevel, sb.toString());
        return response;
    }
}
