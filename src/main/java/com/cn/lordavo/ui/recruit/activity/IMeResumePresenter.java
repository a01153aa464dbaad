/*
 * Fetches the signed-in user's resume and asks the server to refresh a resume, sending each GET
 * request to the shared base URL with a service name plus the stored openid and token. Both
 * callbacks first check that the view is still attached, then branch on the reply. An outer ret of
 * 200 with an inner status of 1 goes to the request's own success method. Status -1 goes to
 * onReLoggedIn, and any other status or ret goes to onError with the server's message.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.ResumeInfoBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IMeResumePresenter extends BasePresenter<IMeResumeView> {

    /**
     * 我的简历
     */
    public void onResumeInfoData(){
        // TextUtils.isEmpty is true for both null and "", so a missing openid or token is sent as
        // an empty parameter rather than the text "null".
        OkGo.<ResumeInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetMyResumeInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken())?"":LoginHelper.getToken())
                .execute(new CacheCallBack<ResumeInfoBean>() {
                    @Override
                    public void onSuccess(Response<ResumeInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的简历:" + response.body());
                        // The reply can arrive after the activity has gone, so it is only logged
                        // when no view is attached.
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){//请求成功
                                // The inner status decides the outcome only once ret is 200. For
                                // example, ret 200 with status -1 calls onReLoggedIn, and ret 200
                                // with status 0 calls onError, both with data.message. A ret other
                                // than 200 uses the top-level msg instead.
                                if (response.body().getData().getStatus() == 1){
                                    getView().onResumeInfoSuccess(response.body());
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
     * 刷新简历
     * @param resumeid
     */
    public void onRefreshData(int resumeid) {
        // This has the same request shape and callback branching as onResumeInfoData, plus the
        // resume id. Only a status-1 reply reaches onRefreshSuccess, with the whole MessAgeBean.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.RefreshResume")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken())?"":LoginHelper.getToken())
                .params("resumeid", resumeid)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的简历:" + response.body());
                        // As above, a reply arriving after the view detaches is logged and
                        // dropped.
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){//请求成功
                                if (response.body().getData().getStatus() == 1){
                                    getView().onRefreshSuccess(response.body());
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
