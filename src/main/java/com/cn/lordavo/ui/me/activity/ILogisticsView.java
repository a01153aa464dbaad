/*
 * Callbacks through which ILogisticsPresenter passes logistics data, re-login requests and error
 * messages to the screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.LogisticsBean;

public interface ILogisticsView {

    void onMyOrderLogisticsSuccess(LogisticsBean body);

    void onReLoggedIn(String message);

    void onError(String message);

    Context _getContext();
}
