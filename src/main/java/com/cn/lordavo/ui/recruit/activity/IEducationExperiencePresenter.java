/*
 * Sends the education-experience requests of the recruit module and passes each reply to the
 * attached view. Every method issues a GET to the base URL with a service name plus the stored
 * openid and token, sent as empty strings when absent. Each callback checks that the view is still
 * attached, then the top-level ret, then the nested data status. Status 1 goes to that request's
 * success callback, -1 goes to onReLoggedIn, and any other status, or a ret other than 200, goes
 * to onError with the server message.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.EducationExperienceListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class IEducationExperiencePresenter extends BasePresenter<IEducationExperienceView> {
    /* 教育经历列表
     * @param offset
     * @param limit
     * @param resumeid
     * */
    public void onEducationExperienceListData(int offset, int limit, int resumeid) {
        // offset and limit are forwarded unchanged; the list activity passes its paging cursor and
        // page size.
        OkGo.<EducationExperienceListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetMyEduExperience")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("offset", offset)
                .params("limit", limit)
                .params("resumeid", resumeid)
                .execute(new CacheCallBack<EducationExperienceListBean>() {

                    @Override
                    public void onSuccess(Response<EducationExperienceListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("教育经历列表:" + response.body());
                        // Drops the reply if the view has detached, for example when the activity
                        // was destroyed while the request ran.
                        if (isViewAttached()) {
                            // ret is checked first; only 200 goes on to read the data block's
                            // status.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onEducationExperienceListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    // Status -1 is routed to onReLoggedIn, which in the list
                                    // screen sends the user back to login.
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // A ret other than 200 reports the top-level msg rather than the
                                // data block's message.
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });
    }

    // 添加教育经历
    public void onEducationExperienceAddData(int resumeid, String schoolname, String subject, String education, String starttime,String endtime,String studycontent) {
        // Creates a new entry under resumeid; every text field is sent exactly as given, with no
        // checks here.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.AddSaveMyEduExperience")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("resumeid", resumeid)
                .params("schoolname", schoolname)
                .params("subject", subject)
                .params("education", education)
                .params("starttime", starttime)
                .params("endtime", endtime)
                .params("studycontent", studycontent)
                .execute(new CacheCallBack<MessAgeBean>() {

                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("Add:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onEducationExperienceAddSuccess(response.body());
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

    // 编辑或删除教育经历
    public void onEducationExperienceUpData(int schoolid, String schoolname, String subject, String education, String starttime,String endtime,String studycontent,int is_delete) {
        // Targets an existing entry by schoolid rather than resumeid; is_delete is forwarded
        // exactly as the caller passes it.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.EditSaveMyEduExperience")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("schoolid",schoolid)
                .params("schoolname", schoolname)
                .params("subject", subject)
                .params("education", education)
                .params("starttime", starttime)
                .params("endtime", endtime)
                .params("studycontent", studycontent)
                .params("is_delete",is_delete)
                .execute(new CacheCallBack<MessAgeBean>() {

                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("经历編輯:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Edit success reuses the add callback, so the view cannot
                                    // tell an edit from an add by the callback alone.
                                    getView().onEducationExperienceAddSuccess(response.body());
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
    // 获取学历列表
    public void onEducationListData() {
        // Needs only openid and token; the reply goes to onEducationListSuccess, which the list
        // activity leaves empty.
        OkGo.<EducationDataListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetEducationList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .execute(new CacheCallBack<EducationDataListBean>() {

                    @Override
                    public void onSuccess(Response<EducationDataListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("经历:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onEducationListSuccess(response.body());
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
