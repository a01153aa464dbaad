/*
 * Talks to the backend for the recruiting-authorization screen: one request submits the form and
 * another uploads a single image file. Both callbacks act only while a view is attached and follow
 * the same decision path. ret 200 with status 1 goes to the success callback, status -1 goes to
 * onReLoggedIn, and any other status goes to onError with the data message. Any other ret goes to
 * onError with the top-level msg.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.RecruitAuthBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

/**
 * @description: 招聘认证模块
 */
public class IRecruitAuthPresenter extends BasePresenter<IRecruitAuthView> {

    //设置招聘信息
    public void onSetRecruitInfoData(Map<String, Object> params) {
        // Sends the form as parameters of a GET to the base URL. A missing openid or token becomes
        // an empty string. Every form key is read with toString, so the caller must supply all ten
        // values, none of them null.
        OkGo.<RecruitAuthBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.SubmitRecruitAuthInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("company_name", params.get("company_name").toString())
                .params("company_owner", params.get("company_owner").toString())
                .params("license_num", params.get("license_num").toString())
                .params("province", params.get("province").toString())
                .params("city", params.get("city").toString())
                .params("area", params.get("area").toString())
                .params("address", params.get("address").toString())
                .params("desc", params.get("desc").toString())
                .params("license_img", params.get("license_img").toString())
                .params("company_img", params.get("company_img").toString())
                .execute(new CacheCallBack<RecruitAuthBean>() {

                    @Override
                    public void onSuccess(Response<RecruitAuthBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("招聘认真:" + response.body());
                        // The reply is dropped when no view is attached, so a closed screen
                        // receives no callback.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onSetRecruitInfoSuccess(response.body());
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

    //上传图片
    public void onUpImgData(final int signID, String url) {
        // Posts the file under the key "file" to the base URL with a trailing slash. The path must
        // name an existing local file; here it is the compressed image from the picker.
        PostRequest<UpFileBean> params = OkGo.post(ProjectConfig.getBaseUrl() + "/");
        params.params("service", "Upload.UploadImage");
        params.params("file", new File(url));
        params.execute(new CacheCallBack<UpFileBean>() {
            @Override
            public void onSuccess(Response<UpFileBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传图:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            // The reply carries no hint of which image was uploaded; the view
                            // decides which field the returned address fills.
                            getView().onUpImgSuccess(signID, response.body());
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
