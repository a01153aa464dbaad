/*
 * Issues the four GET requests behind the VIP screen: VIP info, order creation, and the WeChat and
 * Alipay order checks. Each request goes to ProjectConfig's base URL with a service name, plus an
 * openid and token from LoginHelper, sent as empty strings when unset. Replies reach the
 * IVipActivityView only while a view is attached. Three of the replies are parsed into beans and
 * sorted by ret and data status. The order reply is passed on as a raw string, because its shape
 * depends on the payment channel.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.VipBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IVipActivityPresenter extends BasePresenter<IVipActivityView> {

    /**
     * On ret 200, status 1 goes to onVipInfoSuccess, -1 goes to onReLoggedIn, and any other status
     * goes to onError with the data message. Any other ret sends the top-level msg to onError.
     */
    public void onVipInfoData() {
        OkGo.<VipBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyVipInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .execute(new CacheCallBack<VipBean>() {
                    @Override
                    public void onSuccess(Response<VipBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("Vip:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onVipInfoSuccess(response.body());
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

    /**
     * payType becomes paytype, vipType becomes vip_type, and money is unboxed to a double. For
     * example, Alipay on the offer plan at 299.0 sends paytype=1, vip_type=1 and money=299.0.
     * getView()._getContext() is read while the request is built, so a view must be attached at
     * call time.
     */
    public void onVipTypeData(int payType,int vipType,Double money) {
        OkGo.<String>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.RechargeVip")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("paytype", payType)
                .params("vip_type", vipType)
                .params("money", money.doubleValue())
                .execute(new CacheCallBack<String>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("充值:" + response.body());
                        if (isViewAttached()) {
                            // No status checks are made here. The view chooses WeChat or Alipay
                            // parsing from the pay type it stored when sending the request.
                            getView().onVIpPayTypeSuccess(response.body());
                        }
                    }
                });
    }


    /**
     * Asks the server to confirm a WeChat order by its ordersn. Routing matches the VIP info
     * request, except that success goes to onPayCheckSuccess.
     */
    public void onWXCheckData(String ordersn) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.QueryWechatOrder")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("ordersn", ordersn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("微信验证:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onPayCheckSuccess(response.body());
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


    /**
     * Alipay counterpart of onWXCheckData. Only the service name and the log text differ.
     */
    public void onZfbCheckData(String ordersn) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.QueryAlipayOrder")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("ordersn", ordersn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付阿验证:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onPayCheckSuccess(response.body());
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
