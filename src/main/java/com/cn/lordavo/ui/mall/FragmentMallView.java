/*
 * Callbacks through which FragmentMallPresenter returns home page results, error messages and
 * re-login requests to the mall screen.
 */
package com.cn.lordavo.ui.mall;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.HomePageInfoBean;
import com.cn.lordavo.ui.mall.bean.HomePageShopBean;

public interface FragmentMallView {
    void onError(String message);
    void onReLoggedIn(String message);
    //获取首页列表
    void onHomePageInfoSuccess(HomePageInfoBean homePageInfoBean);
    //获取商城列表
    void  onHomePageShopSuccess(HomePageShopBean homePageShopBean);

  Context _getContext();
}
