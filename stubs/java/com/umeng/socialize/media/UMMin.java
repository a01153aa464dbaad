// Stand-in for Umeng share's com.umeng.socialize.media.UMMin (WeChat mini-program card). Sharing is not rebuilt.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public UMMin(String url) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
