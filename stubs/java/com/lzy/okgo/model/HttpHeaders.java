// Stand-in for OkGo 3's com.lzy.okgo.model.HttpHeaders: an ordered set of request headers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void putAll(HttpHeaders headers) { headersMap.putAll(headers.headersMap); }
}
