/*
 * Loads the signed-in user's browsing-history list and deletes entries from it. Both methods send
 * GET requests to the project base URL, naming a service and adding openid and token from
 * LoginHelper. Results go to the attached MyFootPrintView, and both methods map them the same way:
 * ret 200 with data status 1 is success, status -1 asks the user to log in again, and any other
 * outcome goes to onError. Either method may be called at any time, and each response is handled
 * on its own.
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

public class MyFootPrintPresenter extends BasePresenter<MyFootPrintView> {

    /**
     * offset and limit are sent as query parameters exactly as given, with no range checks, so how
     * paging behaves is up to the service.
     */
    public void onMyFootPrint(int offset,int limit) {
        OkGo.<MyCollectionBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyHistoryList", new boolean[0])
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid(), new boolean[0])
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken(), new boolean[0])
                .params("offset", offset, new boolean[0])
                .params("limit", limit, new boolean[0])
                .execute(new CacheCallBack<MyCollectionBean>() {
                    @Override
                    public void onSuccess(Response<MyCollectionBean> response) {
                        // The superclass callback runs first, so CacheCallBack's own success
                        // handling happens before anything reaches the view.
                        super.onSuccess(response);
                        LoggerUtils.d("浏览足迹列表:" + response.body());
                        // The view is touched only while isViewAttached reports true; otherwise
                        // the logged response is dropped.
                        if (isViewAttached()) {
                            // The check has two levels: ret is the outer result code and data
                            // status is the inner one. For example, ret 200 with status -1 calls
                            // onReLoggedIn with the data message, while ret 500 calls onError with
                            // the outer msg.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onMyFootPrintListSuccess(response.body());
                                } else {
                                    if (response.body().getData().getStatus() == -1) {
                                        getView().onReLoggedIn(response.body().getData().getMessage());
                                    } else {
                                        getView().onError(response.body().getData().getMessage());
                                    }
                                }
                            } else {
                                // When ret is not 200, the top-level getMsg text is used instead
                                // of the data-level message.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * ids is passed through as a single string, so the caller decides how several ids are joined.
     * The result is dispatched the same way as the list request, but success goes to
     * onDeleteSuccess.
     */
    public void onDeleteMyFootPrint(String ids) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.DeleteMyHistory", new boolean[0])
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid(), new boolean[0])
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken(), new boolean[0])
                .params("ids", ids, new boolean[0])
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onDeleteSuccess(response.body());
                                } else {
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
                    }
                });
    }
}
