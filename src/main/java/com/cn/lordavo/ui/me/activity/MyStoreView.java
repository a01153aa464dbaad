/*
 * Callbacks MyStorePresenter uses to deliver the shop-info reply, an expired login or error text.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.MyStoreBean;

public interface MyStoreView {
    void onReLoggedIn(String msg);//登录失效

    void onError(String errMsg);//请求后台错误信息

    void onMyEnterpriseSuccess(MyStoreBean myStoreBean);

    Context _getContext();
}
