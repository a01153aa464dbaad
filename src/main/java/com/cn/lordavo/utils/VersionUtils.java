/*
 * Reports whether the WeChat package is installed: getPackageInfo throws NameNotFoundException for
 * an unknown package, which becomes false.
 */
package com.cn.lordavo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /** Whether the WeChat app is installed. */
    public static boolean isWxInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
