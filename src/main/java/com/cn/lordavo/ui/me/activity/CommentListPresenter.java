/*
 * Fetches one page of a goods item's evaluations and routes the reply to the attached
 * CommentListView. onCommentListData sends a GET with the service name, the stored openid and
 * token (empty strings when unset), the goods id, the offset and the limit. The callback then
 * sorts the reply by ret and status.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.CommendListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 商品评价列表
 */
public class CommentListPresenter extends BasePresenter<CommentListView> {

    public void onCommentListData(int goodsid, int offset, int limit) {
        OkGo.<CommendListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetGoodsEvaluate")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("goodsid", goodsid)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<CommendListBean>() {
                    @Override
                    public void onSuccess(Response<CommendListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("评价列表:" + response.body());
                        // The reply is dropped if the view has detached, so no callback reaches a
                        // closed screen.
                        if (isViewAttached()) {
                            // With ret 200, data.status decides the outcome: 1 passes the whole
                            // bean to onCommentSuccess, -1 asks the user to log in again with
                            // data.message, and any other value shows data.message as an error.
                            // Any ret other than 200 shows the outer msg instead.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onCommentSuccess(response.body());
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
