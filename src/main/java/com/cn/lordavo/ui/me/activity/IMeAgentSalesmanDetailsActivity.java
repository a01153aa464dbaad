/*
 * Ties the salesman details screen to IMeAgentSalesmanView and IMeAgentSalesmanPresenter. The
 * salesman-list, re-login and error callbacks do nothing when called, and the factory, layout and
 * context methods return null or 0.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.ui.me.bean.AgentSalesmanListBean;

public class IMeAgentSalesmanDetailsActivity extends IBaseActivity<IMeAgentSalesmanView, IMeAgentSalesmanPresenter> implements IMeAgentSalesmanView {

    @Override
    protected IMeAgentSalesmanPresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    public void onAgentSalesmanListSuccess(AgentSalesmanListBean bean) {

    }

    @Override
    public void onReLoggedIn(String msg) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public Context _getContext() {
        return null;
    }

}
