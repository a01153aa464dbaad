// Stand-in for the X5 browser's com.tencent.smtt.sdk.QbSdk. No X5 core is downloaded or loaded and no
// vendor server is contacted: init reports that the system web view is used.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** There is no core to download. */
    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
