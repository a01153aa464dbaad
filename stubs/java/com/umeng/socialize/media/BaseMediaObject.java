// Stand-in for Umeng share's com.umeng.socialize.media.BaseMediaObject. Sharing is not rebuilt, so the
// content is not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
