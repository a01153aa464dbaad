/*
 * Callbacks the shopping-cart presenter calls on the UI side: one success method per request, plus
 * shared re-login and error handlers.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.ShopCartBean;

public interface ShopCartView {
    Context _getContext();
    void onCartListSuccess(ShopCartBean listBean);
    void onCartDeleteSuccess(MessAgeBean bean);
    void onCartNumSuccess(MessAgeBean bean);
    void onReLoggedIn(String message);
    void onError(String message);
}
