/*
 * Fetches agreement pages and the about-us page from one base URL, choosing the server call
 * through the service parameter and sending openid and token, or empty strings when they are
 * unset. Both requests share a callback that parses the reply into AgreementBean. While the view
 * is attached, the callback routes the reply by ret and then by data.status to onAgreementSuccess,
 * onReLoggedIn or onError.
 */
package com.cn.lordavo.ui.login;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.login.bean.AgreementBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 协议与关于我们
 */
public class IAgreementPresenter extends BasePresenter<IAgreementView> {

    /**
     * type: 1 注册协议, 2 隐私政策, 3 用户协议 (the sign extra of IAgreementActivity)
     */
    public void onAgreementData(int type) {
        OkGo.<AgreementBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.GetAgreement")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("type", type)
                .execute(callBack());
    }

    //关于我们
    public void onAboutUsData() {
        // About-us sends no type and reuses onAgreementSuccess, so the screen shows its title and
        // body the same way.
        OkGo.<AgreementBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.AboutUs")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(callBack());
    }

    private CacheCallBack<AgreementBean> callBack() {
        // Built with the no-argument constructor, so no progress dialog appears. Network and parse
        // failures reach only CacheCallBack.onError, which logs them and never tells the view.
        return new CacheCallBack<AgreementBean>() {
            @Override
            public void onSuccess(Response<AgreementBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("协议:" + response.body());
                // When isViewAttached reports false, the reply is dropped after logging.
                if (isViewAttached()) {
                    // A ret other than 200 shows the top-level msg; only ret 200 looks at
                    // data.status.
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onAgreementSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
                            getView().onError(response.body().getData().getMessage());
                        }
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        };
    }
}
