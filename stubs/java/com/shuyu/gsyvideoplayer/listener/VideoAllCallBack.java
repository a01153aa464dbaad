// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack. The player here
// never decodes, so it has no playback events to report.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
