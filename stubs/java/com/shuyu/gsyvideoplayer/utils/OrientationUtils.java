// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils. No rotation listener is
// ever registered here, so there is none to release.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
    public void releaseListener() {
    }
}
