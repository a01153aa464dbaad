/*
 * Sends the work-experience requests of one resume (list, add and edit) as GET calls to the shared
 * base URL, and routes each reply to the attached IWorkExperienceView. Each method builds its
 * parameters, adds the stored openid and token, and handles the reply in a CacheCallBack whose
 * onSuccess first calls the superclass and logs the body. Replies reach the view only while it is
 * attached. All three methods split them the same way: ret 200 with data status 1 is success,
 * status -1 asks the user to log in again, and every other case goes to onError.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.WorkExperienceListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class IWorkExperiencePresenter extends BasePresenter<IWorkExperienceView> {
    public IWorkExperiencePresenter() {
    }


    /**
     * Requests one page of work-experience entries of resume resumeid; offset and limit are sent
     * as given, so paging depends on the caller passing the next offset.
     */
    public void onWorkExperienceListData(int offset, int limit, int resumeid) {
        OkGo.<WorkExperienceListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetMyWorkExperience")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) == false ? LoginHelper.getOpenid() : "")
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) == false ? LoginHelper.getToken() : "")
                .params("offset", offset)
                .params("limit", limit)
                .params("resumeid", resumeid)
                .execute(new CacheCallBack<WorkExperienceListBean>() {
                    @Override
                    public void onSuccess(Response<WorkExperienceListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("工作经历列表:" + response.body());
                        if (isViewAttached()) {
                            // Worked case: ret 200 with status 1 delivers the list, ret 200 with
                            // status 0 shows data.message, and ret 400 shows the top-level msg
                            // without reading data.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onWorkExperienceListSuccess(response.body());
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
     * Creates a new entry under resume resumeid; the dates are sent as the caller's strings, with
     * no format check here.
     */
    public void onWorkExperienceAddData(int resumeid, String companyname, String jobname, String starttime, String endtime, String workcontent) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.AddSaveMyWorkExperience")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) == false ? LoginHelper.getOpenid() : "")
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) == false ? LoginHelper.getToken() : "")
                .params("resumeid", resumeid)
                .params("companyname", companyname)
                .params("workcontent", workcontent)
                .params("jobname", jobname)
                .params("starttime", starttime)
                .params("endtime", endtime)
                .execute(new CacheCallBack<MessAgeBean>() {
                    // super.onSuccess runs before the view check, so whatever CacheCallBack does
                    // on success happens even when the view has detached.
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("工作经历Add:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Success hands the whole MessAgeBean to the view, not just a
                                    // flag.
                                    getView().onWorkExperienceAddSuccess(response.body());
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
     * Edits the entry identified by workid rather than by resume, sending the same fields as an
     * add plus is_delete, which is passed through unchanged.
     */
    public void onWorkExperienceUpData(int workid, String companyname, String jobname, String starttime, String endtime, String workcontent, int is_delete) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.EditSaveMyWorkExperience")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) == false ? LoginHelper.getOpenid() : "")
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) == false ? LoginHelper.getToken() : "")
                .params("workid", workid)
                .params("companyname", companyname)
                .params("workcontent", workcontent)
                .params("jobname", jobname)
                .params("starttime", starttime)
                .params("endtime", endtime)
                .params("is_delete", is_delete)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("工作经历編輯:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // An edit success reaches the view through the same
                                    // onWorkExperienceAddSuccess callback used for adding, so the
                                    // view cannot tell the two apart from the callback alone.
                                    getView().onWorkExperienceAddSuccess(response.body());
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
