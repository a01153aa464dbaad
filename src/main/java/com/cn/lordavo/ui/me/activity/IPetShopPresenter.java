/*
 * Sends the pet shop and pet hospital certification forms and image uploads to the backend through
 * OkGo, then reports each outcome to the attached IPetShopView. The two submit methods build GET
 * query parameters from the caller's map plus the stored openid and token. The upload method posts
 * the file as a form parameter. Every callback uses the same rule: ret 200 with data status 1
 * means success, status -1 means log in again, and any other status shows data's message. A ret
 * other than 200 shows the top-level msg. If no view is attached, results are dropped.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.BuyerCertificationBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

/**
 * 宠物店认证数据请求层，具体数据处理及数据返回判断结果，交给View层处理
 */
public class IPetShopPresenter extends BasePresenter<IPetShopView> {
    /**
     * 宠物店认证
     */
    public void onSetPetInfoData(Map<String,Object> map) {
        // Every key read from map must be present with a non-null value, because
        // map.get(...).toString() fails before the request is built. TextUtils.isEmpty treats null
        // as empty, so a missing openid or token is sent as "".
        OkGo.<BuyerCertificationBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.SubmitPetShopAutInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("shop_name",map.get("shop_name").toString())
                .params("shop_owner",map.get("shop_owner").toString())
                .params("license_num",map.get("license_num").toString())
                .params("province",map.get("province").toString())
                .params("city",map.get("city").toString())
                .params("area",map.get("area").toString())
                .params("address",map.get("address").toString())
                .params("license_img",map.get("license_img").toString())
                .params("shop_img",map.get("shop_img").toString())
                .params("sfz_zimg",map.get("sfz_zimg").toString())
                .params("sfz_fimg",map.get("sfz_fimg").toString())
                .execute(new CacheCallBack<BuyerCertificationBean>() {
                    // Runs on a successful HTTP response; the business outcome is decided from the
                    // body fields below.
                    @Override
                    public void onSuccess(Response<BuyerCertificationBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("宠物店认证:" + String.valueOf(response.body()));
                        // The screen may have closed before the reply arrives; in that case
                        // nothing is reported.
                        if (isViewAttached()) {
                            // Example: ret 200 with status 1 calls onSetPetInfoSuccess, ret 200
                            // with status -1 calls onReLoggedIn, ret 200 with status 0 calls
                            // onError with data's message, and ret 400 calls onError with the
                            // top-level msg.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    //数据返回成功
                                    getView().onSetPetInfoSuccess(response.body());
                                } else if (response.body().getData().getStatus()==-1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                //返回异常，取出msg
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });

    }
    /**
     * 宠物医院认证
     */
    public void onSetPetHospitalInfoData(Map<String,Object> map) {
        // Uses the same keys as the shop form plus permit_img and professional_img, all of which
        // must be in map. Only the service name differs, and success is reported through the same
        // onSetPetInfoSuccess as the shop form.
        OkGo.<BuyerCertificationBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.SubmitPetHospitalAutInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("shop_name",map.get("shop_name").toString())
                .params("shop_owner",map.get("shop_owner").toString())
                .params("license_num",map.get("license_num").toString())
                .params("province",map.get("province").toString())
                .params("city",map.get("city").toString())
                .params("area",map.get("area").toString())
                .params("address",map.get("address").toString())
                .params("license_img",map.get("license_img").toString())
                .params("shop_img",map.get("shop_img").toString())
                .params("sfz_zimg",map.get("sfz_zimg").toString())
                .params("sfz_fimg",map.get("sfz_fimg").toString())
                .params("permit_img",map.get("permit_img").toString())
                .params("professional_img",map.get("professional_img").toString())
                .execute(new CacheCallBack<BuyerCertificationBean>() {
                    @Override
                    public void onSuccess(Response<BuyerCertificationBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("宠物店认证:" + String.valueOf(response.body()));
                        // Same attachment check as the shop submission.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                // Same status dispatch as the shop submission: 1 is success, -1 is
                                // re-login, and anything else is an error message.
                                if (response.body().getData().getStatus() == 1) {
                                    //数据返回成功
                                    getView().onSetPetInfoSuccess(response.body());
                                } else if (response.body().getData().getStatus()==-1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                //返回异常，取出msg
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * 上传图
     */
    public void onUpImgData(final int signID, String filePath) {
        // The upload posts to the base URL with a trailing slash, while the submissions send a GET
        // to the base URL as it is.
        PostRequest<UpFileBean> postRequest = OkGo.<UpFileBean>post(ProjectConfig.getBaseUrl() + "/");
        postRequest.params("service", "Upload.UploadImage");
        // Passing a File makes OkGo send the request as a multipart upload of that file.
        postRequest.params("file", new File(filePath));
        postRequest.execute(new CacheCallBack<UpFileBean>() {
            @Override
            public void onSuccess(Response<UpFileBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传图:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        // signID is handed back unchanged, so the view can match this result to
                        // the call that started it.
                        if (response.body().getData().getStatus() == 1) {
                            //数据返回成功
                            getView().onUpImgSuccess(signID, response.body());
                        } else if (response.body().getData().getStatus()==-1){
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        }else {
                            getView().onError(response.body().getData().getMessage());
                        }
                    } else {
                        //返回异常，取出msg
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });

    }

}
