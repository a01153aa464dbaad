/*
 * Shows the store information screen. It inflates activity_agent_store_details, sets its title and
 * creates an IMeAgentStorePresenter as the base activity's presenter. The class implements
 * IMeAgentStoreView, but initView itself sends no request.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.ui.me.bean.AgentStoreListBean;

public class IMeAgentStoreDetailsActivity extends IBaseActivity<IMeAgentStoreView, IMeAgentStorePresenter> implements IMeAgentStoreView {




    @Override
    protected IMeAgentStorePresenter createPresenter() {
        return new IMeAgentStorePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_store_details;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleBar("门店信息");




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

    @Override
    public void onAgentStoreListSuccess(AgentStoreListBean data) {

    }
}
