/*
 * Forwards debug and error messages to the Logger library.
 */
package com.cn.lordavo.utils;

import com.orhanobut.logger.Logger;

public class LoggerUtils {

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void e(String msg) {
        // Passing msg as the argument to "%s" keeps a "%" inside it from being read as a format
        // specifier.
        Logger.e("%s", msg);
    }
}
