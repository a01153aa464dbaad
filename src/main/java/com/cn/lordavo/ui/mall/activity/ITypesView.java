/*
 * Callbacks the category presenter uses to give its screen the parsed list, an error message, or a
 * message that needs a new login.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;

/**
 *
 * 商城分类
 */
public interface ITypesView {
    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    /**
     * 商城分类
     */
    void onGoodsTypeListSuccess(GoodsTypeListBean bean);
}
