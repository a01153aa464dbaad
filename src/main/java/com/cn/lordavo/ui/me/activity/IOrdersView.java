/*
 * Callbacks through which IOrdersPresenter returns the results of order requests. onError and
 * onReLoggedIn are shared by all requests, and each action has its own success method.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.mall.bean.OrderDetailsBean;

public interface IOrdersView {

    //发生错误
    void onError(String report);

    //未登录
    void onReLoggedIn(String message);

    /**
     * Supplies the context that the presenter passes into CacheCallBack for the two payment
     * checks.
     */
    Context _getContext();

    /**
     * 订单详情成功
     */
    void onOrderDetailsSuccess(OrderDetailsBean bean);

    /**
     * 取消订单成功
     */
    void onOrderCancelSuccess(MessAgeBean bean);

    /**
     * 订单支付返回
     */
    void onOrderPaySuccess(String bean);


    /**
     * 撤销维权
     */
    void onCancelAfterBuySuccess(MessAgeBean bean);

    /**
     * 收货
     */
    void onConfirmReceiveSuccess(MessAgeBean bean);

    /**
     * 检查是否支付成功
     */
    void onPayCheckSuccess(MessAgeBean bean);
}
