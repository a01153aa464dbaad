// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig. Sharing is not rebuilt.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
