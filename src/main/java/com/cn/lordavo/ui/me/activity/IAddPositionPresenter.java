/*
 * Sends the requests behind the add and edit job-post form and reports their results to an
 * attached IAddPositionView. Four methods fetch the option lists for work years, education, salary
 * and welfare; onAddData creates a post and onUpData saves changes to an existing one. Every
 * request is a GET to the same base URL, where the service parameter picks the server action, and
 * the stored openid and token go with each one. Every success callback routes the result the same
 * way. Nothing happens once the view is detached; otherwise the outer ret code and the inner
 * status choose between the success hook, re-login and an error message.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.WelfareListBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.SalarytListBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IAddPositionPresenter extends BasePresenter<IAddPositionView> {
    /**
     * The result arrives asynchronously through onYearsListSuccess. The four list methods share no
     * state, so they can be called in any order.
     */
    public void onYearsListData() {
        // Null or empty openid and token values are replaced by an empty string, so both
        // parameters are always sent, even when LoginHelper holds nothing.
        OkGo.<YearsListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetYearsList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<YearsListBean>() {
                    // Only the success path is overridden. Network or parse failures are left to
                    // CacheCallBack, so this class never reports them to the view.
                    @Override
                    public void onSuccess(Response<YearsListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("年限列表:" + response.body());
                        // When isViewAttached is false, a response that arrives late is only
                        // logged and is otherwise dropped.
                        if (isViewAttached()) {
                            // The result is judged on two levels: the outer ret must be 200, and
                            // then the status inside data decides. For example, ret 200 with
                            // status 1 goes to onYearsListSuccess, ret 200 with status -1 goes to
                            // onReLoggedIn, ret 200 with status 0 goes to onError with data's
                            // message, and ret 500 goes to onError with the top-level msg.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onYearsListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }

                            } else {
                                // When ret is not 200, data is not read at all, and the error text
                                // comes from the body's top-level msg.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    /**
     * Uses the same request shape and result routing as onYearsListData, with the education
     * service and onEducationListSuccess as the success hook.
     */
    public void onEducationListtData() {
        OkGo.<EducationDataListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetEducationList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<EducationDataListBean>() {
                    @Override
                    public void onSuccess(Response<EducationDataListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("学历列表:" + response.body());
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
    /**
     * Same pattern for the salary list; on success it calls onSalarytListSuccess.
     */
    public void onSalarytListData() {
        OkGo.<SalarytListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetSalaryList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<SalarytListBean>() {
                    @Override
                    public void onSuccess(Response<SalarytListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("经历:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onSalarytListSuccess(response.body());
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
     * Same pattern, except that the welfare options come from a service under App.Person instead
     * of App.Recruit.
     */
    public void onWelfareListData() {
        OkGo.<WelfareListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetWelfareList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<WelfareListBean>() {
                    @Override
                    public void onSuccess(Response<WelfareListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("福利:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onWelfareListSuccess(response.body());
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
     * Every argument goes into a query parameter unchanged, with no trimming or validation here,
     * so checking the form values and building the welfare string are left to the caller.
     */
    public void onAddData(String job_name,String workyear,String education,String salary,String province,String city,
                             String area,String requirements,String workcontent,String welfare) {
        // The form is sent as GET query parameters, so every text field, including requirements
        // and work content, ends up in the request URL.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.AddMyCoRecruitPost")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("job_name",job_name)
                .params("workyear",workyear)
                .params("education",education)
                .params("salary",salary)
                .params("province",province)
                .params("city",city)
                .params("area",area)
                .params("requirements",requirements)
                .params("workcontent",workcontent)
                .params("welfare",welfare)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("发布:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAddSuccess(response.body());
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
     * Takes the same fields as onAddData, plus the id of the post to overwrite, and sends them to
     * the edit-save service.
     */
    public void onUpData(int id,String job_name,String workyear,String education,String salary,String province,String city,
                         String area,String requirements,String workcontent,String welfare) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.EditSaveMyCoRecruitPost")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id",id)
                .params("job_name",job_name)
                .params("workyear",workyear)
                .params("education",education)
                .params("salary",salary)
                .params("province",province)
                .params("city",city)
                .params("area",area)
                .params("requirements",requirements)
                .params("workcontent",workcontent)
                .params("welfare",welfare)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("发布:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // A saved edit is also reported through onAddSuccess, so the
                                    // view cannot tell a create from an update by this callback
                                    // alone and must remember which one it started.
                                    getView().onAddSuccess(response.body());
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
