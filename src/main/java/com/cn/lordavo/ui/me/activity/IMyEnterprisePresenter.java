/*
 * Requests the signed-in user's company information and passes it to an attached
 * IMyEnterpriseView. The request sends the stored openid and token, using an empty string when
 * either is missing. The reply is handled in the same ret/status pattern as the profile presenter.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.MyEnterpriseBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class IMyEnterprisePresenter extends BasePresenter<IMyEnterpriseView> {
    public void onMyEnterpriseData() {
        GetRequest<MyEnterpriseBean> request = OkGo.get(ProjectConfig.getBaseUrl());
        request.params("service", "App.Person.GetMyCompanyInfo");
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "");
        request.execute(new CacheCallBack<MyEnterpriseBean>() {
            @Override
            public void onSuccess(Response<MyEnterpriseBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("企业信息:" + response.body());
                if (!isViewAttached()) return;
                // ret 200 with status 1 delivers the bean, status -1 triggers re-login with the
                // data message, and any other status shows that message. A ret other than 200
                // shows the top-level msg.
                if (response.body().getRet() == 200) {
                    if (response.body().getData().getStatus() == 1) {
                        getView().onMyEnterpriseSuccess(response.body());
                    } else if (response.body().getData().getStatus() == -1) {
                        getView().onReLoggedIn(response.body().getData().getMessage());
                    } else
                        getView().onError(response.body().getData().getMessage());
                } else
                    getView().onError(response.body().getMsg());
            }
        });
    }


}
