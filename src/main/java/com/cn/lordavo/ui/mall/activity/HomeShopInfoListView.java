/*
 * Callbacks the presenter uses to deliver results: one success method per request, onReLoggedIn
 * when the server reports status -1, and onError for any other failure message.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.HomeShopInfoListBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;

public interface HomeShopInfoListView {

    Context _getContext();

    void onHomeShopInfoListSuccess(HomeShopInfoListBean homeShopInfoListBean);

    void onTypeBrandListSuccess(TypeBrandListBean typeBrandListBean);

    void onGoodsTypeListSuccess(GoodsTypeListBean goodsTypeListBeanList);

    void onGoodsTypeListSuccess(GoodsTypeListToBean goodsTypeListToBean);

    void onReLoggedIn(String message);

    void onError(String msg);
}
