/*
 * Turns a JSON array string into a list of JsonBean with Gson.
 */
package com.cn.lordavo.utils;

import com.cn.lordavo.ui.bean.JsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Parses the province/city/area list of province.json.
 */
public class AddaressUtil {

    public static ArrayList<JsonBean> parseData(String json) {
        ArrayList<JsonBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
        // Empty input gives null from Gson, returned here as an empty list; malformed JSON still
        // throws.
        return list == null ? new ArrayList<JsonBean>() : list;
    }
}
