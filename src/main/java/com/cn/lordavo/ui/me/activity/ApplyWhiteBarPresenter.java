/*
 * Makes the two network calls behind the white-bar screen with OkGo. The apply call sends the
 * login openid and token plus the form values, and the upload call posts one image file. Both
 * responses follow the same rule: ret 200 with data status 1 is success, status -1 asks for a new
 * login, and anything else goes to onError with the server's message. Results reach the view only
 * while it is attached.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

public class ApplyWhiteBarPresenter extends BasePresenter<ApplyWhiteBarView> {

    public void onApplyWhiteBarData(String name, String mobile, String idcard, String sfz_zimg, String sfz_fimg) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.ApplyWhiteStrip")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("name", name)
                .params("mobile", mobile)
                .params("idcard", idcard)
                .params("sfz_zimg", sfz_zimg)
                .params("sfz_fimg", sfz_fimg)
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("白条:" + String.valueOf(response.body()));
                        // If the screen has detached, the response is dropped without any
                        // callback.
                        if (isViewAttached()) {
                            // A ret other than 200 reports the top-level msg; otherwise the nested
                            // data status decides the callback.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onApplyWhiteBarDataSuccess(response.body());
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

    public void onUpImgData(String imgpath) {
        // Unlike the apply call, this request carries no openid or token, only the service name
        // and the file.
        PostRequest request = OkGo.post(ProjectConfig.getBaseUrl() + "/");
        request.params("service", "Upload.UploadImage");
        // Wraps the local path in a File so OkGo sends it as a file part of a multipart POST.
        request.params("file", new File(imgpath));
        request.execute(new CacheCallBack<UpFileBean>() {
            @Override
            public void onSuccess(Response<UpFileBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传图:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            // Passes the whole bean to the view, which reads the uploaded URL from
                            // data.list.
                            getView().onUpImgSuccess(response.body());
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
