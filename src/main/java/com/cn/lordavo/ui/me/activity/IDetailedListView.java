/*
 * Callbacks the balance-statement presenter uses for a loaded page, a lapsed login and errors.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.DetailedListBean;

public interface IDetailedListView {
    Context _getContext();

    //网络连接失败，或未知错误
    void onError(String msg);

    //code等于-1时提示重新登录
    void onReLoggedIn(String msg);

    //交易明细列表
    void onDetailedListSuccess(DetailedListBean data);
}
