/*
 * Sends training-experience requests for a resume to the server as OkGo GET calls and routes each
 * reply to the attached ITrainExperienceView. Each method builds its query from a service name,
 * the login openid and token (empty strings when missing) and its own fields, then handles the
 * reply in a CacheCallBack. A reply counts as success only when ret is 200 and the inner status is
 * 1. Status -1 asks the view to log in again, and any other value passes the server message to
 * onError.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.TrainExperienceListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ITrainExperiencePresenter extends BasePresenter<ITrainExperienceView> {

    /**
     * Fetches one page of training entries for resumeid. The offset and limit values go to the
     * server as given, with no check here for negative or zero values, and on success the whole
     * list bean goes to onTrainExperienceListSuccess.
     */
    public void onTrainExperienceListData(int offset,int limit,int resumeid) {
        // Every request goes to the same base URL, and the "service" parameter picks the server
        // action, so the three methods differ only in that value and their fields.
        OkGo.<TrainExperienceListBean>get(ProjectConfig.getBaseUrl()).
                params("service", "App.Recruit.GetMyTrainExperience").
                params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()).
                params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "").
                params("offset", offset).
                params("limit", limit).
                params("resumeid", resumeid).
                execute(new CacheCallBack<TrainExperienceListBean>() {
                    @Override
                    public void onSuccess(Response<TrainExperienceListBean> response) {
                        // The parent callback is called before the view check, so it runs even
                        // when no view is attached.
                        super.onSuccess(response);
                        LoggerUtils.d("经历列表:"+response.body());
                        // Replies that arrive after the view has detached are dropped, so
                        // getView() is never reached without a view.
                        if (isViewAttached()){
                            // There are two levels of status: ret is the outer code, and
                            // data.status is read only when ret is 200. For example, ret 200 with
                            // status -1 leads to onReLoggedIn, while ret 500 leads to onError with
                            // the outer msg.
                            if (response.body().getRet() == 200){
                                if (response.body().getData().getStatus() == 1){
                                    //加载成功
                                    getView().onTrainExperienceListSuccess(response.body());
                                }else if (response.body().getData().getStatus() == -1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                // The top-level msg is shown here because the data part is not
                                // read when ret is not 200.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Saves a new training entry under resumeid. The dates and texts are sent exactly as the
     * strings given, so any format or range check has to happen before this call.
     */
    public void onTrainExperienceAddData(int resumeid,String organization,String trainname,String proof,String starttime,String endtime,String traincontent) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl()).
                params("service", "App.Recruit.AddSaveMyTrainExperience").
                params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()).
                params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "").
                params("resumeid", resumeid).
                params("organization", organization).
                params("trainname", trainname).
                params("proof", proof).
                params("starttime", starttime).
                params("endtime", endtime).
                params("traincontent", traincontent).
                execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("Add:"+response.body());
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){
                                if (response.body().getData().getStatus() == 1){
                                    //加载成功
                                    getView().onTrainExperienceAddSuccess(response.body());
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
     * Updates the entry identified by trainid instead of a resume id, and is_delete is passed
     * through unchanged. Success is reported through onTrainExperienceAddSuccess, so the view
     * cannot tell an edit from an add by the callback alone.
     */
    public void onTrainExperienceUpData(int trainid,String organization,String trainname,String proof,String starttime,String endtime,String traincontent,int is_delete) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl()).
                params("service", "App.Recruit.EditSaveMyTrainExperience").
                params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()).
                params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "").
                params("trainid", trainid).
                params("organization", organization).
                params("trainname", trainname).
                params("proof", proof).
                params("starttime", starttime).
                params("endtime", endtime).
                params("traincontent", traincontent).
                params("is_delete", is_delete).
                execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("经历編輯:"+response.body());
                        if (isViewAttached()){
                            if (response.body().getRet() == 200){
                                if (response.body().getData().getStatus() == 1){
                                    //加载成功
                                    getView().onTrainExperienceAddSuccess(response.body());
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
