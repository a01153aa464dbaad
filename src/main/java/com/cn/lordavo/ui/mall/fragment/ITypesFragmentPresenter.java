/*
 * Sends the two GET requests behind the category page and passes each parsed reply to the attached
 * view. Both requests carry a service name, the openid and token (an empty string when either is
 * missing) and the first-level id. Each reply is checked in two steps: ret must equal 200, and
 * then data.status decides the outcome. Status 1 counts as success, status -1 means the user must
 * log in again, and any other value is an error carrying the server's message.
 */
package com.cn.lordavo.ui.mall.fragment;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ITypesFragmentPresenter extends BasePresenter<ITypesFragmentView> {

    /**
     * @param id,一级类目分类的id
     */
    public void onGoodsTypeListData(int id) {
        // The id goes out as parentid, and the reply holds second-level categories, each with its
        // third-level list.
        OkGo.<GoodsTypeListToBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.HomePage.GetGoodsTypeList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())?LoginHelper.getToken():"")
                .params("parentid",id)
                .execute(new CacheCallBack<GoodsTypeListToBean>() {
                    @Override
                    public void onSuccess(Response<GoodsTypeListToBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("2级和3级分类列表:" + response.body());
                        // Checked because the reply can arrive after the fragment has gone.
                        // Without the check, getView would hand the result to a view that is no
                        // longer attached.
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
     * Sends the same first-level id, this time as typeid, and passes the brand list to
     * onTypeBrandListSuccess.
     */
    public void onTypeBrandListData(int typeid) {
        OkGo.<TypeBrandListBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.HomePage.GetGoodsBrandList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())?LoginHelper.getToken():"")
                .params("typeid",typeid)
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
}
