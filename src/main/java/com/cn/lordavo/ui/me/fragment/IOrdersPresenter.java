/*
 * Sends the order-screen requests to the backend and routes each reply to the attached
 * IOrdersView. Every method builds a GET to the base URL. Its "service" parameter names the
 * backend action, and it adds the user's openid and token from LoginHelper, then hands the parsed
 * body to a CacheCallBack. Most replies are sorted the same way: ret 200 with data status 1 goes
 * to the method's own success callback, status -1 goes to onReLoggedIn, and any other status or
 * ret goes to onError. The payment request skips that sorting and passes its raw string body
 * straight to the view.
 */
package com.cn.lordavo.ui.me.fragment;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.OrderListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Holds no fields of its own; the view comes from BasePresenter. Each reply checks isViewAttached
 * before using it, because replies arrive asynchronously and the view may have gone by then.
 */
public class IOrdersPresenter extends BasePresenter<IOrdersView> {

    //订单列表
    public void onOrderListData(int type, int offset, int limit) {
        // TextUtils.isEmpty is true for null as well as "", so a missing openid or token is sent
        // as an empty value. type, offset and limit are sent unchanged, so any paging arithmetic
        // is the caller's job.
        OkGo.<OrderListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyOrderList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("type", type)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<OrderListBean>() {
                    @Override
                    public void onSuccess(Response<OrderListBean> response) {
                        // super.onSuccess runs first so CacheCallBack's own handling happens
                        // before the view is notified.
                        super.onSuccess(response);
                        // Logs the whole body before the attachment check, so replies are logged
                        // even when no view is attached.
                        LoggerUtils.d("列表:" + response.body());
                        // Skip every view call if the view detached while the request was in
                        // flight.
                        if (isViewAttached()) {
                            // ret is the outer result; only 200 leads to reading the data block,
                            // otherwise the top-level msg is shown.
                            if (response.body().getRet() == 200) {
                                // Example: ret 200 with status 1 calls onOrderListSuccess, status
                                // -1 calls onReLoggedIn, and status 0 calls onError with the data
                                // message.
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    getView().onOrderListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //需要重新登录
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

    //订单取消
    public void onOrderCancelData(int orderid, String canceltype) {
        // canceltype goes out under the parameter name closereason, next to the orderid of the
        // order to cancel.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.CancelOrder")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("orderid", orderid)
                .params("closereason", canceltype)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("刪除:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    // Same ret/status sorting as the order list; only the success
                                    // target differs.
                                    getView().onOrderCancelSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //需要重新登录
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

    //订单支付
    public void onOrderPayData(int orderid, String paytype) {
        // The reply is typed as String, so no bean parsing happens; paytype goes out as the type
        // parameter.
        OkGo.<String>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.PayOrder")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("orderid", orderid)
                .params("type", paytype)
                .execute(new CacheCallBack<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付:" + response.body());
                        if (isViewAttached()) {
                            // The raw body is forwarded whatever it holds. ret and status are not
                            // checked here, so error and re-login replies reach the view through
                            // this same call.
                            getView().onOrderPaySuccess(response.body());
                        }
                    }
                });
    }

    //撤销维权
    public void onCancelAfterBuyData(int orderid) {
        // Only orderid is sent besides the credentials; reply sorting matches the order list.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.CancelApplyServiceAfterBuy")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("orderid", orderid)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("撤销维权:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    getView().onCancelAfterBuySuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //需要重新登录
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

    //确认收货
    public void onConfirmReceiveData(int orderid) {
        // Only orderid is sent besides the credentials; a status-1 reply goes to
        // onConfirmReceiveSuccess.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.ConfirmReceive")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("orderid", orderid)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("收货:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    getView().onConfirmReceiveSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //需要重新登录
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

    //微信支付验证
    public void onWXCheckData(String sn) {
        // This callback, unlike the others, is built with the view's context and true. getView()
        // is called while the request is being built, so a view must be attached when this method
        // is called, not only when the reply returns. sn is sent as ordersn.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.QueryWechatOrder")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("ordersn", sn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("微信验证:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    // Both payment checks report success through the same
                                    // onPayCheckSuccess, so the callback alone does not tell the
                                    // view which check replied.
                                    getView().onPayCheckSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //需要重新登录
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

    //支付宝支付验证
    public void onZfbCheckData(String sn) {
        // Mirrors onWXCheckData but queries the Alipay service, with the same need for an attached
        // view at call time.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.QueryAlipayOrder")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("ordersn", sn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付阿验证:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    getView().onPayCheckSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //需要重新登录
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
