/*
 * Callbacks through which IPayDetailsPresenter delivers order details, payment, cancellation and
 * payment-check results, errors and re-login requests, plus a context for its requests.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.mall.bean.OrderDetailsBean;

public interface IPayDetailsView {

    void onError(String msg);

    Context _getContext();

    void onReLoggedIn(String msg );

    void onOrderDetailsSuccess(OrderDetailsBean bean );

    void onOrderPaySuccess(String bean );

    void onOrderCancelSuccess(MessAgeBean bean );

    void onPayCheckSuccess(MessAgeBean bean );
}
