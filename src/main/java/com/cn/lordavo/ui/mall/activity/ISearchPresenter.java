/*
 * Issues the search screen's network requests through OkGo and hands the parsed results to the
 * attached ISearchView. Each public method builds a GET to the base URL with a service name plus
 * paging or filter parameters. Every callback follows one routing rule: a ret other than 200
 * reports the top-level msg, data status 1 calls the matching success method, -1 asks the view to
 * log in again, and anything else reports the data message. Callbacks do nothing once the view has
 * detached, so a response arriving after the screen closes is dropped.
 */
package com.cn.lordavo.ui.mall.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.HomePageListBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ISearchPresenter extends BasePresenter<ISearchView> {
    /**
     * Takes openid and token from the caller's map rather than LoginHelper. All four keys (openid,
     * token, offset and limit) must be present and non-null, because each value is converted with
     * toString before sending.
     */
    public void onHomePageListData(HashMap<String, Object> params) {
        OkGo.<HomePageListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "HomePage.GetRecommendGoodsList")
                .params("openid", params.get("openid").toString())
                .params("token", params.get("token").toString())
                .params("offset", params.get("offset").toString())
                .params("limit", params.get("limit").toString())
                .execute(new CacheCallBack<HomePageListBean>() {
                    @Override
                    public void onSuccess(Response<HomePageListBean> response) {
                        // Lets the CacheCallBack base handle the response before it is routed to
                        // the view.
                        super.onSuccess(response);
                        LoggerUtils.d("首页列表:" + response.body());
                        // When the view is detached the response is simply discarded; nothing is
                        // queued for later delivery.
                        if (isViewAttached()) {
                            // ret is checked before data, so getData is only read for a 200 reply.
                            if (response.body().getRet() == 200) {
                                // Status 1 means success, -1 sends the server message to
                                // onReLoggedIn, and any other status, for example 0, sends it to
                                // onError.
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onHomePageListSuccess(response.body());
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
     * 搜索关键词列表
     */
    public void onSearchKeyData(HashMap<String, Object> param) {
        // Login values come from LoginHelper, not from param. TextUtils.isEmpty is true for null
        // too, so a logged-out user sends empty values rather than failing. param must still hold
        // non-null offset, limit, keyword, isprice, brandid and categoryid.
        OkGo.<HomePageListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetGoodsList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("offset", param.get("offset").toString())
                .params("limit", param.get("limit").toString())
                .params("keyword", param.get("keyword").toString())
                .params("isprice", param.get("isprice").toString())
                .params("brandid", param.get("brandid").toString())
                .params("categoryid", param.get("categoryid").toString())
                .execute(new CacheCallBack<HomePageListBean>() {

                    @Override
                    public void onSuccess(Response<HomePageListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("搜索出來的列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Reuses the home-list bean type, but delivers it to
                                    // onSearchKeySuccess, a separate view callback from
                                    // onHomePageListSuccess.
                                    getView().onSearchKeySuccess(response.body());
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
     * Fetches the brand list with parentid fixed at 0 and no paging, and delivers the result to
     * onTypeBrandListSuccess.
     */
    public void onTypeBrandListData() {
        OkGo.<TypeBrandListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetGoodsBrandList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("parentid", 0)
                .execute(new CacheCallBack<TypeBrandListBean>() {

                    @Override
                    public void onSuccess(Response<TypeBrandListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("品牌:" + response.body());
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
     * With parentid fixed at 0, the reply is parsed as GoodsTypeListBean and delivered to the
     * onGoodsTypeListSuccess overload that takes that type.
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
     * Uses the same service as the no-argument overload, but with a caller-chosen parentid, and
     * parses the reply as GoodsTypeListToBean. For example, onGoodsTypeListData(12) sends
     * parentid=12 and the result reaches the view's GoodsTypeListToBean overload. Passing 0 sends
     * the no-argument request but parses it into the other bean type.
     */
    public void onGoodsTypeListData(int value) {
        OkGo.<GoodsTypeListToBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetGoodsTypeList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("parentid", value)
                .execute(new CacheCallBack<GoodsTypeListToBean>() {
                    @Override
                    public void onSuccess(Response<GoodsTypeListToBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("2级和3级分类列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Java picks the view overload from the static type of
                                    // response.body(), so this reaches the GoodsTypeListToBean
                                    // method. Changing the callback's generic type to
                                    // GoodsTypeListBean would route the result to the other
                                    // overload.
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
}
