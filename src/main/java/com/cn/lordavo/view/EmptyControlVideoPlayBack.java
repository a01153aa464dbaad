package com.cn.lordavo.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player declared in the video detail layout.
 */
public class EmptyControlVideoPlayBack extends StandardGSYVideoPlayer {

    public EmptyControlVideoPlayBack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
