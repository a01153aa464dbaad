/*
 * Sends the three requests behind the resume-details screen: list the status options, load the
 * saved status and self-introduction, and save them. Each is a GET to the same base URL, told
 * apart by the "service" parameter, and each carries the stored openid and token. Every response
 * passes the same two-level check: a ret of 200 leads to the data's status, where 1 means success,
 * -1 means log in again and anything else is shown as an error. Any other ret shows the top-level
 * msg. Results are delivered only while a view is attached.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.WorkInfoBean;
import com.cn.lordavo.ui.recruit.bean.WorkListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IMeResumeDetailsPresenter extends BasePresenter<IMeResumeDetailsView> {


    /**
     * Fetches the choices for the status picker; the view builds the picker from the result.
     */
    public void onWorkListData() {
        OkGo.<WorkListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetWorkCondList")
                .params("openid", LoginHelper.getOpenid() == null || TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", LoginHelper.getToken() == null || TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<WorkListBean>() {
                    @Override
                    public void onSuccess(Response<WorkListBean> response) {
                        // The base callback runs first, before any handling here.
                        super.onSuccess(response);
                        LoggerUtils.d("状态:" + response.body());
                        // The activity may have closed before the response arrived; in that case
                        // the result is dropped.
                        if (isViewAttached()) {
                            // The top-level ret is checked first; only when it is 200 is the
                            // nested status read.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onWorkListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // With a ret other than 200, the top-level msg is shown instead of
                                // the data message.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the saved status and self-introduction; the screen calls this on open.
     */
    public void onWorkInfoData() {
        OkGo.<WorkInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetWorkCondInfo")
                .params("openid", LoginHelper.getOpenid() == null || TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", LoginHelper.getToken() == null || TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<WorkInfoBean>() {
                    @Override
                    public void onSuccess(Response<WorkInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("状态和评价:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // On success the view caches the body, and that cache unlocks
                                    // navigation and saving.
                                    getView().onWorkInfoSuccess(response.body());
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
     * Saves the status and self-introduction for the given resume. working_state is the display
     * text of the chosen option, not an index.
     */
    public void onSaveWorkInfoData(int resumeid, String working_state, String selfintroduction) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.SaveWorkCondInfo")
                .params("openid", LoginHelper.getOpenid() == null || TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", LoginHelper.getToken() == null || TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("resumeid", resumeid)
                .params("working_state", working_state)
                .params("selfintroduction", selfintroduction)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("状态和评价:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Only a success reaches the view's save callback; that
                                    // callback broadcasts on RxBus and closes the screen.
                                    getView().onSaveWorkInfoSuccess(response.body());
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
