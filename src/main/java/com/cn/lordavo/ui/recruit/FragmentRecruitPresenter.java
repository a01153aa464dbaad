/*
 * Fetches the three recruitment filter lists for FragmentRecruit's dropdowns. Each one is a GET to
 * the configured base URL that names a service and sends the stored openid and token. Each
 * callback acts only while a view is attached and routes by the response. A ret of 200 with data
 * status 1 goes to the matching on...Success method, status -1 goes to onReLoggedIn, and any other
 * status goes to onError with the data message. A ret other than 200 goes to onError with the
 * top-level msg.
 */
package com.cn.lordavo.ui.recruit;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.PostListBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * The view is reached only through BasePresenter's isViewAttached and getView.
 */
public class FragmentRecruitPresenter extends BasePresenter<FragmentRecruitView> {

    //岗位列表
    public void onPostListData() {
        // The service parameter picks the server endpoint. openid and token are sent as empty
        // strings when LoginHelper has none, so the request is still made for logged-out users.
        OkGo.<PostListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetJobPostList")//服务
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .execute(new CacheCallBack<PostListBean>() {
                    @Override
                    public void onSuccess(Response<PostListBean> response) {
                        // CacheCallBack's own onSuccess runs before any routing below.
                        super.onSuccess(response);
                        LoggerUtils.d("岗位列表:" + response.body());
                        // Checked first, so a response that arrives after the view detaches is
                        // only logged and not delivered.
                        if (isViewAttached()) {
                            // ret is the outer result code; data.status is the result inside it,
                            // and -1 there is routed to re-login instead of a plain error.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onPostListSuccess(response.body());
                                } else {
                                    if (response.body().getData().getStatus() == -1) {
                                        getView().onReLoggedIn(response.body().getData().getMessage());
                                    } else {
                                        getView().onError(response.body().getData().getMessage());
                                    }
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    //年限
    public void onYearsListData() {
        // Same request shape and status routing as onPostListData, for the years list, delivered
        // to onYearsListSuccess.
        OkGo.<YearsListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetYearsList")//服务
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .execute(new CacheCallBack<YearsListBean>() {
                    @Override
                    public void onSuccess(Response<YearsListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("年限列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onYearsListSuccess(response.body());
                                } else {
                                    if (response.body().getData().getStatus() == -1) {
                                        getView().onReLoggedIn(response.body().getData().getMessage());
                                    } else {
                                        getView().onError(response.body().getData().getMessage());
                                    }
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    //学历
    public void onEducationListtData() {
        // Same again for the education list, delivered to onEducationListSuccess.
        OkGo.<EducationDataListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetEducationList")//服务
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .execute(new CacheCallBack<EducationDataListBean>() {
                    @Override
                    public void onSuccess(Response<EducationDataListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("学历列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onEducationListSuccess(response.body());
                                } else {
                                    if (response.body().getData().getStatus() == -1) {
                                        getView().onReLoggedIn(response.body().getData().getMessage());
                                    } else {
                                        getView().onError(response.body().getData().getMessage());
                                    }
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
