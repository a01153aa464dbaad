/*
 * Sends the two collection requests for MyCollectionView: fetching a page of saved items by offset
 * and limit, and deleting items by a pipe-joined id string. Both are GET requests to the same base
 * URL; they name the server operation in the service parameter and send the stored openid and
 * token, or empty strings when none is stored. Each response is routed to one of three view
 * callbacks by the same two-level check on the top-level ret code and the data status.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.MyCollectionBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MyCollectionPresenter extends BasePresenter<MyCollectionView> {

    public void onMyCollectionList(int pagehttp, int pageNum) {
        // offset and limit carry the activity's pagehttp and pageNum, so the offset comes from the
        // previous response.
        OkGo.<MyCollectionBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyCollectList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken():"")
                .params("offset", pagehttp)
                .params("limit", pageNum)
                .execute(new CacheCallBack<MyCollectionBean>() {
                    @Override
                    public void onSuccess(Response<MyCollectionBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("收藏列表:"+String.valueOf(response.body()));
                        // Results that arrive after the view has detached are dropped, so no
                        // callback reaches a closed screen.
                        if (isViewAttached()) {
                            // ret 200 means the call itself went through, and the data status then
                            // picks the outcome. Status 1 is success, -1 means the user must log
                            // in again, and anything else is an error carrying the data message.
                            // Any other ret reports the top-level msg instead.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onMyCollectionSuccess(response.body());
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

    public void onDeleteMyCollection(String ids) {
        // Uses the same status handling as the list request, but reports success through
        // onDeleteSuccess.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.DeleteMyCollect")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken():"")
                .params("ids", ids)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onDeleteSuccess(response.body());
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
