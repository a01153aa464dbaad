/*
 * Shows one information article. The article id from the launching intent drives a detail request
 * to the presenter. When the reply arrives, the screen shows the view and like counts, sets the
 * like icon and loads the HTML body into an X5 web view. Tapping the like button sends the same id
 * to the presenter, and its reply updates the icon and the count. An expired login sends the user
 * to the login screen, while any other failure shows a toast and closes the screen.
 */
package com.cn.lordavo.ui.education.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.ui.education.bean.EducationInfoTextDetailsBean;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.WebViewHtmlUtils;
import com.cn.lordavo.view.X5WebView;
import com.tencent.smtt.sdk.WebSettings;

public class IEducationInformationDetailsActivity extends IBaseActivity<IEducationInformationDetailsView, IEducationInformationDetailsPresenter> implements IEducationInformationDetailsView {
    @BindView(R.id.webView)
    X5WebView webView;
    Bundle bundle;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_viewcount)
    TextView tvViewcount;
    @BindView(R.id.img_islike)
    ImageView imgIslike;
    @BindView(R.id.tv_likecount)
    TextView tvLikecount;
    /**
     * Article id read from the intent extras. The like request reuses it.
     */
    int id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_education_info_details;
    }

    @Override
    protected IEducationInformationDetailsPresenter createPresenter() {
        return new IEducationInformationDetailsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("资讯详情");
        bundle = getIntent().getExtras();
        // getExtras must not be null here, or this line throws. A missing "id" key reads as 0.
        id = bundle.getInt("id");
        // The request is asynchronous, and content is only loaded in onInfoDetailsSuccess, so the
        // web settings below are in place before any HTML arrives.
        mPresenter.onInfoDetailsData(id);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setSupportZoom(false);  //不支持缩放
        webSettings.setBuiltInZoomControls(false); //不使用内置的缩放控件
        webSettings.setDisplayZoomControls(false); //不显示原生缩放按钮
        // Posts event code 2001 on the shared RxBus for whatever subscribes to it.
        RxBus.getDefault().post(new RxBusBean(2001, 2001));
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before the views were bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's own page history. Only when there is nothing to go back
        // to does the key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Every failure except an expired login ends the screen, including a failed like request.
     */
    @Override
    public void onError(String message) {
        RxToast.error(message);
        finish();
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onInfoDetailsSuccess(EducationInfoTextDetailsBean bean) {
        ll_layout.setVisibility(View.VISIBLE);
        // Assumes getData().getList() is present. The presenter only calls this method when status
        // is 1.
        tvLikecount.setText(String.valueOf(bean.getData().getList().getLikecount()));
        tvViewcount.setText(String.valueOf(bean.getData().getList().getViewcount()));
        if (bean.getData().getList().getIslike() == 1) {
            imgIslike.setImageResource(R.drawable.zan_true);
        } else {
            imgIslike.setImageResource(R.drawable.zan_false);
        }
        // Null or empty content leaves the web view blank, while the counts and icon are still
        // shown.
        if (!TextUtils.isEmpty(bean.getData().getList().getContent())) {
            String htmlData = WebViewHtmlUtils.getHtmlData(bean.getData().getList().getContent());
            // The base URL is null, so any relative links in the content have no page to resolve
            // against.
            webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.ll_btn_zan)
    public void onViewClicked() {
        // There is no login check here. An invalid token comes back as status -1 and is handled by
        // onReLoggedIn.
        mPresenter.onZanData(id);
    }

    @Override
    public void onZanSuccess(ZanBean bean) {
        // An islike value of 1 shows the filled icon. Any other value shows the empty one.
        if (bean.getData().getList().getIslike() == 1) {
            imgIslike.setImageResource(R.drawable.zan_true);
        } else {
            imgIslike.setImageResource(R.drawable.zan_false);
        }
        tvLikecount.setText(String.valueOf(bean.getData().getList().getLikecount()));
    }
}
