/*
 * Callback contract driven by the commodity-details presenter: one success method for each request
 * type, each receiving the full parsed bean, plus shared failure paths. onError carries server
 * messages, onReLoggedIn receives the status -1 case, and onUnableError is used only by the buy
 * check.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.BuyerListBean;
import com.cn.lordavo.ui.mall.bean.CommodityAddCartBean;
import com.cn.lordavo.ui.mall.bean.CommodityCollectBean;
import com.cn.lordavo.ui.mall.bean.CommodityDetailsBean;
import com.cn.lordavo.ui.mall.bean.IsBuyBean;
import com.cn.lordavo.ui.me.bean.CommendListBean;
import com.cn.lordavo.ui.me.bean.UserInfoBean;

public interface ICommodityDetailsView {

    void onError(String msg);

    void onReLoggedIn(String msg);

    Context _getContext();

    /*详情*/
    void onCommodityDetailsSuccess(CommodityDetailsBean commodityDetailsBean);

    /*收藏*/
    void onCommodityCollectSuccess(CommodityCollectBean commodityCollectBean);

    /*加入购物车*/
    void onCommodityAddCartSuccess(CommodityAddCartBean commodityAddCartBean);

    /*立即购买*/
    void onCommodityAddBuySuccess(IsBuyBean isBuyBean);

    /*个人*/
    void onUserInfoSuccess(UserInfoBean userInfoBean);

    void onUnableError(String msg);

    /*业务员列表*/
    void onBuyerListSuccess(BuyerListBean buyerListBean);

    /*评论*/
    void onCommentSuccess(CommendListBean commendListBean);
}
