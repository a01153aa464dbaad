/*
 * Callbacks IAgreementPresenter makes into its screen: page loaded, re-login needed, error text,
 * and a Context.
 */
package com.cn.lordavo.ui.login;

import android.content.Context;

import com.cn.lordavo.ui.login.bean.AgreementBean;

public interface IAgreementView {

    void onReLoggedIn(String message);

    void onError(String message);

    Context _getContext();

    void onAgreementSuccess(AgreementBean bean);
}
