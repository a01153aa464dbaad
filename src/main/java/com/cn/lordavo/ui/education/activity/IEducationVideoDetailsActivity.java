/*
 * Plays one education video. The id from the intent drives a detail request, and its reply sets up
 * the player with the video URL and title, the like count and the like icon. Tapping like sends
 * the request only when the user is logged in, and opens the login screen otherwise. Lifecycle
 * methods pause, resume and release the player and all players tracked by GSYVideoManager. Back
 * detaches the player callbacks before releasing.
 */
package com.cn.lordavo.ui.education.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.ui.education.bean.VideoDetailsBean;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.view.EmptyControlVideoPlayBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class IEducationVideoDetailsActivity extends IBaseActivity<IEducationVideoDetailsView, IEducationVideoDetailsPresenter> implements IEducationVideoDetailsView {
    Bundle bundle;
    @BindView(R.id.video_player)
    EmptyControlVideoPlayBack videoPlayer;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.progress)
    SeekBar mSeekBar;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.bottom_progressbar)
    ProgressBar bottomProgressbar;
    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;
    OrientationUtils orientationUtils;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Video id from the intent extras. Both the detail request and the like request use it.
     */
    int id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_education_video_details;
    }

    @Override
    protected IEducationVideoDetailsPresenter createPresenter() {
        return new IEducationVideoDetailsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = getIntent().getExtras();
        // The extras must be present or this throws. A missing id reads as 0.
        id = bundle.getInt("id");

        // Posts event code 2002 on the shared RxBus before the detail request is sent.
        RxBus.getDefault().post(new RxBusBean(2002, 2002));

        mPresenter.onVideoDetailsData(id);

        // The close button is looked up by id rather than bound. It goes through onBackPressed so
        // the player is released on the same path as the back key.
        $findViewById(R.id.ll_btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // Releases every player GSYVideoManager tracks, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Callbacks are removed first so the player stops reporting to this activity while it is
        // being released.
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.ll_btn_zan)
    public void onViewClicked() {
        // Unlike the information screen, the login state is checked locally before any request is
        // sent.
        if (LoginHelper.isLogin()) {
            mPresenter.onZanData(id);
        } else {
            $startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Any failure from either request shows the message and closes the player screen.
     */
    @Override
    public void onError(String message) {
        RxToast.error(message);
        finish();
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void onZanSuccess(ZanBean bean) {
        // An islike value of 1 sets the filled icon. Any other value sets the white empty icon.
        tvZanNum.setText(String.valueOf(bean.getData().getList().getLikecount()));
        if (bean.getData().getList().getIslike() == 1) {
            imgZan.setBackgroundResource(R.drawable.zan_true);
        } else {
            imgZan.setBackgroundResource(R.drawable.zan_w_false);
        }
    }

    @Override
    public void onVideoDeailsSuccess(VideoDetailsBean bean) {
        tvZanNum.setText(String.valueOf(bean.getData().getList().getLikecount()));
        // In GSYVideoPlayer, the true flag asks the player to cache while playing. The URL and the
        // title both come from the same list entry.
        videoPlayer.setUp(bean.getData().getList().getVideo(), true, bean.getData().getList().getTitle());
        bottomProgressbar.setProgress(videoPlayer.getCurrentPositionWhenPlaying());
        // This test checks islike against 0 while onZanSuccess checks it against 1, so both show
        // the same icon only while islike is 0 or 1.
        if (bean.getData().getList().getIslike() == 0) {
            imgZan.setBackgroundResource(R.drawable.zan_w_false);
        } else {
            imgZan.setBackgroundResource(R.drawable.zan_true);
        }
    }
}
