/*
 * Callbacks through which the presenter hands category and brand results, login expiry and errors
 * to the fragment that implements them.
 */
package com.cn.lordavo.ui.mall.fragment;

import android.content.Context;

import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;

public interface ITypesFragmentView {

    void onReLoggedIn(String msg);

    void onError(String msg);

    //显示2级和3级类目分类
    void onGoodsTypeListSuccess(GoodsTypeListToBean typeListBean);

    void onTypeBrandListSuccess(TypeBrandListBean typeBrandListBean);

    Context _getContext();
}
