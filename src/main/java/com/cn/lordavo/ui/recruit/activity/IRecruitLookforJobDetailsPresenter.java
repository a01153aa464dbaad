/*
 * Loads one job's details and sends the user's resume to that job, each through a GET to the
 * shared base URL with a service name, the stored openid and token, and the job and company ids.
 * The two callbacks share the same branching. For an attached view, ret 200 with status 1 reaches
 * the matching success method, and status -1 triggers re-login. Any other status or ret gives
 * onError with the server's message. The activity relies on the order of these replies: the
 * details reply sets its delivery flag, and a successful send clears it.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.RecruitLookforJobDetailsBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 招聘详情
 */

public class IRecruitLookforJobDetailsPresenter extends BasePresenter<IRecruitLookforJobDetailsView>{

    /**
     * 招聘详情
     * @param jobid
     */
    public void onRecruitLookforJobDetailsData(int jobid,int company_id){
        // A null or empty openid or token is sent as "", since TextUtils.isEmpty is true for both.
        OkGo.<RecruitLookforJobDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetJobDetail")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken())?"":LoginHelper.getToken())
                .params("jobid", jobid)
                .params("company_id", company_id)
                .execute(new CacheCallBack<RecruitLookforJobDetailsBean>() {
                    @Override
                    public void onSuccess(Response<RecruitLookforJobDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("找工作列表:" + response.body());
                        // A reply arriving after the activity detaches is logged and dropped
                        // without calling the view.
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){//请求成功
                                if (response.body().getData().getStatus() == 1){
                                    // The whole bean is handed over. The activity keeps it for the
                                    // company-info click, so only this path makes that click
                                    // usable.
                                    getView().onRecruitLookforJobDetailsSuccess(response.body());
                                }else {
                                    if (response.body().getData().getStatus() == -1){//重新登录
                                        getView().onReLoggedIn(response.body().getData().getMessage());
                                    }else {
                                        getView().onError(response.body().getData().getMessage());
                                    }
                                }
                            }else {
                                //请求失败时，调用View方法显示错误提示
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 投递
     * @param jobid
     */
    public void onRecruitLookforJobDeliveryData(int jobid,int company_id){
        // This carries the same parameters as the details request and differs only in the service
        // name.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.SendResume")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken())?"":LoginHelper.getToken())
                .params("jobid", jobid)
                .params("company_id", company_id)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("投递:" + response.body());
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){//请求成功
                                if (response.body().getData().getStatus() == 1){
                                    // Only ret 200 with status 1 reaches this call. Any other
                                    // result leaves the activity's isSend true, so the user can
                                    // try again.
                                    getView().onRecruitLookforJobDeliverySuccess(response.body());
                                }else {
                                    if (response.body().getData().getStatus() == -1){//重新登录
                                        getView().onReLoggedIn(response.body().getData().getMessage());
                                    }else {
                                        getView().onError(response.body().getData().getMessage());
                                    }
                                }
                            }else {
                                //请求失败时，调用View方法显示错误提示
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
