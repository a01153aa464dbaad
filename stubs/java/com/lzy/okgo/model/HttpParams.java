// Stand-in for OkGo 3's com.lzy.okgo.model.HttpParams: form/query fields and file parts of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) return;
        List<String> list = urlParamsMap.get(key);
        if (list == null || isReplace) urlParamsMap.put(key, list = new ArrayList<>());
        list.add(value);
    }

    /**
     * Keeps plain File objects, unlike OkGo, which wraps each with its name and guessed content
     * type at put time.
     */
    public void put(String key, File file) {
        if (key == null || file == null) return;
        List<File> list = fileParamsMap.get(key);
        if (list == null) fileParamsMap.put(key, list = new ArrayList<>());
        list.add(file);
    }

    public void putAll(HttpParams params) {
        for (String k : params.urlParamsMap.keySet()) urlParamsMap.put(k, new ArrayList<>(params.urlParamsMap.get(k)));
        for (String k : params.fileParamsMap.keySet()) fileParamsMap.put(k, new ArrayList<>(params.fileParamsMap.get(k)));
    }
}
