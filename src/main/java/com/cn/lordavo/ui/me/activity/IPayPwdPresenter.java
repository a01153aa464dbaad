/*
 * Sends the payment-password requests to the base URL, choosing the server action through the
 * "service" parameter, and reports each result to the attached IPayPwdView. Setting, changing and
 * resetting are POSTs that also carry the stored openid and token, while the verification-code
 * request is a GET with only mobile and type. Every response goes through the same decision. A ret
 * other than 200 shows the top-level msg. Otherwise data.status 1 means success, -1 means the user
 * must log in again, and any other status shows data.message.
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

/**
 * des:支付密码
 */
public class IPayPwdPresenter extends BasePresenter<IPayPwdView> {

    /**
     * des:设置支付密码
     *
     * @param pwd
     * @param repwd
     */
    public void onSetPasswordData(String pwd, String repwd) {
        // Both passwords are sent as given, because matching and length are checked by the calling
        // screen.
        OkGo.<MessAgeBean>post(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.SetPayPassword")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("pwd", pwd)
                .params("repwd", repwd)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("设置密码:" + response.body());
                        // If the screen closed before the reply arrived, the result is dropped
                        // instead of reaching a detached view.
                        if (isViewAttached()) {
                            // For example, ret 200 with status 1 calls onSetPasswordSuccess, and
                            // ret 200 with status -1 sends the user to login. A ret of 500 shows
                            // the top-level msg and never reads data.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onSetPasswordSuccess(response.body());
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
     * des:修改密码
     *
     * @param oldPwd   旧密码
     * @param newPwd   新密码
     * @param reNewPwd 新密码
     */
    public void onSetPasswordUpData(String oldPwd, String newPwd, String reNewPwd) {
        // Changes an existing payment password: the old one goes as oldpwd, the new one as newpwd
        // and its repeat as renewpwd.
        OkGo.<MessAgeBean>post(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.EditSavePayPassword")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("oldpwd", oldPwd)
                .params("newpwd", newPwd)
                .params("renewpwd", reNewPwd)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("修改密码:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // The change reuses onSetPasswordSuccess, so a view cannot
                                    // tell a set reply from a change reply by the callback alone.
                                    getView().onSetPasswordSuccess(response.body());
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
     * des:验证码
     *
     * @param hashMap 含 mobile 与 type
     */
    public void onMobileData(HashMap<String, Object> hashMap) {
        // Unlike the other three requests, this one sends no openid or token.
        OkGo.<MsgBean>get(ProjectConfig.getBaseUrl())
                .params("service", "User.SendTelVerCode")
                .params("mobile",hashMap.get("mobile").toString())
                .params("type",hashMap.get("type").toString())
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("手机号的验证码:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Only status 1 reaches onMobileSuccess, which is what starts
                                    // the resend countdown on the reset screen.
                                    getView().onMobileSuccess(response.body());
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
     * des:找回密码
     *
     * @param mobile
     * @param code
     * @param pwd
     * @param repwd
     */
    public void onFoegetPasswordData(String mobile,String code,String pwd, String repwd) {
        // Resets the password with a phone verification code, and still sends openid and token
        // from the stored login.
        OkGo.<MessAgeBean>post(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.ForgetPayPassword")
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
                        LoggerUtils.d("修改密码:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // A successful reset is reported through the same callback as
                                    // setting and changing.
                                    getView().onSetPasswordSuccess(response.body());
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
