/*
 * Requests a video course's details and updates its like state through OkGo GET calls to the
 * shared base URL, each carrying a service name, the login openid and token (empty strings when
 * unset), type 1 and the item id. Both callbacks handle the reply the same way. A top-level ret of
 * 200 with data status 1 is a success, and status -1 asks the view to log in again. Any other
 * status or ret reports an error message, and nothing reaches the view unless isViewAttached()
 * returns true.
 */
package com.cn.lordavo.ui.education.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.ui.education.bean.VideoDetailsBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IEducationVideoDetailsPresenter extends BasePresenter<IEducationVideoDetailsView>{
    /**
     * 视频课-详情
     */
    public void onVideoDetailsData(int id){
        OkGo.<VideoDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Education.GetDetailInfo")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())? "":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("type",1)
                .params("id",id)
                .execute(new CacheCallBack<VideoDetailsBean>() {
            @Override
            public void onSuccess(Response<VideoDetailsBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("获取l:"+response.body());
                if (isViewAttached()){
                    // A ret other than 200 carries its message at the top level as getMsg(), while
                    // status messages inside data come from getData().getMessage().
                    if (response.body().getRet() == 200){
                        if (response.body().getData().getStatus() == 1){
                            getView().onVideoDeailsSuccess(response.body());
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
     * 视频课-视频课/文章点赞
     */
    public void onZanData(int id){
        OkGo.<ZanBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.Education.UpdateLikeStatus")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid())? "":LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"")
                .params("type",1)
                .params("id",id)
                .execute(new CacheCallBack<ZanBean>() {
            @Override
            public void onSuccess(Response<ZanBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("zan:"+response.body());
                if (isViewAttached()){
                    if (response.body().getRet() == 200){
                        if (response.body().getData().getStatus() == 1){
                            getView().onZanSuccess(response.body());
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
