/*
 * Callbacks that IMeAgentOrderPresenter calls with the parsed order list, a re-login message or an
 * error message. _getContext supplies a Context.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.AgentOrderListBean;

public interface IMeAgentOrderView {

    void onAgentOrderListSuccess(AgentOrderListBean bean);

    void onReLoggedIn(String msg);//重新登录

    void onError(String msg);

    Context _getContext();

}
