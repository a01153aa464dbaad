/*
 * Callbacks IMeAgentStorePresenter uses to hand a store list page, a re-login request or an error
 * message to the screen; _getContext supplies its Context.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.AgentStoreListBean;

public interface IMeAgentStoreView {
    /**
     * 重新登录
     * @param message
     */
    void onReLoggedIn(String message);

    /**
     * 请求数据错误
     * @param message
     */
    void onError(String message);

    /**
     * 获取context
     * @return
     */
    Context _getContext();

    /**
     * 门店列表请求成功
     * @param resp
     */
    void onAgentStoreListSuccess(AgentStoreListBean resp);
}
