/*
 * Callbacks the recharge presenter uses to deliver recharge and order-check results and to obtain
 * a request Context.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;

public interface RechargeBalanceView {

    void onWXCheckSuccess(MessAgeBean bean);

    void onReLoggedIn(String message);

    void onError(String message);

    Context _getContext();

    void onBalanceTypeSuccess(String toString);
}
