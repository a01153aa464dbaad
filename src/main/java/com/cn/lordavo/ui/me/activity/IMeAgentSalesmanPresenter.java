/*
 * Fetches one page of the logged-in agent's salesmen and routes the outcome to the attached
 * IMeAgentSalesmanView. onAgentSalesmanListData sends an OkGo GET with offset and limit. Its
 * callback calls at most one view method per response: the success handler, the re-login handler
 * or the error handler.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.AgentSalesmanListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IMeAgentSalesmanPresenter extends BasePresenter<IMeAgentSalesmanView> {


    /**
     * 代理商 - 业务员列表
     */
    public void onAgentSalesmanListData(int page, int pageNum) {
        OkGo.<AgentSalesmanListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMySalesmanList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", page)
                .params("limit", pageNum)
                .execute(new CacheCallBack<AgentSalesmanListBean>() {
                    @Override
                    public void onSuccess(Response<AgentSalesmanListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("yewuyuan列表:" + response.body());
                        // Nothing reaches the view once it has detached, so a late response does
                        // not touch a closed screen.
                        if (isViewAttached()) {
                            // ret 200 means the call itself worked, and the inner status then
                            // decides: 1 is success, -1 is an expired login, and anything else is
                            // an error carrying data's message. Any other ret reports the
                            // top-level msg.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAgentSalesmanListSuccess(response.body());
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
