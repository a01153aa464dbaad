/*
 * Sends four login-screen requests to one base URL, each chosen by its "service" parameter, and
 * routes the reply to the attached LoginView. Every request sends the stored openid and token, or
 * an empty string when either is empty. Each callback calls CacheCallBack's onSuccess first and
 * logs the body. It does nothing if the view has been detached. Otherwise ret 200 with data status
 * 1 goes to the method's own success callback, status -1 goes to onReLoggedIn, any other status
 * goes to onError with the data message, and a ret other than 200 goes to onError with the
 * top-level msg. Only onSuccess is overridden, so failed requests are left to CacheCallBack.
 */
package com.cn.lordavo.ui.login;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.IndexInfoBean;
import com.cn.lordavo.ui.login.bean.LoginBean;
import com.cn.lordavo.ui.login.bean.MsgBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Requests a phone verification code by GET. The map must hold "mobile" and "type", since both
     * are read with toString(), and a missing key throws NullPointerException before any request
     * is sent.
     */
    public void onMobileData(HashMap<String, Object> map) {
        OkGo.<MsgBean>get(ProjectConfig.getBaseUrl())
                .params("service", "User.SendTelVerCode")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("mobile", map.get("mobile").toString())
                .params("type", map.get("type").toString())
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        // Runs CacheCallBack's own success handling before the reply is routed to
                        // the view.
                        super.onSuccess(response);
                        LoggerUtils.d("手机号的验证码:" + response.body());
                        // The reply can arrive after the view has detached, for example after the
                        // screen closes, and this check keeps getView() from being used then.
                        if (isViewAttached()) {
                            // Example: ret 200 with data status 0 calls onError(data message); ret
                            // 500 calls onError(msg) without reading data at all.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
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
     * Password login by POST, so OkGo sends these params in the request body and not in the URL.
     * The map must hold "mobile" and "pwd".
     */
    public void onLoginData(HashMap<String, Object> map) {
        OkGo.<LoginBean>post(ProjectConfig.getBaseUrl())
                .params("service", "User.PasswordLogin")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("mobile", map.get("mobile").toString())
                .params("pwd", map.get("pwd").toString())
                .execute(new CacheCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // The whole response body is handed to the view, so whatever
                                    // it needs from the login reply must be read there.
                                    getView().onLoginSuccess(response.body());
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
     * Verification-code login by GET with "mobile" and "code" from the map. Its routing matches
     * onLoginData's, so the view gets the same onLoginSuccess for both ways of logging in.
     */
    public void onLoginPhoneData(HashMap<String, Object> map) {
        OkGo.<LoginBean>get(ProjectConfig.getBaseUrl())
                .params("service", "User.CodeLogin")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("mobile", map.get("mobile").toString())
                .params("code", map.get("code").toString())
                .execute(new CacheCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onLoginSuccess(response.body());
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
     * Takes no input and sends only the stored credentials and the service name; parameter order
     * here has no effect on the request.
     */
    public void onIndexInfoData() {
        OkGo.<IndexInfoBean>get(ProjectConfig.getBaseUrl())
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("service", "User.GetLoginIndexInfo")
                .execute(new CacheCallBack<IndexInfoBean>() {
                    @Override
                    public void onSuccess(Response<IndexInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取logo:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Unlike the login methods, a successful reply here goes to
                                    // onIndexInfoSuccess, while the -1 and error cases share the
                                    // same view callbacks.
                                    getView().onIndexInfoSuccess(response.body());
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
