/*
 * Callbacks IMeMemberLevelPresenter uses to deliver the member level rules, a re-login prompt or
 * an error text; _getContext exposes the screen's Context.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.MeMemberLevelBean;

public interface IMeMemberLevelView {
    /**
     * 重新登录
     * @param message
     */
    void onReLoggedIn(String message);

    /**
     * 提示请求错误信息
     * @param message
     */
    void onError(String message);

    /**
     * 获取当前context
     * @return
     */
    Context _getContext();


    void onUserInfoSuccess(MeMemberLevelBean resp);
}
