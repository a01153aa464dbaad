/*
 * Callbacks the settings presenter uses to report cancellation success, errors and re-login, and
 * to obtain a Context.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;

public interface ISetView {
    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onCancellSuccess(MessAgeBean data);
}
