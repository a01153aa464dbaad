/*
 * Shows one server-provided page in a web view. initView asks the presenter for the page type
 * taken from the sign extra, and the presenter calls back with success, re-login or error. On
 * success the title bar gets the returned title, and the HTML body, wrapped by WebViewHtmlUtils,
 * is loaded into the X5WebView. The web view's resume, pause and destroy follow the activity's
 * lifecycle.
 */
package com.cn.lordavo.ui.login;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.login.bean.AgreementBean;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.WebViewHtmlUtils;
import com.cn.lordavo.view.X5WebView;

/**
 * 协议页: extra sign 1 注册协议, 2 隐私政策, 3 用户协议; the server gives the title and HTML body.
 */
public class IAgreementActivity extends IBaseActivity<IAgreementView, IAgreementPresenter> implements IAgreementView {

    @BindView(R.id.webView)
    X5WebView webView;

    @Override
    protected IAgreementPresenter createPresenter() {
        return new IAgreementPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title stays blank until onAgreementSuccess sets it from the reply.
        setTitleBar("");
        // A missing sign extra falls back to 1.
        mPresenter.onAgreementData(getIntent().getIntExtra("sign", 1));
    }

    @Override
    public void onAgreementSuccess(AgreementBean bean) {
        // This is reached only when ret is 200 and data.status is 1, and it assumes data.list is
        // present.
        top_title.setText(bean.getData().getList().getTitle());
        String htmlData = WebViewHtmlUtils.getHtmlData(bean.getData().getList().getContent());
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        // The message is shown first, then LoginHelper sends the user back to login.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy; the null check skips destroy when no
        // view was bound.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
