/*
 * Loads paged education lists for IEducationListView through OkGo GET requests to the
 * App.Education.GetList service, sending openid and token (empty when unset), a type, an offset
 * and a limit. Type 1 goes with VideoListBean and onVideoListSuccess, and type 0 with TextListBean
 * and onTextListSuccess. Both share one reply rule: ret 200 with data status 1 succeeds, status -1
 * triggers onReLoggedIn, and other statuses and non-200 rets go to onError, all only while
 * isViewAttached() is true.
 */
package com.cn.lordavo.ui.education.fragment;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.education.bean.TextListBean;
import com.cn.lordavo.ui.education.bean.VideoListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IEducationListPresenter extends BasePresenter<IEducationListView> {

    /**
     * 视频课-获取列表
     */
    public void onVideoListData(int offset,int limit){
        OkGo.<VideoListBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Education.GetList")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())? "":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("type",1)
                .params("offset",offset)
                .params("limit",limit)
                .execute(new CacheCallBack<VideoListBean>() {
                    @Override
                    public void onSuccess(Response<VideoListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取logo:"+response.body());
                        if (isViewAttached()){
                            // A non-200 ret reports the top-level getMsg(), while status-level
                            // messages come from getData().getMessage().
                            if (response.body().getRet() == 200){
                                if (response.body().getData().getStatus() == 1){
                                    getView().onVideoListSuccess(response.body());
                                }else if (response.body().getData().getStatus() == -1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 图文-获取列表
     */
    public void onTextListData(int offset,int limit){
        OkGo.<TextListBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Education.GetList")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())? "":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("type",0)
                .params("offset",offset)
                .params("limit",limit)
                .execute(new CacheCallBack<TextListBean>() {
                    @Override
                    public void onSuccess(Response<TextListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取logo:"+response.body());
                        if (isViewAttached()){
                            // Routing matches the video list but ends in onTextListSuccess, where
                            // the fragment replaces or appends rows depending on whether the
                            // offset was 0.
                            if (response.body().getRet() == 200){
                                if (response.body().getData().getStatus() == 1){
                                    getView().onTextListSuccess(response.body());
                                }else if (response.body().getData().getStatus() == -1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
