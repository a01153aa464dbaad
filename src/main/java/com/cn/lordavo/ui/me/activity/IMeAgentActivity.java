/*
 * Shows a menu of stores, salesmen and orders. The "sign" extra picks the mode: 1 shows the agent
 * title and the salesman entry. Any other value shows the salesman title, hides that entry and
 * reads a salesid. The store and salesman lists both receive sign, and the store list also gets
 * salesid.
 */
package com.cn.lordavo.ui.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.base.IBaseActivity;
import com.flyco.roundview.RoundLinearLayout;

public class IMeAgentActivity extends IBaseActivity {


    @BindView(R.id.ll_btn_mendian)
    RoundLinearLayout llBtnMendian;
    @BindView(R.id.ll_btn_yewuyuan)
    RoundLinearLayout llBtnYewuyuan;
    @BindView(R.id.ll_btn_dingdan)
    RoundLinearLayout llBtnDingdan;

    /**
     * Read from the launching intent in initView. The intent must carry extras, or bundle.getInt
     * fails on null.
     */
    Bundle bundle;
    int sign;
    /**
     * Stays 0 in agent mode (sign 1) and whenever the extra is absent.
     */
    int salesid = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_me_agent;
    }

    /**
     * Returns no presenter because this screen makes no requests of its own.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = getIntent().getExtras();
        // getInt returns 0 for a missing key, so a missing sign falls into the salesman branch.
        sign = bundle.getInt("sign");
        if (sign == 1) {
            setTitleBar("我的代理商");
            llBtnYewuyuan.setVisibility(View.VISIBLE);
        } else {
            setTitleBar("我的业务员");
            salesid = bundle.getInt("salesid", 0);
            llBtnYewuyuan.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_btn_mendian, R.id.ll_btn_yewuyuan, R.id.ll_btn_dingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_mendian: {
                // A fresh local Bundle that shadows the field, so the incoming extras are not
                // passed on.
                Bundle bundle = new Bundle();
                bundle.putInt("sign", sign);
                bundle.putInt("salesid", salesid);
                $startActivity(IMeAgentStoreListActivity.class, bundle);
                break;
            }
            case R.id.ll_btn_yewuyuan: {
                Bundle bundle = new Bundle();
                bundle.putInt("sign", sign);
                $startActivity(IMeAgentSalesmanListActivity.class, bundle);
                break;
            }
            case R.id.ll_btn_dingdan:
                // Opens the order screen with no extras.
                $startActivity(IMeAgentOrderActivity.class);
                break;
        }
    }
}
