/*
 * Callbacks the presenter uses to hand list results, detail results, errors and re-login requests
 * back to the screen.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.NotDetailsBean;
import com.cn.lordavo.ui.mall.bean.NotListBean;

public interface INoticesView {

    void onReLoggedIn(String message);

    void onError(String message);

    Context _getContext();

    void onNotListSuccess(NotListBean bean);

    void onNotDetailsSuccess(NotDetailsBean bean);
}
