/*
 * Fetches the mall's product list, brand list and category lists from the backend for a
 * HomeShopInfoListView. Each method sends an OkGo GET to the base URL, picks the endpoint with the
 * service parameter, and sends the stored openid and token, or empty strings when none is stored.
 * Responses arrive on a CacheCallBack, are logged, and are dropped if no view is attached.
 * Otherwise ret 200 with data status 1 goes to the matching success callback, status -1 asks the
 * view to log in again, and anything else goes to onError. The methods share no state and may be
 * called in any order.
 */
package com.cn.lordavo.ui.mall.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.HomeShopInfoListBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * BasePresenter supplies isViewAttached and getView, which every callback below relies on.
 */
public class HomeShopInfoListPresenter extends BasePresenter<HomeShopInfoListView> {

    /**
     * hashMap must hold type, offset, limit, keyword, isprice, brandid and categoryid. Each value
     * is sent as its toString form, so paging and filters come entirely from the caller.
     */
    public void onHomeShopInfoListData(HashMap<String, Object> hashMap) {
        OkGo.<HomeShopInfoListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetHomeShopInfo")
                .params("type", hashMap.get("type").toString())
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("offset", hashMap.get("offset").toString())
                .params("limit", hashMap.get("limit").toString())
                .params("keyword", hashMap.get("keyword").toString())
                .params("isprice", hashMap.get("isprice").toString())
                .params("brandid", hashMap.get("brandid").toString())
                .params("categoryid", hashMap.get("categoryid").toString())
                .execute(new CacheCallBack<HomeShopInfoListBean>(){
                    @Override
                    public void onSuccess(Response<HomeShopInfoListBean> response) {
                        // The super call runs first, so CacheCallBack's own success handling
                        // happens before the view is updated.
                        super.onSuccess(response);
                        LoggerUtils.d("猜你喜欢:"+response.body());
                        // The view may detach while the request is in flight; results for a
                        // detached view are discarded.
                        if (isViewAttached()) {
                            // ret is the outer result and data.status the inner one. For example,
                            // ret 200 with status -1 triggers onReLoggedIn, while ret 500 reports
                            // the top-level msg without looking at status.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onHomeShopInfoListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Brands are always requested with parentid 0, and the result goes to onTypeBrandListSuccess.
     */
    public void onTypeBrandListData() {
        OkGo.<TypeBrandListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetGoodsBrandList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("parentid", 0)
                .execute(new CacheCallBack<TypeBrandListBean>(){
                    @Override
                    public void onSuccess(Response<TypeBrandListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("品牌:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onTypeBrandListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Top-level categories: same service as the overload below, with parentid fixed at 0, parsed
     * as GoodsTypeListBean.
     */
    public void onGoodsTypeListData() {
        OkGo.<GoodsTypeListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetGoodsTypeList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("parentid", 0)
                .execute(new CacheCallBack<GoodsTypeListBean>() {
                    @Override
                    public void onSuccess(Response<GoodsTypeListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // The static type of the body, GoodsTypeListBean, selects
                                    // which onGoodsTypeListSuccess overload runs.
                                    getView().onGoodsTypeListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Child categories for the given parentid, from the same service as the no-argument version.
     * The response is parsed into GoodsTypeListToBean, so the view's other onGoodsTypeListSuccess
     * overload is called. Passing 0 asks for the top level but still routes here.
     */
    public void onGoodsTypeListData(int parentid) {
        OkGo.<GoodsTypeListToBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetGoodsTypeList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("parentid", parentid)
                .execute(new CacheCallBack<GoodsTypeListToBean>() {
                    @Override
                    public void onSuccess(Response<GoodsTypeListToBean> response) {
                        super.onSuccess(response);
                        // The same status handling as the other requests applies, so a failure at
                        // this level also ends in onError or onReLoggedIn, not in a success
                        // callback.
                        LoggerUtils.d("2级和3级分类列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onGoodsTypeListSuccess(response.body());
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
