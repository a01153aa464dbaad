/*
 * Loads, edits and uploads the signed-in user's profile data over HTTP and reports each result to
 * an attached IMeUserInfoView. Each public method builds one OkGo request against the base URL,
 * names the server action in the "service" parameter and runs it asynchronously. Each callback
 * reads the response the same way: a top-level ret of 200 and a data status of 1 mean success, a
 * status of -1 asks the view to log in again, and anything else goes to onError. The view must
 * stay attached until the reply arrives, or the result is dropped.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.PersonalInfoBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

public class IMeUserInfoPresenter extends BasePresenter<IMeUserInfoView> {

    /**
     * Fetches the current profile with a GET request that carries the stored openid and token, and
     * passes the parsed PersonalInfoBean to onUserInfoSuccess.
     */
    public void onUserInfoData() {
        GetRequest<PersonalInfoBean> request = OkGo.get(ProjectConfig.getBaseUrl());
        request.params("service", "App.Setup.GetMyBaseInfo");
        // TextUtils.isEmpty is true for both null and "", so a missing openid or token is sent as
        // an empty string instead of the text "null".
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "");
        request.execute(new CacheCallBack<PersonalInfoBean>() {
            @Override
            public void onSuccess(Response<PersonalInfoBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("我的用户信息:" + response.body());
                // The reply comes back after the network call, when the view may have been
                // detached; returning here keeps getView() from being used on a detached view.
                if (!isViewAttached()) return;
                // Two levels of status are checked. For example, ret 200 with data status -1 shows
                // the data message and sends the user to log in again, while ret 500 shows the
                // top-level msg and never reads data.
                if (response.body().getRet() == 200) {
                    if (response.body().getData().getStatus() == 1) {
                        getView().onUserInfoSuccess(response.body());
                    } else if (response.body().getData().getStatus() == -1) {
                        getView().onReLoggedIn(response.body().getData().getMessage());
                    } else
                        getView().onError(response.body().getData().getMessage());
                } else
                    getView().onError(response.body().getMsg());
            }
        });
    }


    /**
     * Uploads a local image file with a POST request and hands the UpFileBean to onUpImgSuccess.
     * Unlike the other two calls, it sends no openid or token.
     */
    public void onUpImgData(String url) {
        PostRequest<UpFileBean> request = OkGo.post(ProjectConfig.getBaseUrl() + "/");
        request.params("service", "Upload.UploadImage");
        // The path is wrapped in a File, so OkGo sends the file's bytes as a file parameter rather
        // than the path text.
        request.params("file", new File(url));
        request.execute(new CacheCallBack<UpFileBean>() {
            @Override
            public void onSuccess(Response<UpFileBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传图:" + response.body());
                if (!isViewAttached()) return;
                if (response.body().getRet() == 200) {
                    if (response.body().getData().getStatus() == 1) {
                        getView().onUpImgSuccess(response.body());
                    } else if (response.body().getData().getStatus() == -1) {
                        getView().onReLoggedIn(response.body().getData().getMessage());
                    } else
                        getView().onError(response.body().getData().getMessage());
                } else
                    getView().onError(response.body().getMsg());
            }
        });

    }


    /**
     * Saves edited profile fields as GET query parameters, together with openid and token. The
     * birth year, month and day are sent as strings and gender as an int.
     */
    public void onUpUserInfoData(String avatar, String nickname, String birthyear, String birthmonth, String birthday, int gender) {
        GetRequest<MessAgeBean> request = OkGo.get(ProjectConfig.getBaseUrl());
        request.params("service", "App.Setup.EditSaveMyBaseInfo");
        request.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid());
        request.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "");
        request.params("avatar", avatar);
        request.params("nickname", nickname);
        request.params("birthyear", birthyear);
        request.params("birthmonth", birthmonth);
        request.params("birthday", birthday);
        request.params("gender", gender);
        request.execute(new CacheCallBack<MessAgeBean>() {
            @Override
            public void onSuccess(Response<MessAgeBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("修改用户信息:" + response.body());
                if (!isViewAttached()) return;
                if (response.body().getRet() == 200) {
                    if (response.body().getData().getStatus() == 1) {
                        getView().onUpUserInfoSuccess(response.body());
                    } else if (response.body().getData().getStatus() == -1) {
                        getView().onReLoggedIn(response.body().getData().getMessage());
                    } else
                        getView().onError(response.body().getData().getMessage());
                } else
                    getView().onError(response.body().getMsg());
            }
        });
    }
}
