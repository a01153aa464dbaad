/*
 * Callbacks that IMyEnterprisePresenter uses to report the company data, errors or a re-login
 * request.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.MyEnterpriseBean;

public interface IMyEnterpriseView {

    void onMyEnterpriseSuccess(MyEnterpriseBean bean);


    void onError(String msg);

    void onReLoggedIn(String msg);

    Context _getContext();
}
