// Stand-in for Umeng's com.umeng.analytics.MobclickAgent. Analytics are not rebuilt; nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
