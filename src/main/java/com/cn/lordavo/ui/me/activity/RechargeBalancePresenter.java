/*
 * Sends three GET requests to the base URL, each naming a backend service in the "service"
 * parameter and carrying the stored openid and token. One request recharges the balance, and the
 * other two query a WeChat or Alipay order by its order number. Every response goes to a
 * CacheCallBack built with the view's context. Results reach the view only if it is still attached
 * at that point. The two order queries branch the same way on the response's ret and data status,
 * so the view sees a success, a re-login prompt or an error message.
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

public class RechargeBalancePresenter extends BasePresenter<RechargeBalanceView> {

    /*充值*/
    public void onBalanceTypeData(Double money, int type) {
        // The response is kept as a raw String and handed to the view unparsed.
        OkGo.<String>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.RechargeBalance")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("money", money)
                .params("type", type)
                .execute(new CacheCallBack<String>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The shared CacheCallBack handling runs first; then the body is logged
                        // and delivered.
                        super.onSuccess(response);
                        LoggerUtils.d("充值:" + response.body());
                        // The response can arrive after the view has detached, so delivery is
                        // skipped in that case.
                        if (isViewAttached()){
                            getView().onBalanceTypeSuccess(response.body());
                        }
                    }
                });
    }

    /*微信订单验证*/
    public void onWXCheckData(String ordersn) {
        // Typed as MessAgeBean, so the callback receives the body already parsed into that bean.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.QueryWechatOrder")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("ordersn", ordersn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("微信验证:" + response.body());
                        if (isViewAttached()){
                            // ret 200 means the request itself succeeded, and data status then
                            // picks the outcome: 1 reports success, -1 sends the data message to
                            // the re-login handler, and any other value goes to onError. Any ret
                            // other than 200 reports the top-level msg.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onWXCheckSuccess(response.body());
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
                });
    }

    /*支付宝验证*/
    public void onZfbCheckData(String ordersn) {
        // Follows the same flow as onWXCheckData but names the Alipay order query service.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.QueryAlipayOrder")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("ordersn", ordersn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付阿验证:" + response.body());
                        if (isViewAttached()){
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Success is reported through the same onWXCheckSuccess
                                    // callback as the WeChat check.
                                    getView().onWXCheckSuccess(response.body());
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
                });
    }
}
