/*
 * Shows the detail page of one notice. initView reads the notice id from the launching intent,
 * sets up the web view and asks the presenter for that notice along with the stored login openid
 * and token. The presenter answers by calling one of the INoticesView methods. A good answer fills
 * the title, the thumbnail and the HTML body, and a failure shows a toast. Lifecycle events are
 * passed on to the web view, and the back key steps back through its history before the screen
 * closes.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.mall.bean.NotDetailsBean;
import com.cn.lordavo.ui.mall.bean.NotListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.WebViewHtmlUtils;
import com.cn.lordavo.view.X5WebView;
import com.tencent.smtt.sdk.WebSettings;

import java.util.HashMap;

public class INoticesDetailsActivity extends IBaseActivity<INoticesView, INoticesPresenter> implements INoticesView {

    /**
     * Holds the launching intent's extras, read once in initView.
     */
    Bundle bundle;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.webView)
    X5WebView webView;

    /**
     * Taken from the "id" extra; Bundle.getInt gives 0 if the key is absent, and that 0 would
     * still be sent as the noticeid.
     */
    int noticeid;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_not_details;
    }

    @Override
    protected INoticesPresenter createPresenter() {
        return new INoticesPresenter();
    }

    /**
     * 重新登录
     */
    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * 错误信息
     */
    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Left empty because this screen only requests a notice's detail, never the list.
     */
    @Override
    public void onNotListSuccess(NotListBean bean) {

    }

    @Override
    public void onNotDetailsSuccess(NotDetailsBean bean) {

        // Title, thumbnail and body all come from data.list of the response. The body is wrapped
        // by WebViewHtmlUtils and loaded with no base URL and no history URL.
        tvTitle.setText(bean.getData().getList().getTitle());
        GlideUtil.ImageLoad(getMe(), bean.getData().getList().getThumb(), img);
        String htmlData = WebViewHtmlUtils.getHtmlData(bean.getData().getList().getDetail());
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("公告详情");
        // Assumes the intent carries extras; getExtras() on an intent without any would leave
        // bundle null.
        bundle = getIntent().getExtras();
        noticeid = bundle.getInt("id");
        // JavaScript is on and every zoom control is off before the notice body is loaded into the
        // page.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        HashMap<String, Object> map = new HashMap<>();
        // An empty string stands in for a missing openid or token, because the presenter calls
        // toString() on every map value and needs each key present and non-null.
        map.put("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid());
        map.put("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        map.put("noticeid", noticeid);
        // The request is asynchronous, so the views are filled later in onNotDetailsSuccess or a
        // toast appears through onError or onReLoggedIn.
        mPresenter.onNotDetailsData(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is turned on again each time the screen returns to the foreground.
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
        // The web view is destroyed before the base class tears the activity down.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Back first pops the web view's page history; the activity handles the key itself only
        // when there is no page to go back to.
        if (key == KeyEvent.KEYCODE_BACK) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(key, event);
            }
        }
        return super.onKeyDown(key, event);
    }
}
