/*
 * Loads and deletes the user's company recruitment posts and loads the received resumes. Each
 * request is a GET carrying a service name plus openid and token from LoginHelper, sent empty when
 * unset. Replies reach the attached MyEnterpriseFragmentView through one shared rule: ret 200 with
 * status 1 goes to the method's success callback, status -1 goes to onReLoggedIn, and anything
 * else goes to onError.
 */
package com.cn.lordavo.ui.me.fragment;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReceivedListBean;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReleaseListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Keeps no fields, so the methods are independent and may be called in any order; isViewAttached
 * guards every reply.
 */
public class MyEnterpriseFragmentPresenter extends BasePresenter<MyEnterpriseFragmentView> {

    //我的发布列表
    public void MyEnterpriseReceivedListData(int offset, int limit) {
        // Fetches one page of the post list from GetMyCoRecruitPostList; offset and limit are sent
        // unchanged, so the caller tracks paging.
        OkGo.<MyEnterpriseReceivedListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyCoRecruitPostList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<MyEnterpriseReceivedListBean>() {
                    @Override
                    public void onSuccess(Response<MyEnterpriseReceivedListBean> response) {
                        super.onSuccess(response);
                        // The body is logged before the attachment check, so it appears even when
                        // no view is attached.
                        LoggerUtils.d("发布列表:" + response.body());
                        if (isViewAttached()) {
                            // Example: ret 200 with status 1 delivers the list, and ret 200 with
                            // status -1 asks for re-login; a ret other than 200 shows the
                            // top-level msg instead of the data message.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    getView().MyEnterpriseReceivedListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) { //需要重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // With a non-200 ret the data block is never read; only the
                                // top-level msg reaches the view.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //删除发布
    public void MyEnterpriseReceivedDeleteData(int id) {
        // id identifies the post to delete. The reply is a MessAgeBean, not an updated list, so
        // refreshing the shown posts is left to the view.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.DeleteMyCoRecruitPost")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id", id)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("删除发布:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    getView().MyEnterpriseReceivedDeleteSuccess(response.body());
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

    //简历列表
    public void MyEnterpriseReleaseListData(int offset, int limit) {
        // Fetches one page of received resumes from GetMyCoReceiveResumeList and delivers it
        // through MyEnterpriseReleaseListSuccess.
        OkGo.<MyEnterpriseReleaseListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyCoReceiveResumeList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<MyEnterpriseReleaseListBean>() {
                    @Override
                    public void onSuccess(Response<MyEnterpriseReleaseListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("发布列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//正常请求
                                    getView().MyEnterpriseReleaseListSuccess(response.body());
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
