/*
 * Shows the about-us text in an X5WebView on the shared web layout. initView sets the title and
 * asks IAgreementPresenter for the about-us data; onAgreementSuccess wraps the returned content
 * with WebViewHtmlUtils and loads it as HTML. Errors are shown as toasts, and a re-login result
 * also sends the user to the login screen. The lifecycle overrides forward resume, pause and
 * destroy to the web view.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.login.IAgreementPresenter;
import com.cn.lordavo.ui.login.IAgreementView;
import com.cn.lordavo.ui.login.bean.AgreementBean;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.WebViewHtmlUtils;
import com.cn.lordavo.view.X5WebView;

/**
 * 关于我们 (App.Setup.AboutUs), opened from the settings screen.
 */
public class IAboutUsActivity extends IBaseActivity<IAgreementView, IAgreementPresenter> implements IAgreementView {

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
        setTitleBar("关于我们");
        mPresenter.onAboutUsData();
    }

    @Override
    public void onAgreementSuccess(AgreementBean bean) {
        String htmlData = WebViewHtmlUtils.getHtmlData(bean.getData().getList().getContent());
        // With null base and history URLs the string loads as a standalone document; the "" prefix
        // turns a null htmlData into the text "null" rather than throwing.
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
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
        // The null check skips destroy when the view was never bound; super.onDestroy runs
        // afterwards, so the web view is released first.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
