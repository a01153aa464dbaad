/*
 * Callbacks that IOrdersPresenter drives: one success method per request, with both payment checks
 * sharing onPayCheckSuccess. onReLoggedIn handles data status -1, onError other failures, and
 * _getContext supplies the payment checks' Context.
 */
package com.cn.lordavo.ui.me.fragment;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.OrderListBean;

public interface IOrdersView {
    void onOrderListSuccess(OrderListBean orderListBean);

    void onOrderCancelSuccess(MessAgeBean messAgeBean);

    void onOrderPaySuccess(String orderPayBean);

    void onCancelAfterBuySuccess(MessAgeBean messAgeBean);

    void onConfirmReceiveSuccess(MessAgeBean messAgeBean);

    void onPayCheckSuccess(MessAgeBean messAgeBean);

    void onReLoggedIn(String message);

    void onError(String message);

    Context _getContext();
}
