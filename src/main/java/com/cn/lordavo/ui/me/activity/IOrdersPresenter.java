/*
 * Sends each order action as an HTTP GET to the single base URL from ProjectConfig and chooses the
 * backend operation with the "service" parameter. Every request carries openid and token from
 * LoginHelper plus an order id or order number. Responses arrive asynchronously in a CacheCallBack
 * and are passed to the IOrdersView only if a view is still attached. Except for payment, a reply
 * is sorted the same way: ret 200 with data status 1 goes to the action's success callback, status
 * -1 goes to onReLoggedIn, any other status goes to onError with data's message, and a ret other
 * than 200 goes to onError with the top-level msg.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.mall.bean.OrderDetailsBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Relies on BasePresenter for isViewAttached and getView, so results reach only the IOrdersView
 * currently attached.
 */
public class IOrdersPresenter extends BasePresenter<IOrdersView> {

    /**
     * 订单详情 信息加载
     */
    public void onOrderDetailsData(int orderID) {
        // The body of the reply is parsed as OrderDetailsBean, and on full success the whole bean
        // is handed to the view.
        OkGo.<OrderDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetOrderDetail")  // 接口
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("orderid", orderID)
                .execute(new CacheCallBack<OrderDetailsBean>() {
                    @Override
                    public void onSuccess(Response<OrderDetailsBean> response) {
                        // super.onSuccess runs first, so whatever CacheCallBack does on success
                        // happens even when no view is attached.
                        super.onSuccess(response);
                        LoggerUtils.d("订单详情:" + response.body());
                        // The reply can come back after the screen has gone. Without this check,
                        // getView() could be used after the view has detached.
                        if (isViewAttached()) {
                            // Two levels are checked. For example, ret 200 with status -1 shows
                            // the re-login prompt with data's message, while ret 500 shows msg and
                            // never looks at data.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onOrderDetailsSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //未登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {    //失败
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
     * 取消订单
     */
    public void onOrderCancelData(int orderID, String closereason) {
        // Cancelling adds closereason to the common parameters and reports status 1 through
        // onOrderCancelSuccess.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.CancelOrder")  // 接口
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("orderid", orderID)
                .params("closereason", closereason)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("删除:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onOrderCancelSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //未登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {    //失败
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
     * 订单支付
     */
    public void onOrderPayData(int orderID, String paytype) {
        // The reply is kept as a raw String and never parsed or checked for ret or status here, so
        // the view has to interpret it.
        OkGo.<String>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.PayOrder")  // 接口
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("orderid", orderID)
                .params("type", paytype)
                .execute(new CacheCallBack<String>() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付:" + response.body());
                        if (isViewAttached()) {
                            // Every successful HTTP reply, even one that reports a failure in its
                            // body, reaches onOrderPaySuccess.
                            getView().onOrderPaySuccess(response.body());
                        }
                    }
                });
    }

    /**
     * 撤销维权
     */
    public void onCancelAfterBuyData(int orderID) {
        // Withdraws the order's after-sale request, sending only the order id, and reports status
        // 1 through onCancelAfterBuySuccess.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.CancelApplyServiceAfterBuy")  // 接口
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("orderid", orderID)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("撤销维权:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onCancelAfterBuySuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //未登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {    //失败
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
     * 确认收货
     */
    public void onConfirmReceiveData(int orderID) {
        // Confirms receipt of the order and reports status 1 through onConfirmReceiveSuccess.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.ConfirmReceive")  // 接口
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("orderid", orderID)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("收货:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onConfirmReceiveSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //未登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {    //失败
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
     * 微信检查数据
     */
    public void onWXCheckData(String ordersn) {
        // This check is keyed by order number (ordersn) instead of the numeric order id used
        // above.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.QueryWechatOrder")  // 接口
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("ordersn", ordersn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("微信验证:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // The WeChat and Alipay checks both end in onPayCheckSuccess,
                                    // so that callback alone does not tell which payment channel
                                    // was confirmed.
                                    getView().onPayCheckSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //未登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {    //失败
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
     * 支付宝检查数据
     */
    public void onZfbCheckData(String ordersn) {
        // Same as onWXCheckData except for the service name, with the same need for an attached
        // view when it is called.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.QueryAlipayOrder")  // 接口
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("ordersn", ordersn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付阿验证:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onPayCheckSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //未登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {    //失败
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
