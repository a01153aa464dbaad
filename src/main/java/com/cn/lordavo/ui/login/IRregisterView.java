/*
 * Callbacks the registration presenter uses to hand verification-code, registration, re-login and
 * error results to its screen.
 */
package com.cn.lordavo.ui.login;

import android.content.Context;

import com.cn.lordavo.ui.login.bean.MsgBean;

public interface IRregisterView {

    void onMobileSuccess(MsgBean bean);
    void onError(String msg);
    void onReLoggedIn(String msg);
    void onRegisterSuccess(MsgBean bean);
    Context _getContext();
}
