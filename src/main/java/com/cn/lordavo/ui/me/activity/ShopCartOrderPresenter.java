/*
 * Wraps each checkout backend call in a presenter method that sends an asynchronous OkGo GET to
 * the one base URL, choosing the operation with a "service" parameter and attaching the logged-in
 * openid and token. Every response goes through the same two-level check: the outer ret code must
 * be 200, then the inner data status picks success (1), re-login (-1) or an error message. The
 * outcome goes to the matching ShopCartOrderView callback. The presenter keeps no fields of its
 * own, so its methods can be called in any order, and replies to separate requests may come back
 * in any order.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.mall.bean.AgentListBean;
import com.cn.lordavo.ui.mall.bean.CommodityCouponBean;
import com.cn.lordavo.ui.mall.bean.DefaultAddressBean;
import com.cn.lordavo.ui.mall.bean.FreightBean;
import com.cn.lordavo.ui.mall.bean.IntegralBean;
import com.cn.lordavo.ui.mall.bean.InvoiceBean;
import com.cn.lordavo.ui.mall.bean.SubOrderInfoBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * Each public method fires one request and returns at once; results reach the view only through
 * the callbacks, never as a return value.
 */
public class ShopCartOrderPresenter extends BasePresenter<ShopCartOrderView> {

    /*
     * 获取代理商
     */
    public void onAgentListData(){
        // TextUtils.isEmpty treats null and "" alike, so a missing openid or token is sent as an
        // empty string rather than left out. The server therefore sees both keys on every call
        // made by this class.
        OkGo.<AgentListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Buyer.getAgentList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .execute(new CacheCallBack<AgentListBean>() {
                    @Override
                    public void onSuccess(Response<AgentListBean> response) {
                        // The CacheCallBack handler runs before any check below, so it runs even
                        // when no view is attached or the server reports a failure.
                        super.onSuccess(response);
                        // The body is logged before the attachment check, so it reaches the log
                        // even when the result is then dropped.
                        LoggerUtils.d("代理商列表:" + response.body());
                        // Results that arrive while isViewAttached() is false are discarded with
                        // no callback at all, so the view receives neither a success nor an error
                        // for that request.
                        if (isViewAttached())
                        {
                            // ret is the outer envelope code and only 200 lets the inner data be
                            // read; for example, ret 500 goes straight to onError with the
                            // top-level msg, and data status is never looked at.
                            if (response.body().getRet() == 200)
                            {
                                // Inner status 1 hands the whole bean to the view, which pulls out
                                // the fields it needs.
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onAgentListSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    // Status -1 sends the server's message to onReLoggedIn instead
                                    // of onError, so this case takes a separate path from ordinary
                                    // failures.
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    // Any other status with ret 200, such as 0, ends here with the
                                    // inner data message rather than the envelope msg.
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                // Envelope-level failure reads getMsg() from the bean itself, not
                                // from getData().
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /*
     * 获取商品可使用的优惠券
     */
    public void onCommodityCouponData(String goodsid,int addressid){
        // The coupon query is scoped by goodsid and addressid; addressid is an int and is sent as
        // its decimal text.
        OkGo.<CommodityCouponBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetMyCoupon")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("goodsid",goodsid)
                .params("addressid",addressid)
                .execute(new CacheCallBack<CommodityCouponBean>() {
                    @Override
                    public void onSuccess(Response<CommodityCouponBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("优惠券:" + response.body());
                        if (isViewAttached())
                        {
                            // Same ret-then-status dispatch as the agent list: ret 200 with status
                            // 1 reaches onCommodityCouponSuccess, status -1 reaches onReLoggedIn,
                            // and anything else reaches onError.
                            if (response.body().getRet() == 200)
                            {
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onCommodityCouponSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /*
     * 获取抵扣的积分
     */
    public void onIntegralData(String cartids,int iscart){
        // cartids is forwarded as given and iscart as an int; this method neither splits nor
        // checks the id string.
        OkGo.<IntegralBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetCreditDeduct")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("cartids",cartids)
                .params("iscart",iscart)
                .execute(new CacheCallBack<IntegralBean>() {
                    @Override
                    public void onSuccess(Response<IntegralBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("抵扣的积分:" + response.body());
                        if (isViewAttached())
                        {
                            if (response.body().getRet() == 200)
                            {
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onIntegralSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    /*
     * 获取默认地址
     */
    public void onDefaultAddressData(){
        // Takes no inputs beyond the credentials; the address comes back in DefaultAddressBean
        // through onDefaultAddressSuccess.
        OkGo.<DefaultAddressBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetDefaultAddress")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .execute(new CacheCallBack<DefaultAddressBean>() {
                    @Override
                    public void onSuccess(Response<DefaultAddressBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("默认地址:" + response.body());
                        if (isViewAttached())
                        {
                            if (response.body().getRet() == 200)
                            {
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onDefaultAddressSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /*
     * 获取运费
     */
    public void onFreightData(String goodsprice){
        // The only business input is goodsprice, forwarded unchanged as a string, so formatting
        // such as decimal places is left to the caller.
        OkGo.<FreightBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetFreight")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("goodsprice",goodsprice)
                .execute(new CacheCallBack<FreightBean>() {
                    @Override
                    public void onSuccess(Response<FreightBean> response) {
                        super.onSuccess(response);
                        // Both freight overloads log under the same label, so the log alone does
                        // not show which one ran.
                        LoggerUtils.d("获取运费:" + response.body());
                        if (isViewAttached())
                        {
                            if (response.body().getRet() == 200)
                            {
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onFreightSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /*
     * 获取运费
     */
    public void onFreightData(String goodsprice,int role){
        // Same request as the one-argument overload plus a role value. Both overloads report to
        // onFreightSuccess, so the view cannot tell from the callback which one produced a result.
        OkGo.<FreightBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetFreight")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("goodsprice",goodsprice)
                .params("role",role)
                .execute(new CacheCallBack<FreightBean>() {
                    @Override
                    public void onSuccess(Response<FreightBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取运费:" + response.body());
                        if (isViewAttached())
                        {
                            if (response.body().getRet() == 200)
                            {
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onFreightSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /*
     * 下单
     */
    public void onSubOrderData(Map<String,Object> param, String unused){
        // Every key read below must be present with a non-null value, because get() on a missing
        // key returns null and toString() then throws before any request is sent. Values go out as
        // their toString() text, so an Integer 3 becomes "3" and a Boolean becomes "true" or
        // "false".
        OkGo.<SubOrderInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.SubmitOrderInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("addressid",param.get("addressid").toString())
                .params("goodsid",param.get("goodsid").toString())
                .params("optionid",param.get("optionid").toString())
                .params("total",param.get("total").toString())
                .params("freight",param.get("freight").toString())
                .params("cartids",param.get("cartids").toString())
                .params("iscart",param.get("iscart").toString())
                .params("isinvoice",param.get("isinvoice").toString())
                .params("company",param.get("company").toString())
                .params("identifier",param.get("identifier").toString())
                .params("remark",param.get("remark").toString())
                .params("isusecredit",param.get("isusecredit").toString())
                .params("creditamount",param.get("creditamount").toString())
                .params("is_coupon",param.get("is_coupon").toString())
                .params("coupon",param.get("coupon").toString())
                .execute(new CacheCallBack<SubOrderInfoBean>() {
                    @Override
                    public void onSuccess(Response<SubOrderInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("下单:" + response.body());
                        if (isViewAttached())
                        {
                            if (response.body().getRet() == 200)
                            {
                                // Status 1 passes the SubOrderInfoBean to onSubOrderSuccess; both
                                // submit overloads share this callback.
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onSubOrderSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /*
     * 下单
     */
    public void onSubOrderData(Map<String,Object> param){
        // Sends the same fields as the other submit overload plus role and dailiid, so callers of
        // this form must put seventeen keys in the map. A caller missing any one of them gets an
        // exception instead of a request.
        OkGo.<SubOrderInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.SubmitOrderInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("addressid",param.get("addressid").toString())
                .params("goodsid",param.get("goodsid").toString())
                .params("optionid",param.get("optionid").toString())
                .params("total",param.get("total").toString())
                .params("freight",param.get("freight").toString())
                .params("cartids",param.get("cartids").toString())
                .params("iscart",param.get("iscart").toString())
                .params("isinvoice",param.get("isinvoice").toString())
                .params("company",param.get("company").toString())
                .params("identifier",param.get("identifier").toString())
                .params("remark",param.get("remark").toString())
                .params("isusecredit",param.get("isusecredit").toString())
                .params("creditamount",param.get("creditamount").toString())
                .params("is_coupon",param.get("is_coupon").toString())
                .params("coupon",param.get("coupon").toString())
                .params("role",param.get("role").toString())
                .params("dailiid",param.get("dailiid").toString())
                .execute(new CacheCallBack<SubOrderInfoBean>() {
                    @Override
                    public void onSuccess(Response<SubOrderInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("下单:" + response.body());
                        if (isViewAttached())
                        {
                            if (response.body().getRet() == 200)
                            {
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onSubOrderSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /*
     * 获取发票的价格
     */
    public void onInvoicingPriceData(String goodsprice){
        // Asks for the invoice price from goodsprice, the same single input as the first freight
        // overload but under a different service name.
        OkGo.<InvoiceBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetInvoicingPrice")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("goodsprice",goodsprice)
                .execute(new CacheCallBack<InvoiceBean>() {
                    @Override
                    public void onSuccess(Response<InvoiceBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取发票的价格:" + response.body());
                        if (isViewAttached())
                        {
                            if (response.body().getRet() == 200)
                            {
                                if (response.body().getData().getStatus() == 1)
                                {
                                    getView().onInvoicingPriceSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){//code过期
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else
                                {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else
                            {
                                // As in every handler here, a non-200 envelope reports getMsg().
                                // The view gets one onError for both envelope and business
                                // failures, so it cannot tell them apart from the callback alone.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
