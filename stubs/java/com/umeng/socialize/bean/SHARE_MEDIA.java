// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA;

    public SnsPlatform toSnsPlatform() { return new SnsPlatform(this); }
}
