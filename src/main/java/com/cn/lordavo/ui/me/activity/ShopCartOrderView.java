/*
 * Callback contract the order presenter reports to: one success method per request type, plus
 * shared error and re-login paths that any request can trigger.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.AgentListBean;
import com.cn.lordavo.ui.mall.bean.CommodityCouponBean;
import com.cn.lordavo.ui.mall.bean.DefaultAddressBean;
import com.cn.lordavo.ui.mall.bean.FreightBean;
import com.cn.lordavo.ui.mall.bean.IntegralBean;
import com.cn.lordavo.ui.mall.bean.InvoiceBean;
import com.cn.lordavo.ui.mall.bean.SubOrderInfoBean;

public interface ShopCartOrderView {
    /*
     * 获取上下文
     * */
    Context _getContext();

    //请求错误
    void onError(String s);

    //code过期,重新登录
    void onReLoggedIn(String s);

    /**
     * Called only after ret 200 and data status 1.
     */
    void onAgentListSuccess(AgentListBean data);

    void onCommodityCouponSuccess(CommodityCouponBean data);

    void onIntegralSuccess(IntegralBean data);

    void onDefaultAddressSuccess(DefaultAddressBean data);

    /**
     * Shared by both freight request overloads.
     */
    void onFreightSuccess(FreightBean data);

    void onSubOrderSuccess(SubOrderInfoBean data);

    void onInvoicingPriceSuccess(InvoiceBean data);
}
