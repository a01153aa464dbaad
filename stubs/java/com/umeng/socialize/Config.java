// Stand-in for Umeng share's com.umeng.socialize.Config. Sharing is not rebuilt.
package com.umeng.socialize;

public class Config {
    public static void setMiniPreView() {
    }
}
