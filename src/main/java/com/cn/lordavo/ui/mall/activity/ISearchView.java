/*
 * Callbacks that ISearchPresenter uses to deliver results to the search screen. Each handled
 * response is routed to one success method, onReLoggedIn or onError, and only while the view is
 * attached.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.HomePageListBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;

public interface ISearchView {

    Context _getContext();

    /**
     * 商品列表
     */
    void onHomePageListSuccess(HomePageListBean response);

    /**
     * 搜索关键词列表
     */
    void onSearchKeySuccess(HomePageListBean response);

    /**
     * 品牌列表
     */
    void onTypeBrandListSuccess(TypeBrandListBean respones);

    /**
     * 分类列表
     */
    void onGoodsTypeListSuccess(GoodsTypeListBean respones);

    /**
     * 2级和3级商品分类表
     */
    void onGoodsTypeListSuccess(GoodsTypeListToBean bean);

    /**
     * Receives the server message when the data status is -1.
     */
    void onReLoggedIn(String message);

    void onError(String message);
}
