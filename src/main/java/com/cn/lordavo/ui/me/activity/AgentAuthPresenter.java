/*
 * Performs the two network calls behind the agent application screen with OkGo and reports back
 * through AgentAuthView. Both callbacks do nothing once the view has detached. Otherwise they
 * treat ret 200 with data status 1 as success, status -1 as an expired login and anything else as
 * an error message.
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
import java.util.Map;

public class AgentAuthPresenter extends BasePresenter<AgentAuthView> {
    /**
     * Posts the file at path as a multipart upload to the base URL plus a slash. signID is final
     * so the callback can hand it back unchanged and the activity knows which slot the returned
     * URL belongs to.
     */
    public void onUpImgData(final int signID, String path) {

        PostRequest<UpFileBean> post = OkGo.post(ProjectConfig.getBaseUrl() + "/");
        post.params("service", "Upload.UploadImage");
        post.params("file", new File(path));
        post.execute(
                new CacheCallBack<UpFileBean>() {
                    @Override
                    public void onSuccess(Response<UpFileBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("上传图:" + response.body());

                        // Only onSuccess is overridden here, so any other outcome is handled by
                        // CacheCallBack alone and never reaches the view.
                        if (isViewAttached()) {
                            // A non-200 ret reports the top-level msg; within a 200 reply, the
                            // data block's status decides the outcome.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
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

                }
        );


    }

    /**
     * Sends the application as a GET with query parameters. map must hold all ten keys with
     * non-null values, since each is read with toString(). openid and token fall back to empty
     * strings when LoginHelper has none.
     */
    public void onSetInfoData(Map<String, Object> map) {
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.SubmitAgentAutInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())//登录链接ID
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("name", map.get("name").toString())
                .params("mobile", map.get("mobile").toString())
                .params("idcard", map.get("idcard").toString())
                .params("agent_name", map.get("agent_name").toString())
                .params("license_num", map.get("license_num").toString())
                .params("license_img", map.get("license_img").toString())
                .params("xk_img", map.get("xk_img").toString())
                .params("sfz_zimg", map.get("sfz_zimg").toString())
                .params("sfz_fimg", map.get("sfz_fimg").toString())
                .params("symade_img", map.get("symade_img").toString())
                .execute(
                        new CacheCallBack<MessAgeBean>() {
                            @Override
                            public void onSuccess(Response<MessAgeBean> response) {
                                super.onSuccess(response);
                                LoggerUtils.d("代理商认证:" + response.body());

                                if (isViewAttached()) {
                                    if (response.body().getRet() == 200) {
                                        if (response.body().getData().getStatus() == 1) {
                                            getView().onSetInfoSuccess(response.body());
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

                        }
                );
    }


}
