/*
 * Callbacks a payment-password screen implements: a context getter, error and re-login messages,
 * and two success results.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.login.bean.MsgBean;

public interface IPayPwdView {
    void onReLoggedIn(String mess);
    void onError(String mess);
    Context _getContext();
    void onMobileSuccess(MsgBean msgBean);
    void onSetPasswordSuccess(MessAgeBean messAgeBean);
}
