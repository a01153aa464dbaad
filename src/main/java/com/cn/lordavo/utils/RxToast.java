/*
 * Shows a short toast on the application context from any thread: on the main thread it shows at
 * once, and from anywhere else it is posted to the main looper.
 */
package com.cn.lordavo.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cn.lordavo.base.MyApplication;

/**
 * Short toasts on the application context, always shown from the main thread.
 */
public class RxToast {

    public static void error(String msg) {
        showToast(msg);
    }

    public static void success(String msg) {
        showToast(msg);
    }

    public static void showToast(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // A toast needs a looper thread and a worker thread has none, so the posted runnable shows
        // it later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
