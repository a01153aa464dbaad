package com.cn.lordavo.ui.login;

import android.content.Context;

import com.cn.lordavo.ui.bean.IndexInfoBean;
import com.cn.lordavo.ui.login.bean.LoginBean;
import com.cn.lordavo.ui.login.bean.MsgBean;

public interface LoginView {
    /**
     * 上下文
     *
     * @return
     */
    Context _getContext();

    /**
     * 获取手机号的验证码
     *
     * @param bean
     */
    void onMobileSuccess(MsgBean bean);

    //别处登录
    void onReLoggedIn(String msg);

    /**
     * 错误返回
     *
     * @param msg
     */
    void onError(String msg);

    /**
     * 登录
     *
     * @param bean
     */
    void onLoginSuccess(LoginBean bean);

    //获取登录页logo等信息
    void onIndexInfoSuccess(IndexInfoBean infoBean);


}
