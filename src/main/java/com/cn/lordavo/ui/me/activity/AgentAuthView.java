/*
 * Callbacks AgentAuthPresenter uses to report upload results, submit results, errors and expired
 * logins to the screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;

public interface AgentAuthView {
    void onReLoggedIn(String msg);

    void onError(String msg);


    Context _getContext();

    void onUpImgSuccess(int signID, UpFileBean t);

    void onSetInfoSuccess(MessAgeBean response);
}
