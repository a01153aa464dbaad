/*
 * Sends the password-related requests with OkGo to the single base URL, picking the server
 * operation with the "service" parameter. Each reply is mapped onto an ILoginPwdView callback by
 * the same rule. ret 200 with data status 1 means success and status -1 means re-login. Any other
 * status is an error carrying the data message, and a ret other than 200 is an error carrying the
 * top-level msg. Replies that arrive after the view detaches are logged and dropped.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.login.bean.MsgBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ILoginPwdPresenter extends BasePresenter<ILoginPwdView> {


    /**
     * 修改密码
     * @param oldpwd
     * @param newpwd
     * @param renewpwd
     */
    public void onUpPasswordData(String oldpwd, String newpwd, String renewpwd) {
        // A POST carrying openid and token from LoginHelper. A missing value is replaced by "", so
        // both parameters are always present.
        OkGo.<MessAgeBean>post(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.EditSaveLoginPassword")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("oldpwd", oldpwd)
                .params("newpwd", newpwd)
                .params("renewpwd", renewpwd)
                .execute(new CacheCallBack<MessAgeBean>(getView()._getContext(), true) {


                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("修改登錄密码:" + response.body());
                        // Checked after logging, so the log line is written even when the result
                        // is dropped.
                        if (isViewAttached()) {
                            // Example: ret 200 with status -1 calls onReLoggedIn with the data
                            // message. ret 500 calls onError with getMsg(), and getData() is not
                            // read.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    //成功回调
                                    getView().onUpPasswordSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //token回调
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    //失败接口回调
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
     * 获取手机验证码
     * @param params
     */
    public void onMobileData(HashMap<String, Object> params) {
        // A GET without openid or token. params must hold non-null "mobile" and "type" entries,
        // because toString on a missing entry throws NullPointerException.
        OkGo.<MsgBean>get(ProjectConfig.getBaseUrl())
                .params("service", "User.SendTelVerCode")
                .params("mobile", params.get("mobile").toString())
                .params("type", params.get("type").toString())
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("手机号的验证码:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    //成功回调
                                    getView().onMobileSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //token回调
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    //失败接口回调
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
     * 忘记登录密码
     * @param mobile
     * @param code
     * @param pwd
     * @param repwd
     */
    public void onFoegetPasswordData(String mobile, String code, String pwd, String repwd) {
        // Sends openid and token the same way as the password change, even though the user is
        // identified by mobile and code.
        OkGo.<MessAgeBean>post(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.ForgetLoginPassword")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("mobile", mobile)
                .params("code", code)
                .params("pwd", pwd)
                .params("repwd", repwd)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("忘记登陆密码:" + response.body());
                        // Success goes to onFoegetPasswordSuccess, which ILoginPwdActivity leaves
                        // empty.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    //成功回调
                                    getView().onFoegetPasswordSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //token回调
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    //失败接口回调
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
