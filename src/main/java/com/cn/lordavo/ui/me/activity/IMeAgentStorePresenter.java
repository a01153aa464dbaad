/*
 * Requests the current user's store list from the server's GetMyStoreList service, either for the
 * user alone or narrowed to a sales id, and routes the answer to the attached IMeAgentStoreView.
 * Both overloads build the same GET request. It carries openid and token from LoginHelper plus
 * offset and limit for paging. Both read the reply in the same order: the transport code in ret
 * first, then the status inside data. Only ret 200 with status 1 counts as success. Status -1 asks
 * the view to send the user to log in again, and every other case becomes an error message.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.AgentStoreListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IMeAgentStorePresenter extends BasePresenter<IMeAgentStoreView> {
    /**
     * 获取门店列表信息
     * @param offset
     * @param limit
     */
    public void onAgentStoreListData(int offset, int limit) {
        // A null or empty openid or token is sent as an empty string, so both keys are always
        // present in the query.
        OkGo.<AgentStoreListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyStoreList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<AgentStoreListBean>() {
                    @Override
                    public void onSuccess(Response<AgentStoreListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("门店列表:" + response.body());
                        // The view may be gone by the time the request finishes, so the result is
                        // dropped unless it is still attached; nothing is delivered later.
                        if (isViewAttached()) {
                            // ret is checked before data, because data's status and message are
                            // read only for a 200 reply; any other ret reports the top-level msg
                            // instead.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAgentStoreListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //需要重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    // Any status other than 1 or -1, for example 0, falls here and
                                    // shows data's message.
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
     * 获取门店列表信息
     * @param offset
     * @param limit
     * @param salesId
     */
    public void onAgentStoreListData(int offset, int limit,int salesId) {
        // Same request as the two-argument overload with one extra salesid parameter; the response
        // handling is identical line for line, so a change to one branch must be made in both.
        OkGo.<AgentStoreListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyStoreList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", offset)
                .params("limit", limit)
                .params("salesid", salesId)
                .execute(new CacheCallBack<AgentStoreListBean>() {
                    @Override
                    public void onSuccess(Response<AgentStoreListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("门店列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAgentStoreListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //需要重新登录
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
