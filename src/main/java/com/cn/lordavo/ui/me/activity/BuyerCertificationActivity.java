/*
 * Shows two entry buttons that open the pet hospital or pet shop certification screens. It closes
 * itself when RxBus delivers an RxBusBean whose id and sign are both 5554.
 */
package com.cn.lordavo.ui.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;

import rx.functions.Action1;

public class BuyerCertificationActivity extends IBaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("采购商认证");
        // The subscription is kept in the inherited rxBusSubscription field. Events are moved onto
        // the schedulers set by SchedulerTransformer before call runs.
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        // 认证完成后关闭本页
                        if (rxBusBean.getId() == 5554 && rxBusBean.getSign() == 5554) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_buyer_certification;
    }

    @OnClick({R.id.ll_btn_pet_hospital, R.id.ll_btn_pet_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_pet_hospital: //宠物医院
                $startActivity(IPetHospitalActivity.class);
                break;
            case R.id.ll_btn_pet_shop:  //宠物商店
                $startActivity(IPetShopActivity.class);
                break;
            default:
                break;
        }
    }
}
