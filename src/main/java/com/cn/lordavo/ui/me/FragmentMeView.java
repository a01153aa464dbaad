package com.cn.lordavo.ui.me;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.UserInfoBean;

/**
 * Callbacks the presenter uses to hand the profile result back to the screen.
 */
public interface FragmentMeView {
    /**
     * 用户信息请求成功
     *
     * @param data
     */
    void onUserInfoSuccess(UserInfoBean data);

    /**
     * 重新登录
     *
     * @param msg
     */
    void onReLoggedIn(String msg);

    /**
     * 请求出错调用
     *
     * @param msg
     */
    void onError(String msg);

    /**
     * Gives the presenter a context without holding the fragment type itself.
     */
    Context _getContext();
}
