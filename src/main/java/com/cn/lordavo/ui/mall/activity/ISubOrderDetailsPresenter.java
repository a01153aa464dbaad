/*
 * Loads the data an order-confirmation screen needs (coupons, point deduction, default address,
 * freight, invoice price, agent list) and submits the order, each as an asynchronous HTTP GET made
 * with OkGo. Every method sends the same base URL with a "service" parameter naming the server
 * endpoint, plus the session openid and token from LoginHelper. Each response goes through the
 * same two-level check: ret, then data.status. The result is handed to one callback on
 * ISubOrderDetailsView. The presenter keeps no fields of its own, so calls are independent and may
 * be made in any order; results arrive in whatever order the server answers.
 */
package com.cn.lordavo.ui.mall.activity;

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
import com.lzy.okgo.request.GetRequest;

import java.util.Map;

/**
 * Each public method returns as soon as the request is queued. The outcome reaches the screen
 * later through ISubOrderDetailsView callbacks, never as a return value, so callers must not
 * expect data right after a call.
 */
public class ISubOrderDetailsPresenter extends BasePresenter<ISubOrderDetailsView> {

    /**
     * 优惠券
     * @param goodsId
     * @param addressId
     */
    public void onCommodityCouponData(int goodsId, int addressId) {
        // Picks the coupon endpoint through the service parameter. openid and token are replaced
        // by "" when LoginHelper returns null or empty, so both parameters are present on every
        // request even when logged out.
        OkGo.<CommodityCouponBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetMyCoupon")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("goodsid", goodsId)
                .params("addressid", addressId)
                .execute(new CacheCallBack<CommodityCouponBean>() {
                    @Override
                    public void onSuccess(Response<CommodityCouponBean> response) {
                        // Runs the CacheCallBack handling before anything here, so whatever that
                        // base class does with the response happens ahead of the view dispatch.
                        super.onSuccess(response);
                        LoggerUtils.d("优惠券:" + response.body());
                        // The response can arrive after the screen has gone away; when no view is
                        // attached the result is dropped without any callback.
                        if (isViewAttached()) {
                            // ret is checked first, and data.status only when ret is 200. Trace:
                            // ret 200 with status 1 gives onCommodityCouponSuccess; ret 200 with
                            // status -1 gives onReLoggedIn; ret 200 with status 0 gives onError
                            // with data's message; ret 500 gives onError with the top-level msg.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // The whole bean is passed, not just its data part, so the
                                    // view unwraps the fields it needs.
                                    getView().onCommodityCouponSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    // Status -1 is routed to the re-login path instead of the
                                    // generic error path, carrying the server's message.
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // For any ret other than 200, data is never read and the top-level
                                // msg becomes the error text.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 积分
     *
     * @param goodsId
     * @param optionId
     * @param total
     * @param isCart
     */
    public void onIntegralData(int goodsId, int optionId, int total, int isCart) {

        // Asks the point-deduction endpoint how many points can be used for the given goods,
        // option and quantity. isCart is forwarded as the raw int the caller passes, with no
        // checking here.
        OkGo.<IntegralBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetCreditDeduct")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("goodsid", goodsId)
                .params("optionid", optionId)
                .params("total", total)
                .params("iscart", isCart)
                .execute(new CacheCallBack<IntegralBean>() {
                    @Override
                    public void onSuccess(Response<IntegralBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("抵扣的积分:" + response.body());
                        if (isViewAttached()) {
                            // Same two-level dispatch as the coupon request; only status 1 reaches
                            // onIntegralSuccess.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onIntegralSuccess(response.body());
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
     * 默认地址
     */
    public void onDefaultAddressData() {
        // Sends only the session parameters. The server works out the default address from openid
        // and token alone.
        OkGo.<DefaultAddressBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetDefaultAddress")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<DefaultAddressBean>() {
                    @Override
                    public void onSuccess(Response<DefaultAddressBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("默认地址:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                // A ret of 200 is not enough to count as success; data.status must
                                // also be 1 before onDefaultAddressSuccess is called.
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onDefaultAddressSuccess(response.body());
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
     * 获取运费
     *
     * @param goodsPrice
     */
    public void onFreightData(String goodsPrice) {
        // goodsPrice is forwarded as the caller's string with no parsing or formatting here, so
        // the format the server expects must be produced by the caller.
        OkGo.<FreightBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetFreight")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("goodsprice", goodsPrice)
                .execute(new CacheCallBack<FreightBean>() {
                    @Override
                    public void onSuccess(Response<FreightBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取运费:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                // Success goes to onFreightSuccess, the same callback the role
                                // overload below uses.
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onFreightSuccess(response.body());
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
     * 获取运费
     *
     * @param goodsPrice
     */
    public void onFreightData(String goodsPrice,int role) {
        // Same freight request as above with an extra role parameter. Both overloads report
        // through onFreightSuccess, so the view cannot tell from the callback which one produced
        // the result.
        OkGo.<FreightBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetFreight")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("goodsprice", goodsPrice)
                .params("role", role)
                .execute(new CacheCallBack<FreightBean>() {
                    @Override
                    public void onSuccess(Response<FreightBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取运费:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onFreightSuccess(response.body());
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
     * 获取发票的价格
     * @param goodsPrice
     */
    public void onInvoicingPriceData(String goodsPrice){
        // Asks for the invoice price of goodsPrice, which is sent unchanged as a string in the
        // same way as the freight request.
        OkGo.<InvoiceBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetInvoicingPrice")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("goodsprice", goodsPrice)
                .execute(new CacheCallBack<InvoiceBean>() {
                    @Override
                    public void onSuccess(Response<InvoiceBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取发票的价格:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Only status 1 with ret 200 delivers the invoice bean; other
                                    // statuses go to onReLoggedIn or onError as in the other
                                    // handlers.
                                    getView().onInvoicingPriceSuccess(response.body());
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
     * 下单
     *
     * @param map
     * @param cartids
     */
    public void onSubOrderData(Map<String, Object> map, String cartids) {
        // Reads fifteen keys from map and converts each with toString, so an Integer 3 is sent as
        // "3". Every key must be present with a non-null value. If one is missing, a
        // NullPointerException is thrown while the request is being built, before anything is
        // sent.
        OkGo.<SubOrderInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.SubmitOrderInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("addressid", map.get("addressid").toString())
                .params("goodsid", map.get("goodsid").toString())
                .params("optionid", map.get("optionid").toString())
                .params("total", map.get("total").toString())
                .params("freight", map.get("freight").toString())
                .params("cartids", map.get("cartids").toString())
                .params("iscart", map.get("iscart").toString())
                .params("isinvoice", map.get("isinvoice").toString())
                .params("company", map.get("company").toString())
                .params("identifier", map.get("identifier").toString())
                .params("remark", map.get("remark").toString())
                .params("isusecredit", map.get("isusecredit").toString())
                .params("creditamount", map.get("creditamount").toString())
                .params("is_coupon", map.get("is_coupon").toString())
                .params("coupon", map.get("coupon").toString())
                .execute(new CacheCallBack<SubOrderInfoBean>(getView()._getContext(), true) {
                    // Unlike the other requests, this callback is built with
                    // getView()._getContext() and true. These are evaluated when onSubOrderData is
                    // called, so a view must be present at that moment, not only when the response
                    // comes back.
                    @Override
                    public void onSuccess(Response<SubOrderInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("下单:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Order submission only counts as done when ret is 200 and
                                    // data.status is 1; any other combination goes to onReLoggedIn
                                    // or onError, never to onSubOrderSuccess.
                                    getView().onSubOrderSuccess(response.body());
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
     * Sends the same fifteen map keys as the overload above plus role and dailiid, so the map
     * needs all seventeen keys, each non-null. Apart from the extra parameters the request and the
     * result handling are the same.
     */
    public void onSubOrderData(Map<String, Object> map) {
        OkGo.<SubOrderInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.SubmitOrderInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("addressid", map.get("addressid").toString())
                .params("goodsid", map.get("goodsid").toString())
                .params("optionid", map.get("optionid").toString())
                .params("total", map.get("total").toString())
                .params("freight", map.get("freight").toString())
                .params("cartids", map.get("cartids").toString())
                .params("iscart", map.get("iscart").toString())
                .params("isinvoice", map.get("isinvoice").toString())
                .params("company", map.get("company").toString())
                .params("identifier", map.get("identifier").toString())
                .params("remark", map.get("remark").toString())
                .params("isusecredit", map.get("isusecredit").toString())
                .params("creditamount", map.get("creditamount").toString())
                .params("is_coupon", map.get("is_coupon").toString())
                .params("coupon", map.get("coupon").toString())
                .params("role", map.get("role").toString())
                .params("dailiid", map.get("dailiid").toString())
                .execute(new CacheCallBack<SubOrderInfoBean>(getView()._getContext(), true) {
                    // Uses the same context-and-flag callback as the other submit overload, with
                    // the same dispatch to onSubOrderSuccess, onReLoggedIn or onError.
                    @Override
                    public void onSuccess(Response<SubOrderInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("下单:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onSubOrderSuccess(response.body());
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
     * 代理商列表
     */
    public void onAgentListData(){
        // The agent list comes from the App.Buyer service group, not the App.HomePage group used
        // by the other requests. Only session parameters are sent.
        OkGo.<AgentListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Buyer.getAgentList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<AgentListBean>() {
                    @Override
                    public void onSuccess(Response<AgentListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("代理商列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // A successful list reaches onAgentListSuccess. Failures share
                                    // the same onError and onReLoggedIn paths as every other
                                    // request in this presenter.
                                    getView().onAgentListSuccess(response.body());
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
