/*
 * Shows an order's logistics information as HTML in an X5WebView. initView sets the title and asks
 * ILogisticsPresenter for the order whose id comes from the int extra orderid. The success
 * callback wraps the returned content with WebViewHtmlUtils and loads it. Errors are shown as
 * toasts, a re-login reply also opens the login screen, and lifecycle calls are forwarded to the
 * web view.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.me.bean.LogisticsBean;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.WebViewHtmlUtils;
import com.cn.lordavo.view.X5WebView;

//物流信息
public class ILogisticsActivity extends IBaseActivity<ILogisticsView, ILogisticsPresenter> implements ILogisticsView {

    @BindView(R.id.webView)
    X5WebView webView;

    @Override
    protected ILogisticsPresenter createPresenter() {
        return new ILogisticsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("物流信息");
        // getExtras() must not be null, so the starting intent has to carry extras; a missing
        // orderid key reads as 0 and is still sent.
        mPresenter.onMyOrderLogisticsData(getIntent().getExtras().getInt("orderid"));
    }

    @Override
    public void onMyOrderLogisticsSuccess(LogisticsBean bean) {
        String htmlData = WebViewHtmlUtils.getHtmlData(bean.getData().getList().getContent());
        // No base URL is given, so relative links in the content have no origin to resolve
        // against; the "" prefix turns a null result into the text "null".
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
        // The null check skips destroy for an unbound view, and the web view is released before
        // super.onDestroy tears down the activity.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
