/*
 * Loads the two blocks of the mall home page from the backend and hands each parsed result to the
 * attached FragmentMallView. Each method sends an asynchronous GET to the base URL, names the
 * backend call with the service parameter and adds the login openid and token, which are sent as
 * empty strings when the user is not logged in. Both callbacks decode the reply the same way: a
 * top-level ret of 200 with a data status of 1 is success, status -1 asks the view to send the
 * user to login, and anything else reaches onError with the server's message.
 */
package com.cn.lordavo.ui.mall;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.mall.bean.HomePageInfoBean;
import com.cn.lordavo.ui.mall.bean.HomePageShopBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class FragmentMallPresenter extends BasePresenter<FragmentMallView> {

    /**
     * 首页显示信息
     * @param map
     */
    public void onHomePageInfoData(HashMap<String, Object> map) {
        // openid and token are read from LoginHelper when the request is built, so a login that
        // finishes later does not change a request already sent.
        OkGo.<HomePageInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetHomePageInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .execute(new CacheCallBack<HomePageInfoBean>() {
                    @Override
                    public void onSuccess(Response<HomePageInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页列表:" + String.valueOf(response.body()));

                        // The reply arrives after this method has returned, when the view may be
                        // gone, so view methods run only while isViewAttached() is true; otherwise
                        // the reply is only logged.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onHomePageInfoSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // With a ret other than 200 the data block is not read at all; the
                                // top-level msg is shown instead.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 首页喜欢列表
     * @param ps
     * @param pn
     */
    public void onHomePageShopData(int ps,int pn) {
        OkGo.<HomePageShopBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetAllShop")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())?LoginHelper.getToken():"")
                .params("offset", ps)
                .params("limit", pn)
                .execute(new CacheCallBack<HomePageShopBean>() {
                    @Override
                    public void onSuccess(Response<HomePageShopBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("喜欢列表:" + String.valueOf(response.body()));

                        // Decoded the same way as the home info reply, ending in
                        // onHomePageShopSuccess on status 1.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onHomePageShopSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {//重新登录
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
