/*
 * Sends the coupon screen's three network requests through OkGo and turns each reply into one
 * MyCouponView callback. Every request is a GET to the project base URL that names a service and
 * carries the login openid and token, sent as empty strings when absent. The list requests add
 * offset and limit, and the collect request adds the coupon id. Each reply goes through the same
 * decision: ret 200 with data status 1 is success, status -1 asks the view to log in again, and
 * any other status reports the data message. A ret other than 200 reports the top-level msg, and
 * nothing reaches a detached view.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.CouponBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MyCouponPresenter extends BasePresenter<MyCouponView> {
    /**
     * page is sent as the offset and pageNum as the limit; the view supplies the offset that the
     * previous response returned.
     */
    public void onMyCoupon(int page, int pageNum) {
        OkGo.<CouponBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyCouponList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("offset", page)
                .params("limit", pageNum)
                .execute(new CacheCallBack<CouponBean>() {
                    @Override
                    public void onSuccess(Response<CouponBean> response) {
                        // Lets the base callback handle the response first.
                        super.onSuccess(response);
                        LoggerUtils.d("优惠券列表:" + response.body());
                        // Keeps results away from a view that detached while the request was in
                        // flight.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                // Example: ret 200 with status 1 goes to onMyCouponListSuccess;
                                // ret 200 with status -1 goes to onReLoggedIn with the data
                                // message.
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onMyCouponListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // When ret is not 200 the data object is not read; the top-level
                                // msg is shown instead.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    /**
     * Same request shape as onMyCoupon, aimed at the all-coupons service and delivered to
     * onAllCouponListSuccess.
     */
    public void onAllCoupon(int page, int pageNum) {
        OkGo.<CouponBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetAllCouponList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("offset", page)
                .params("limit", pageNum)
                .execute(new CacheCallBack<CouponBean>() {
                    @Override
                    public void onSuccess(Response<CouponBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("优惠券列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAllCouponListSuccess(response.body());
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
     * Collects the coupon with the given id; on success the view receives only a message to show.
     */
    public void onReceiveCoupon(int id) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.CollectCoupon")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("id", id)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("优惠券列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onReceiveCouponSuccess(response.body());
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
