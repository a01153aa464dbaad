/*
 * Callbacks the order-confirmation presenter uses to return results. Each request has its own
 * success method, while failures from all requests share onError and onReLoggedIn. The presenter
 * also calls _getContext when building order submissions.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.AgentListBean;
import com.cn.lordavo.ui.mall.bean.CommodityCouponBean;
import com.cn.lordavo.ui.mall.bean.DefaultAddressBean;
import com.cn.lordavo.ui.mall.bean.FreightBean;
import com.cn.lordavo.ui.mall.bean.IntegralBean;
import com.cn.lordavo.ui.mall.bean.InvoiceBean;
import com.cn.lordavo.ui.mall.bean.SubOrderInfoBean;

public interface ISubOrderDetailsView {

    /**
     * Called synchronously when an order submission is built, so it must return a usable Context
     * whenever onSubOrderData may be called.
     */
    Context _getContext();

    /**
     * 下单成功
     * @param subOrderInfo
     */
    void onSubOrderSuccess(SubOrderInfoBean subOrderInfo);

    /**
     * 获取运费成功
     * @param freight
     */
    void onFreightSuccess(FreightBean freight);

    /**
     * 默认地址获取成功
     * @param defaultAddress
     */
    void onDefaultAddressSuccess(DefaultAddressBean defaultAddress);

    /**
     * 积分
     * @param integral
     */
    void onIntegralSuccess(IntegralBean integral);

    /**
     * 优惠券
     * @param commodityCoupon
     */
    void onCommodityCouponSuccess(CommodityCouponBean commodityCoupon);

    /**
     * 获取发票的价格
     * @param invoice
     */
    void onInvoicingPriceSuccess(InvoiceBean invoice);

    /**
     * 代理商列表
     * @param agentList
     */
    void onAgentListSuccess(AgentListBean agentList);

    /**
     * Receives either data's message (ret 200 with a status other than 1 or -1) or the top-level
     * msg (ret not 200).
     */
    void onError(String error);

    /**
     * Called when a response has ret 200 and data.status -1, with data's message as the argument.
     */
    void onReLoggedIn(String error);
}
