/*
 * Issues the profile-screen network requests through OkGo and reports each outcome to the attached
 * IUserInfoView. Every method builds a request against ProjectConfig.getBaseUrl() and names the
 * server endpoint in a "service" parameter. It then handles the reply in a CacheCallBack whose
 * onSuccess applies the same two-level check: first the envelope's ret code, then the status
 * inside its data. Results are delivered only while a view is attached, so a reply that arrives
 * after the screen detaches is dropped. The class holds no fields of its own, and each call runs
 * asynchronously and independently of the others.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.PostListBean;
import com.cn.lordavo.ui.recruit.bean.SalarytListBean;
import com.cn.lordavo.ui.recruit.bean.SetUserDatBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

/**
 * Views are reached through BasePresenter's isViewAttached() and getView(); every callback checks
 * the former before using the latter.
 */
public class IUserInfoPresenter extends BasePresenter<IUserInfoView> {

    /**
     * 上传图片
     */
    public void onUpImgData(String file){
        // The upload posts to the base URL with a trailing slash and, unlike the other requests
        // here, sends no openid or token.
        PostRequest<UpFileBean> request = OkGo.<UpFileBean>post(ProjectConfig.getBaseUrl()+ "/");
        request.params("service","Upload.UploadImage");
        // Passing a File makes OkGo send the request as multipart form data; the path in file must
        // name a readable local file when execute runs.
        request.params("file", new File(file));
        // execute is asynchronous, so this method returns at once and the outcome reaches the view
        // only through the callback.
        request.execute(new CacheCallBack<UpFileBean>() {
            @Override
            public void onSuccess(Response<UpFileBean> response) {
                // Runs CacheCallBack's own success handling before the result is dispatched below.
                super.onSuccess(response);
                LoggerUtils.d("上传图:"+response.body());
                // A reply that arrives for a detached view is logged but otherwise discarded.
                if (isViewAttached()){
                    // ret 200 means the envelope succeeded, and the real outcome is then in
                    // data.status: 1 is success, -1 means the login must be renewed, and any other
                    // value is shown as data.message. For example, ret 200 with status -1 routes
                    // to onReLoggedIn, while ret 500 skips data entirely and shows the envelope's
                    // msg.
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onUpImgSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
                            getView().onError(response.body().getData().getMessage());
                        }
                    }else {
                        // On this branch data is not read at all, so a failing envelope only needs
                        // a msg.
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });
    }

    /**
     * 学历列表
     */
    public void onEducationListData(){
        // The request is a GET, so every parameter goes into the query string of the base URL.
        GetRequest<EducationDataListBean> request = OkGo.<EducationDataListBean>get(ProjectConfig.getBaseUrl());
        request.params("service","App.Recruit.GetEducationList");
        // TextUtils.isEmpty treats null and an empty value alike, so a missing openid is still
        // sent, as an empty value, rather than left out; the token line below does the same with
        // the condition inverted.
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "": LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() :"");
        request.execute(new CacheCallBack<EducationDataListBean>() {
            @Override
            public void onSuccess(Response<EducationDataListBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("经历:"+response.body());
                if (isViewAttached()){
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus() == 1) {
                            // On status 1 the whole bean, envelope included, is handed to the
                            // view.
                            getView().onEducationListSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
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
     * 工作年限
     */
    public void onYearsListData(){
        // Same request shape and reply handling as the education list; only the service name, bean
        // type and success callback differ.
        GetRequest<YearsListBean> request = OkGo.<YearsListBean>get(ProjectConfig.getBaseUrl());
        request.params("service","App.Recruit.GetYearsList");
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "": LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() :"");
        request.execute(new CacheCallBack<YearsListBean>() {
            @Override
            public void onSuccess(Response<YearsListBean> response) {
                super.onSuccess(response);
                // The log prefix matches the one in the education call, so log lines from these
                // list calls differ only in the body printed.
                LoggerUtils.d("经历:"+response.body());
                if (isViewAttached()){
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onYearsListSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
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
     * 岗位列表
     */
    public void onPostListData(){
        // Same request shape and reply handling as the education list, with the job-post service
        // and PostListBean.
        GetRequest<PostListBean> request = OkGo.<PostListBean>get(ProjectConfig.getBaseUrl());
        request.params("service","App.Recruit.GetJobPostList");
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "": LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() :"");
        request.execute(new CacheCallBack<PostListBean>() {
            @Override
            public void onSuccess(Response<PostListBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("经历:"+response.body());
                if (isViewAttached()){
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onPostListSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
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
     * 工资待遇
     */
    public void onSalarytListData(){
        // Same request shape and reply handling as the education list, with the salary service and
        // SalarytListBean.
        GetRequest<SalarytListBean> request = OkGo.<SalarytListBean>get(ProjectConfig.getBaseUrl());
        request.params("service","App.Recruit.GetSalaryList");
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "": LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() :"");
        request.execute(new CacheCallBack<SalarytListBean>() {
            @Override
            public void onSuccess(Response<SalarytListBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("经历:"+response.body());
                if (isViewAttached()){
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onSalarytListSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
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
     * 保存基本信息
     */
    public void onSaveBaseInfoData(Map<String,Object> map){
        // Saving also uses GET, so all fourteen profile fields travel in the query string
        // alongside openid and token.
        GetRequest<MessAgeBean> request = OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl());
        request.params("service","App.Recruit.SaveMyBaseInfo");
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "": LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() :"");
        // Every key read below must be present in map with a non-null value, because toString() is
        // called on it directly; a missing key throws NullPointerException before the request is
        // sent. Values of any type are sent in their string form; an Integer 3, for example,
        // becomes "3".
        request.params("resumeid", map.get("resumeid").toString());
        request.params("avatar", map.get("avatar").toString());
        request.params("realname", map.get("realname").toString());
        request.params("gender", map.get("gender").toString());
        request.params("birthday", map.get("birthday").toString());
        request.params("education", map.get("education").toString());
        request.params("workyear", map.get("workyear").toString());
        request.params("wantjob", map.get("wantjob").toString());
        request.params("salary", map.get("salary").toString());
        request.params("province", map.get("province").toString());
        request.params("city", map.get("city").toString());
        request.params("area", map.get("area").toString());
        request.params("mobile", map.get("mobile").toString());
        request.params("email", map.get("email").toString());
        request.execute(new CacheCallBack<MessAgeBean>() {
            @Override
            public void onSuccess(Response<MessAgeBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("经历:"+response.body());
                if (isViewAttached()){
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus() == 1) {
                            // On status 1 the view receives the MessAgeBean from the save.
                            getView().onSaveBaseInfoSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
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
     * 查询信息
     */
    public void onSetUserData(int resumeid){
        // The resume id goes in as an int parameter, so the caller must already know which resume
        // to fetch.
        GetRequest<SetUserDatBean> request = OkGo.<SetUserDatBean>get(ProjectConfig.getBaseUrl());
        request.params("service","App.Recruit.GetMyBaseInfo");
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "": LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() :"");
        request.params("resumeid",resumeid);
        request.execute(new CacheCallBack<SetUserDatBean>() {
            @Override
            public void onSuccess(Response<SetUserDatBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("個人信息:"+response.body());
                if (isViewAttached()){
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus() == 1) {
                            // On status 1 the view receives the fetched profile bean.
                            getView().onSetUserSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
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
