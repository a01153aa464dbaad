// Stand-in for OkGo 3's com.lzy.okgo.db.CacheManager. Requests here run without a response cache,
// so there is never anything stored to clear.
package com.lzy.okgo.db;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() { return INSTANCE; }

    public boolean clear() { return true; }
}
