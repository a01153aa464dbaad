// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: collects params and runs the call on
// okhttp3's worker threads, retrying IO failures per OkGo.setRetryCount, and hands the outcome to
// the Callback on the Android main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
        params.putAll(OkGo.getInstance().getCommonParams());
    }

    private static boolean replace(boolean... isReplace) { return isReplace.length == 0 || isReplace[0]; }

    public R params(String key, String value, boolean... isReplace) { params.put(key, value, replace(isReplace)); return (R) this; }

    public R params(String key, int value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, long value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, float value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, double value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, char value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, boolean value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    protected abstract okhttp3.Request.Builder build();

    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = build();
        for (Map.Entry<String, String> h : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final int retries = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            int tried;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried in this stub; OkGo retries only socket timeouts.
                if (!call.isCanceled() && tried++ < retries) {
                    call.clone().enqueue(this);
                } else {
                    deliver(null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (response.code() == 404 || response.code() >= 500) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    deliver(callback.convertResponse(response), null);
                } catch (Throwable t) {
                    deliver(null, t);
                } finally {
                    response.close();
                }
            }

            private void deliver(final T body, final Throwable e) {
                final Response<T> result = new Response<>(body, e);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e == null) callback.onSuccess(result);
                        else callback.onError(result);
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
