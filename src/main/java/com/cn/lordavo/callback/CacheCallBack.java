package com.cn.lordavo.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.cn.lordavo.utils.LoggerUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the whole reply body into the type argument of the (anonymous) subclass; String gets the
 * raw text. With showDialog true a progress dialog is shown until the reply is handled.
 * Failures are only logged.
 */
public abstract class CacheCallBack<T> extends AbsCallback<T> {

    private ProgressDialog dialog;

    public CacheCallBack() {
    }

    public CacheCallBack(Context context, boolean showDialog) {
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body().string();
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) body;
        }
        return new Gson().fromJson(body, type);
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        LoggerUtils.e("request failed: " + response.getException());
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
