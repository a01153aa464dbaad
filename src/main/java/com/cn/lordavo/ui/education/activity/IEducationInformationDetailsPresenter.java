/*
 * Sends the network requests for an information article through OkGo: a detail fetch and a
 * like-status update. Both are GET calls to the project base URL carrying a service name, the
 * stored openid and token, type 0 and the article id. Each reply ends in one of three outcomes for
 * the attached view. Success means ret is 200 and data status is 1. An expired login means status
 * is -1. Anything else is an error that carries the server's message.
 */
package com.cn.lordavo.ui.education.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.ui.education.bean.EducationInfoTextDetailsBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IEducationInformationDetailsPresenter extends BasePresenter<IEducationInformationDetailsView> {

    /**
     * Fetches the details for id. The outcome arrives at onInfoDetailsSuccess, onReLoggedIn or
     * onError on the view.
     */
    public void onInfoDetailsData(int id) {
        // TextUtils.isEmpty also catches null, so a missing openid or token is sent as an empty
        // string rather than left out.
        OkGo.<EducationInfoTextDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Education.GetDetailInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("type", 0)
                .params("id", id)
                .execute(new CacheCallBack<EducationInfoTextDetailsBean>() {
                    @Override
                    public void onSuccess(Response<EducationInfoTextDetailsBean> response) {
                        // Runs the CacheCallBack base handling before anything is passed to the
                        // view.
                        super.onSuccess(response);
                        LoggerUtils.d("获取咨询的详情:" + response.body());
                        // A reply that arrives after the view has detached is logged and otherwise
                        // dropped.
                        if (isViewAttached()) {
                            // ret is checked first. When it is 200 the data block decides the
                            // outcome; any other ret value shows the top-level msg.
                            if (response.body().getRet() == 200) {
                                // For example, ret 200 with status -1 goes to onReLoggedIn with
                                // data.message, while ret 500 goes to onError with msg.
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onInfoDetailsSuccess(response.body());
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
     * Sends a like-status update for id. The parameters match the detail request except for the
     * service name, and the reply is sorted the same way but delivered to onZanSuccess.
     */
    public void onZanData(int id) {
        OkGo.<ZanBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Education.UpdateLikeStatus")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("type", 0)
                .params("id", id)
                .execute(new CacheCallBack<ZanBean>() {
                    @Override
                    public void onSuccess(Response<ZanBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("zan:" + response.body());
                        // The same detached-view guard and ret/status sorting as in the detail
                        // request.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onZanSuccess(response.body());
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
