// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer. Video is not
// decoded: the player holds the URL and title, shows the title and a play/pause control whose state
// follows taps and the pause/resume/release calls; the position stays at 0.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int NORMAL = 0, PLAYING = 1, PAUSED = 2;
    private final TextView title, play;
    private String url;
    private int state = NORMAL;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        play = new TextView(context);
        play.setTextColor(Color.WHITE);
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url != null) setState(state == PLAYING ? PAUSED : PLAYING);
            }
        });
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(NORMAL);
    }

    private void setState(int s) {
        state = s;
        play.setText(s == PLAYING ? "暂停" : "播放");
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        setState(NORMAL);
        return true;
    }

    public void onVideoPause() {
        if (state == PLAYING) setState(PAUSED);
    }

    public void onVideoResume() {
        if (state == PAUSED) setState(PLAYING);
    }

    public void release() { setState(NORMAL); }

    /** No playback events occur, so the callback is never called. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public int getCurrentPositionWhenPlaying() { return 0; }
}
