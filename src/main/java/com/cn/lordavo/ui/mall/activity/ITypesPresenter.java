/*
 * Fetches the goods category list with one GET request to the base URL and routes the reply to the
 * attached ITypesView. Success goes to onGoodsTypeListSuccess, a status of -1 goes to
 * onReLoggedIn, and any other failure goes to onError.
 */
package com.cn.lordavo.ui.mall.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

/**
 *
 * 商城分类
 */
public class ITypesPresenter extends BasePresenter<ITypesView> {
    public ITypesPresenter() {
    }

    /**
     * 商城分类
     * openid：当前用户ID
     */
    public void onGoodsTypeListData() {
        // A missing openid or token is sent as an empty string, so both parameters are always
        // present. parentid is fixed at 0.
        OkGo.<GoodsTypeListBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.HomePage.GetGoodsTypeList")
                .params("openid", (TextUtils.isEmpty(LoginHelper.getOpenid()))?"":LoginHelper.getOpenid())
                .params("token",(TextUtils.isEmpty(LoginHelper.getToken()))?"":LoginHelper.getToken())
                .params("parentid",0)
                .execute(new CacheCallBack<GoodsTypeListBean>() {
                    @Override
                    public void onSuccess(Response<GoodsTypeListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页列表:" + String.valueOf(response.body()));

                        // The reply can arrive after the screen is gone, so no view callback runs
                        // unless a view is still attached.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Status is checked at two levels. If ret is not 200, the envelope's msg
                        // is reported. If ret is 200, data.status 1 means success, -1 asks for a
                        // new login, and any other value reports data.message.
                        if (response.body().getRet() == 200) {
                            if (response.body().getData().getStatus()==1){
                                getView().onGoodsTypeListSuccess(response.body());
                            }else{
                                if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
}
