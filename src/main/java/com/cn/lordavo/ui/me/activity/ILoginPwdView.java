/*
 * Callbacks ILoginPwdPresenter uses to report results. _getContext supplies the context used when
 * the password-change request is built.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.login.bean.MsgBean;

public interface ILoginPwdView {

    void onMobileSuccess(MsgBean bean);

    void onUpPasswordSuccess(MessAgeBean bean);

    void onFoegetPasswordSuccess(MessAgeBean bean);

    void onReLoggedIn(String message);

    void onError(String message);

    Context _getContext();
}
