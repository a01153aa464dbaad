/*
 * Sends the two requests behind the company screen as GET calls to the configured base URL, with
 * the logged-in openid and token: the company profile, and one page of job posts. Both callbacks
 * dispatch the same way. Nothing happens if the view has detached. A ret of 200 with data status 1
 * goes to the success method, status -1 to onReLoggedIn, and any other status to onError with the
 * data message. Any other ret goes to onError with the top-level msg.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.recruit.bean.EnterpriseInfoBean;
import com.cn.lordavo.ui.recruit.bean.EnterpriseInfoListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class IEnterpriseInfoListPresenter extends BasePresenter<IEnterpriseInfoListView> {
    public void ononEnterpriseInfoData(String company_id) {
        OkGo.<EnterpriseInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetCompanyInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("company_id", company_id)
                .execute(new CacheCallBack<EnterpriseInfoBean>() {
                    @Override
                    public void onSuccess(Response<EnterpriseInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("岗位列表:" + response.body());
                        // Skipping a detached view keeps results from calling back into a screen
                        // that is gone.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onEnterpriseInfoSuccess(response.body());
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

    public void ononEnterpriseInfoListData(HashMap<String, Object> map) {
        OkGo.<EnterpriseInfoListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetCoAllRecruitPost")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", map.get("offset").toString())
                .params("limit", map.get("limit").toString())
                .params("company_id", map.get("company_id").toString())
                .execute(new CacheCallBack<EnterpriseInfoListBean>() {
                    @Override
                    public void onSuccess(Response<EnterpriseInfoListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("找工作列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // The whole body is passed on, so the view can read the next
                                    // offset from it.
                                    getView().onEnterpriseInfoListSuccess(response.body());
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
