/*
 * Callbacks ISharePresenter uses to deliver share data, a re-login request or an error message.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.ShareBean;

public interface IShareView {

    void onUserInfoShareSuccess(ShareBean shareBean);
    void onReLoggedIn(String msg);
    void onError(String msg);
    Context _getContext();
}
