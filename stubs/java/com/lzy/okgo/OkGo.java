// Stand-in for OkGo 3 (com.lzy.okgo): the entry point of a small HTTP client over okhttp3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient client = new OkHttpClient();
    private int retryCount = 3;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();

    public static OkGo getInstance() { return INSTANCE; }

    public static <T> GetRequest<T> get(String url) { return new GetRequest<>(url); }

    public static <T> PostRequest<T> post(String url) { return new PostRequest<>(url); }

    /**
     * The Application is ignored in this stub; OkGo keeps it as its context.
     */
    public OkGo init(Application app) { return this; }

    public OkGo setOkHttpClient(OkHttpClient client) { this.client = client; return this; }

    /** Nothing is cached (every request runs with no cache), so the cache time is not kept. */
    public OkGo setCacheTime(long cacheTime) { return this; }

    public OkGo setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }

    public OkGo addCommonHeaders(HttpHeaders headers) { commonHeaders.putAll(headers); return this; }

    public OkGo addCommonParams(HttpParams params) { commonParams.putAll(params); return this; }

    public OkHttpClient getOkHttpClient() { return client; }

    public int getRetryCount() { return retryCount; }

    public HttpHeaders getCommonHeaders() { return commonHeaders; }

    public HttpParams getCommonParams() { return commonParams; }
}
