/*
 * Fetches and acts on a single order by sending GET requests to one base URL, where a "service"
 * parameter selects the operation: load details, continue payment, cancel, or check a WeChat or
 * Alipay payment. Each request carries the logged-in openid and token and delivers its result to
 * the attached IPayDetailsView. Wrapped replies are sorted the same way everywhere: ret 200 with
 * status 1 is success, status -1 asks the user to log in again, and anything else shows an error
 * message.
 */
package com.cn.lordavo.ui.mall.activity;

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
 * Holds no state of its own; the view comes from BasePresenter and every callback checks that it
 * is still attached.
 */
public class IPayDetailsPresenter extends BasePresenter<IPayDetailsView> {

    public void onOrderDetailsData(String orderid)   {
        // TextUtils.isEmpty covers both null and empty, so a missing openid or token is sent as an
        // empty value rather than left out; the same pattern repeats in every request below.
        OkGo.<OrderDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.HomePage.GetOrderDetail")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("orderid",orderid)
                .execute(new CacheCallBack<OrderDetailsBean>() {
                    @Override
                    public void onSuccess(Response<OrderDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("订单详情:"+response.body());
                        // The reply can arrive after the view has been detached, in which case it
                        // is dropped.
                        if (isViewAttached()){
                            // ret is checked before data is read; when it is not 200, the
                            // top-level msg is shown, and data's own message is used only for
                            // statuses other than 1.
                            if (response.body().getRet() == 200){
                                // For example, ret 200 with status 0 goes to onError with data's
                                // message, while ret 500 goes to onError with msg without touching
                                // data.
                                if(response.body().getData().getStatus() == 1){
                                    getView().onOrderDetailsSuccess(response.body());
                                }else  if(response.body().getData().getStatus() == -1){//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else{
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 订单的继续支付
     *
     * */
    public void onOrderPayData(String orderid,String paytype)   {
        // Continues payment of an existing order with the chosen type; the body is handed over as
        // raw text with no ret or status check, so the view must interpret it, failures included.
        OkGo.<String>get(ProjectConfig.getBaseUrl())
                .params("service","App.HomePage.PayOrder")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("orderid",orderid)
                .params("type",paytype)
                .execute(new CacheCallBack<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付:"+response.body());
                        if (isViewAttached()){
                            // No status -1 or error branch runs here, so an expired login reaches
                            // the view only inside the raw text.
                            getView().onOrderPaySuccess(response.body());
                        }
                    }
                });
    }

    /**
     * Cancels the order with the reason passed in; the success case hands the MessAgeBean to
     * onOrderCancelSuccess.
     */
    public void onOrderCancelData(String orderid,String closereason)   {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Person.CancelOrder")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("orderid",orderid)
                .params("closereason",closereason)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("刪除:"+response.body());
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){
                                if(response.body().getData().getStatus() == 1){
                                    getView().onOrderCancelSuccess(response.body());
                                }else  if(response.body().getData().getStatus() == -1){//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else{
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * apk校验微信支付
     * @param OrderSn
     *
     * */
    public void  onWXCheckData(String OrderSn){
        // Queries the WeChat payment for the order number, keyed by ordersn rather than orderid.
        // getView() is evaluated while the request is built, so a view must be attached when this
        // is called; its context and true go to CacheCallBack's other constructor.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.User.QueryWechatOrder")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("ordersn",OrderSn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("微信验证:"+response.body());
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){
                                if(response.body().getData().getStatus() == 1){
                                    getView().onPayCheckSuccess(response.body());
                                }else  if(response.body().getData().getStatus() == -1){//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else{
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //   支付宝校验
    public void  onZfbCheckData(String OrderSn){
        // Same flow as the WeChat check, against the Alipay query service; both report success
        // through onPayCheckSuccess, so the view cannot tell them apart by callback.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.User.QueryAlipayOrder")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("ordersn",OrderSn)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付阿验证:"+response.body());
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){
                                if(response.body().getData().getStatus() == 1){
                                    getView().onPayCheckSuccess(response.body());
                                }else  if(response.body().getData().getStatus() == -1){//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else{
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
