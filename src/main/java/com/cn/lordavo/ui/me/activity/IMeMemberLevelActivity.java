/*
 * Shows the member-level page as HTML in an X5WebView. initView sets the title and asks
 * IMeMemberLevelPresenter for the data without passing any arguments. onUserInfoSuccess wraps the
 * returned content with WebViewHtmlUtils and loads it. Errors are shown as toasts, a re-login
 * reply also opens the login screen, and resume, pause and destroy are forwarded to the web view.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.me.bean.MeMemberLevelBean;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.WebViewHtmlUtils;
import com.cn.lordavo.view.X5WebView;

//会员等级
public class IMeMemberLevelActivity extends IBaseActivity<IMeMemberLevelView, IMeMemberLevelPresenter> implements IMeMemberLevelView {

    @BindView(R.id.webView)
    X5WebView webView;

    @Override
    protected IMeMemberLevelPresenter createPresenter() {
        return new IMeMemberLevelPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("会员等级");
        mPresenter.onUserInfoData();
    }

    @Override
    public void onUserInfoSuccess(MeMemberLevelBean bean) {
        String htmlData = WebViewHtmlUtils.getHtmlData(bean.getData().getList().getContent());
        // The content is wrapped before loading, and the "" prefix turns a null result into the
        // text "null" instead of failing.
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
        // Destroying the web view before super.onDestroy releases it while the activity is still
        // intact; the null check covers a view that was never bound.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
