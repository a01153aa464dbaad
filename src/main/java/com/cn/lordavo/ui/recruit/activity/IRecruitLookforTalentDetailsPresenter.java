/*
 * Fetches one talent detail with an OkGo GET to the base URL, passing the service name, openid,
 * token and resumeid as parameters. It then routes the parsed body to the view: status 1 to the
 * success callback, status -1 to re-login, and any other status or a non-200 ret to onError.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.recruit.bean.RecruitLookforTalentDetailsBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IRecruitLookforTalentDetailsPresenter extends BasePresenter<IRecruitLookforTalentDetailsView> {

    public void onRecruitLookforTalentDetailsData(int resumeid) {
        // A null or empty openid or token is sent as an empty string, so all four parameters are
        // always present.
        OkGo.<RecruitLookforTalentDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetTalentDetail")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("resumeid", resumeid)
                .execute(new CacheCallBack<RecruitLookforTalentDetailsBean>() {
                    @Override
                    public void onSuccess(Response<RecruitLookforTalentDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("人才詳情:" + response.body());
                        // If the view has detached while the request was in flight, no view method
                        // is called.
                        if (isViewAttached()) {
                            // ret is checked before status: a non-200 ret reports the top-level
                            // msg, and data's status and message are read only when ret is 200.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onRecruitLookforTalentDetailsSuccess(response.body());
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
