// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager. Video is not decoded here, so
// no shared media player exists to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
