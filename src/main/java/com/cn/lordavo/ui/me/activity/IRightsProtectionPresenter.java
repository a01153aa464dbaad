/*
 * Makes the three network calls for the complaint screen with OkGo: a multipart image upload, a
 * GET for the handling and reason lists, and a GET that submits the form. Each success callback
 * does nothing if the view has detached, and otherwise sorts the reply the same way. A ret of 200
 * with data status 1 goes to the matching success callback, status -1 goes to onReLoggedIn, and
 * any other status goes to onError with the data message. Any ret other than 200 goes to onError
 * with the top-level message. Only the success path is overridden here.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.ApplyServiceAfterInfoBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * 申请维权
 */
public class IRightsProtectionPresenter extends BasePresenter<IRightsProtectionView> {

    /*上传图片*/
    public void onUpImgData(final String picPath) {
        // Posts to the base URL plus a slash. The service parameter selects the server action, and
        // the File parameter makes OkGo send the body as multipart.
        PostRequest<UpFileBean> mRequest = OkGo.post(ProjectConfig.getBaseUrl() + "/");
        mRequest.params("service", "Upload.UploadImage", new boolean[0]);
        // The picPath handed in is passed back unchanged to onUpImgSuccess, so the activity can
        // match the reply to its slot.
        mRequest.params("file", new File(picPath));
        mRequest.execute(new CacheCallBack<UpFileBean>() {
            @Override
            public void onSuccess(Response<UpFileBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传图:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onUpImgSuccess(picPath, response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());// 重新登录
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

    //获取下拉列表数据
    public void onTextListData(int orderid) {
        // A plain GET; every value goes in the query string.
        GetRequest<ApplyServiceAfterInfoBean> mRequest = OkGo.get(ProjectConfig.getBaseUrl());
        mRequest.params("service", "App.Person.GetApplyServiceAfterInfo", new boolean[0]);
        // A missing openid or token is sent as an empty string rather than left out.
        mRequest.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid(), new boolean[0]);
        mRequest.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "", new boolean[0]);
        // The order id decides which order's handling types and reasons the server returns.
        mRequest.params("orderid", orderid, new boolean[0]);
        mRequest.execute(new CacheCallBack<ApplyServiceAfterInfoBean>() {
            @Override
            public void onSuccess(Response<ApplyServiceAfterInfoBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("说明:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            // The whole bean is handed over; the activity copies the type list
                            // into handling choices and the reason list into reasons.
                            getView().onTextListSuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());// 重新登录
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

    //提交维权
    public void onApplyServiceAfterBuyData(int orderid, String rtype, String reason, String content, double applyprice, String images) {
        GetRequest<MessAgeBean> mRequest = OkGo.get(ProjectConfig.getBaseUrl());
        mRequest.params("service", "App.Person.ApplyServiceAfterBuyComma", new boolean[0]);
        mRequest.params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid(), new boolean[0]);
        mRequest.params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "", new boolean[0]);
        mRequest.params("orderid", orderid, new boolean[0]);
        // rtype and reason are the texts picked from the two popups, or empty if the user picked
        // none.
        mRequest.params("rtype", rtype, new boolean[0]);
        mRequest.params("reason", reason, new boolean[0]);
        mRequest.params("content", content, new boolean[0]);
        // The caller passes the parsed amount only after checking that it is above zero.
        mRequest.params("applyprice", applyprice, new boolean[0]);
        // The joined uploaded URLs, or an empty string when no upload has come back.
        mRequest.params("images", images, new boolean[0]);
        mRequest.execute(new CacheCallBack<MessAgeBean>() {
            @Override
            public void onSuccess(Response<MessAgeBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("申請權威:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            // On success the activity shows the server message, posts its event
                            // and finishes.
                            getView().onApplyServiceAfterBuySuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());// 重新登录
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
