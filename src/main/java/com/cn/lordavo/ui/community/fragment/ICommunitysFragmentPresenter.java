/*
 * Sends the server requests behind the posts list: three list queries and one delete, each a GET
 * to the base URL that names the server operation in the "service" parameter and adds openid and
 * token, sending an empty string when either is empty. Every reply goes through the same checks.
 * It is dropped if the view is no longer attached. If ret is 200 and data status is 1, the
 * matching success callback runs. Status -1 calls onReLoggedIn, any other status calls onError
 * with the data message, and a ret other than 200 calls onError with the top-level msg. The list
 * requests differ only in the service name and the extra memid parameter, and all report to
 * onCommunityListSuccess.
 */
package com.cn.lordavo.ui.community.fragment;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.community.bean.CommunityListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ICommunitysFragmentPresenter extends BasePresenter<ICommunitysFragmentView> {
    /**
     * Requests a page of all posts; type is the fragment's index, offset is the paging cursor and
     * limit is the page size.
     */
    public void onCommunityAllListData(int type, int offset, int limit) {
        OkGo.<CommunityListBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Community.GetPostList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token",TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("type",type)
                .params("offset", offset)//位置
                .params("limit",limit)//数量
                .execute(new CacheCallBack<CommunityListBean>() {
                    @Override
                    public void onSuccess(Response<CommunityListBean> response) {
                        // The superclass handling runs first, before any view callback.
                        super.onSuccess(response);
                        LoggerUtils.d("帖子列表:" + String.valueOf(response.body()));
                        // A reply that arrives after the view has detached causes no callback.
                        if (isViewAttached()) {
                            // ret is checked before data status, so a failed call is reported with
                            // the top-level msg, not the data message.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//成功
                                    getView().onCommunityListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {//其余情况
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
     * 我的帖子列表
     * @param offset
     *
     */
    public void onCommunityListData(int type,int offset, int limit) {
        // Uses the operation for the user's own posts; the user is identified only through openid
        // and token.
        OkGo.<CommunityListBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Person.GetMyPostList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token",TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("type",type)
                .params("offset", offset)//位置
                .params("limit",limit)//数量
                .execute(new CacheCallBack<CommunityListBean>() {
                    @Override
                    public void onSuccess(Response<CommunityListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("帖子列表:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//成功
                                    getView().onCommunityListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {//其余情况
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
     * 指定用户的帖子列表
     * @param offset
     *
     */
    public void onCommunityListData(int type,int memid,int offset, int limit) {
        // Lists posts for the member given by memid, which only this request sends.
        OkGo.<CommunityListBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Recruit.GetPostList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token",TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("type",type)
                .params("memid",memid)
                .params("offset", offset)//位置
                .params("limit",limit)//数量
                .execute(new CacheCallBack<CommunityListBean>() {
                    @Override
                    public void onSuccess(Response<CommunityListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("帖子列表:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//成功
                                    getView().onCommunityListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {//其余情况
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
     *
     * 删除帖子
     * @param id
     */
    public void onCommunityDeleteData(int id) {
        // Deletes one post by id with the same openid and token; success goes to
        // onCommunityDeleteSuccess instead of the list callback.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Person.DeleteMyPost")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token",TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id",id)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("帖子列表:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {//成功
                                    // The whole reply is passed on so the fragment can show its
                                    // message.
                                    getView().onCommunityDeleteSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {//其余情况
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
