/*
 * Parses JSON text into an instance of the given class; both methods go through one shared Gson
 * instance, which can be used from any thread.
 */
package com.cn.lordavo.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T GsonToJsonClass(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
