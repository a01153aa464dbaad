/*
 * Sends an ID number and a real name to the verification service as a GET request, along with the
 * stored openid and token. The attached IRealNameCertificateView is told about success, a need to
 * log in again, or an error message. Unlike the pet shop presenter, this callback is built with
 * the view's context and a true flag.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 实名认证数据请求层，具体数据处理及数据返回判断结果，交给View层处理
 */
public class IRealNameCertificatePresenter extends BasePresenter<IRealNameCertificateView> {
    /**
     * 实名认证
     */
    public void onRealIDData(String idCard,String realName) {
        // The view's context is read while the request is built, before any isViewAttached check,
        // so this method should be called only while the screen is showing. A null openid or token
        // is sent as "".
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.VerifyID")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("idCard",idCard)
                .params("realName",realName)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("实名认证:" + String.valueOf(response.body()));
                        // If the screen has closed by the time the reply arrives, the result is
                        // dropped.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                // Example: ret 200 with status 1 calls onRealIDSuccess, ret 200
                                // with status -1 calls onReLoggedIn, ret 200 with any other status
                                // calls onError with data's message, and any other ret calls
                                // onError with msg.
                                if (response.body().getData().getStatus() == 1) {
                                    //数据返回成功
                                    getView().onRealIDSuccess(response.body());
                                } else if (response.body().getData().getStatus()==-1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                //返回异常，取出msg
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });

    }

}
