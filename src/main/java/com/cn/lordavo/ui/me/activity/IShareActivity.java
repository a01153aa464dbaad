/*
 * Share screen that shows the reccode text and a QR image and lets the user share a link to two
 * chat targets. On start it asks ISharePresenter for share data. onUserInfoShareSuccess stores the
 * returned ShareBean, fills the views from it, and leaves it for the share buttons to read. The
 * top right button opens a bottom popup whose buttons are wired in getChildView. Activity results
 * are passed on to UMShareAPI so the share flow can complete.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.me.bean.ShareBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.VersionUtils;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @类说明:个人中心分享
 */
public class IShareActivity extends IBaseActivity<IShareView, ISharePresenter> implements IShareView, CommonPopupWindow.ViewInterface {
    @BindView(R.id.top_tv_status_bar)
    TextView topTvStatusBar;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.img_ulr)
    ImageView imgUlr;//二维码
    @BindView(R.id.tv_reccode)
    TextView tvReccode;
    /**
     * Created anew on each showShare call; kept so a tap while it is visible is ignored and so the
     * share buttons can dismiss it.
     */
    private CommonPopupWindow popupWindowShare;
    /**
     * Set only by onUserInfoShareSuccess; the share buttons read their link, title, thumbnail and
     * description from it.
     */
    ShareBean shareBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mPresenter.onUserInfoShareData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share;
    }

    /**
     * Left top button closes the screen; right top button opens the share popup.
     */
    @OnClick({R.id.top_left_view, R.id.top_right_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                showShare();
                break;
        }
    }


    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onUserInfoShareSuccess(ShareBean shareBean) {
        this.shareBean = shareBean;
        tvReccode.setText(shareBean.getData().getList().getReccode());
        //显示二维码图片
        GlideUtil.ImageLoad(this, shareBean.getData().getList().getUlr(), imgUlr);

    }



    @Override
    protected ISharePresenter createPresenter() {
        return new ISharePresenter();
    }

    private void showShare() {
        // Returns early while the popup is visible, so repeated taps do not stack popups.
        if (null != popupWindowShare && popupWindowShare.isShowing()) return;

        // Inflated only to measure its height; the builder inflates its own copy from the layout
        // id, so this instance is never shown.
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_commodity_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);

        // Full width, the measured content height and a background dimmed to half. This activity
        // is the ViewInterface whose getChildView wires the buttons of the builder's copy.
        popupWindowShare = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_commodity_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        // Anchored to the activity's content view at the bottom with no offset.
        popupWindowShare.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    /**
     * 友盟分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }


        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }


        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }


        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI, which needs it to finish a share started by ShareAction
        // once the other app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the share popup layout is handled; any other layout id gets no listeners.
        switch (layoutResId) {
            case R.layout.pw_commodity_share:
                view.findViewById(R.id.tv_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is dismissed first, so it closes even when the app is missing
                        // and only a toast follows.
                        popupWindowShare.dismiss();
                        if (null == shareBean) return;
                        if (VersionUtils.isWxInstall(getMe())) {

                            // Link, title, thumbnail and description all come from wxinfo in the
                            // loaded ShareBean. This block and the one below differ only in the
                            // target platform.
                            UMWeb web = new UMWeb(shareBean.getData().getList().getWxinfo().getUrl());
                            web.setTitle(shareBean.getData().getList().getWxinfo().getTitle());
                            web.setThumb(new UMImage(IShareActivity.this, shareBean.getData().getList().getWxinfo().getImg()));
                            web.setDescription(shareBean.getData().getList().getWxinfo().getSubtitle());
                            new ShareAction(IShareActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                                    .setCallback(shareListener).share();
                        } else {
                            RxToast.error("请安装微信");
                        }
                    }
                });
                view.findViewById(R.id.tv_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowShare.dismiss();
                        if (null == shareBean) return;
                        if (VersionUtils.isWxInstall(getMe())) {
                            UMWeb web = new UMWeb(shareBean.getData().getList().getWxinfo().getUrl());
                            web.setTitle(shareBean.getData().getList().getWxinfo().getTitle());
                            web.setThumb(new UMImage(IShareActivity.this, shareBean.getData().getList().getWxinfo().getImg()));
                            web.setDescription(shareBean.getData().getList().getWxinfo().getSubtitle());
                            // WEIXIN_CIRCLE here versus WEIXIN above; everything else matches.
                            new ShareAction(IShareActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                    .setCallback(shareListener).share();
                        } else {
                            RxToast.error("请安装微信");
                        }
                    }
                });
                break;
        }
    }
}
