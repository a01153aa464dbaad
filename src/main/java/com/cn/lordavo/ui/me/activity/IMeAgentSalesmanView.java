/*
 * Callbacks through which IMeAgentSalesmanPresenter hands the screen a salesman list, an
 * expired-login message or an error text, plus a Context.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.AgentSalesmanListBean;

public interface IMeAgentSalesmanView {
    /**
     * 令牌过期，请您重新登录
     */
    void onReLoggedIn(String msg);

    /**
     * 异常提示
     */
    void onError(String msg);

    Context _getContext();

    /**
     * 业务员列表-加载成功
     */
    void onAgentSalesmanListSuccess(AgentSalesmanListBean data);

}
