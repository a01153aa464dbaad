/*
 * Sends three shopping-cart requests to the one base URL: list a page, delete by ids, and change
 * one entry's count. Each request picks the server operation through the "service" parameter and
 * carries the stored openid and token. Each response is logged and then, only while a view is
 * attached, sent to ShopCartView. A ret of 200 with data status 1 goes to the matching success
 * callback, status -1 goes to onReLoggedIn, and any other status goes to onError with the data
 * message. A ret other than 200 goes to onError with the top-level msg. The methods share no state
 * and can be called in any order; results arrive asynchronously through OkGo callbacks.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.ShopCartBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ShopCartPresenter  extends BasePresenter<ShopCartView> {
    //购物车列表
    public void onCartListData(int ofset,int limit){
        OkGo.<ShopCartBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Person.GetMyShopCartList")
                .params("openid",  TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("offset",ofset)
                .params("limit",limit)
                .execute(new CacheCallBack<ShopCartBean>() {
                    @Override
                    public void onSuccess(Response<ShopCartBean> response) {
                        // Lets CacheCallBack's own success handling run before the result is sent
                        // to the view.
                        super.onSuccess(response);
                        LoggerUtils.d("购物车:" + String.valueOf(response.body()));
                        // Drops the result when the view detached while the request was in flight,
                        // so no callback reaches a screen that is gone.
                        if (isViewAttached()) {
                            // ret is the request-level result; the status inside data is the
                            // business result, and both must pass before the success callback
                            // runs.
                            if (response.body().getRet()== 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onCartListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //购物车删除
    public void onCartDeleteData(String ids){
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Person.DeleteMyShopCart")
                .params("openid",  TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("ids",ids)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("购物车删除:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getRet()== 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onCartDeleteSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //购物车数量
    public void onCartNumData(int id,int num){
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Person.UpdateMyShopCartGoodsCount")
                .params("openid",  TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("id",id)
                .params("num",num)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("购物车數量:" + String.valueOf(response.body()));
                        // Same routing as the list request, ending in onCartNumSuccess when both
                        // ret and status pass.
                        if (isViewAttached()) {
                            if (response.body().getRet()== 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onCartNumSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
