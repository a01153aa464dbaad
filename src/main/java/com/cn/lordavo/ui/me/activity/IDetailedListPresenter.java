/*
 * Requests one page of the user's balance statement and hands the reply to the attached
 * IDetailedListView. The request is a GET to the base URL that names the statement service and
 * carries the stored openid and token, plus offset, where the page starts, and limit, the rows
 * wanted. The reply goes to onDetailedListSuccess when ret is 200 and status is 1, and to
 * onReLoggedIn when status is -1. Otherwise it goes to onError, with the data message, or with the
 * top-level msg when ret is not 200. Nothing is sent if the view has detached.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.DetailedListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IDetailedListPresenter extends BasePresenter<IDetailedListView> {
    /*
     * 交易明细
     * */
    public void onDetailedListData(int offset, int limit) {
        OkGo.<DetailedListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetBalanceBillList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<DetailedListBean>() {
                    @Override
                    public void onSuccess(Response<DetailedListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("帖子列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onDetailedListSuccess(response.body());
                                }else if (response.body().getData().getStatus() == -1) {
                                    //code等于-1时提示重新登录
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
