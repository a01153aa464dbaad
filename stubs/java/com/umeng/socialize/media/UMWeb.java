// Stand-in for Umeng share's com.umeng.socialize.media.UMWeb. Sharing is not rebuilt.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
    }
}
