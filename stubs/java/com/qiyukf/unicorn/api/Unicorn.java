// Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.Unicorn. Customer-service chat is
// not rebuilt: init succeeds and opening the chat shows nothing; it keeps what the chat was opened with.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    public static String openedTitle;
    public static ConsultSource openedSource;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) { return true; }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openedTitle = title;
        openedSource = source;
    }
}
