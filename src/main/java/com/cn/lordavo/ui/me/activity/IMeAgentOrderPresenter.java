/*
 * Requests the store order list from the base URL through OkGo. It sends the service name, the
 * logged-in openid and token, and the paging values. Both overloads send the same request, and the
 * first one adds a type parameter. Results go to the attached view: ret 200 with data status 1
 * calls onAgentOrderListSuccess, and status -1 calls onReLoggedIn. Any other status, or any other
 * ret, calls onError with the server's message. If the view has detached, the response is only
 * logged.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.AgentOrderListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IMeAgentOrderPresenter extends BasePresenter<IMeAgentOrderView> {

    //todo ---------订单列表----------
    public void onAgentOrderListData(int type, int offset, int limit) {
        OkGo.<AgentOrderListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyStoreOrderList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", offset)
                .params("type", type)
                .params("limit", limit)
                .execute(new CacheCallBack<AgentOrderListBean>() {
                    @Override
                    public void onSuccess(Response<AgentOrderListBean> response) {
                        // super.onSuccess runs first. The view is then touched only while it is
                        // attached, so a closed screen gets no callbacks.
                        super.onSuccess(response);
                        LoggerUtils.d("订单列表:" + response.body());
                        if (isViewAttached()) {
                            // ret is checked before data. Only a ret of 200 leads to reading
                            // getData(), and its status then picks the callback.
                            if (response.body().getRet() == 200) {//正常
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAgentOrderListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // Responses with a ret other than 200 report the top-level msg
                                // instead of data.message.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Same request and routing as the overload above, but with no type parameter.
     */
    public void onAgentOrderListData(int offset, int limit) {
        OkGo.<AgentOrderListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyStoreOrderList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<AgentOrderListBean>() {
                    @Override
                    public void onSuccess(Response<AgentOrderListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("订单列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {//正常
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAgentOrderListSuccess(response.body());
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
