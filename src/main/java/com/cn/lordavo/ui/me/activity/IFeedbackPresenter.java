/*
 * Sends the feedback screen's two requests through OkGo: a multipart image upload and the feedback
 * submission. Both go to the project's base URL, with a service parameter selecting the server
 * action. Each answer is read the same way: ret 200 with data status 1 is success, status -1 means
 * the login is no longer valid, and anything else is shown as an error. Nothing is delivered once
 * the view has detached.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

public class IFeedbackPresenter extends BasePresenter<IFeedbackView> {
    /**
     * 上传图片返回路径
     * @param imgs 本地图片路径
     */
    public void onUpImgData(final String  imgs){

        // Adding a File parameter makes OkGo send this post as multipart form data.
        PostRequest<UpFileBean> request = OkGo.post(ProjectConfig.getBaseUrl() + "/");
        request.params("service", "Upload.UploadImage");
        File file=new File(imgs);
        request.params("file",file);
        request.execute(new CacheCallBack<UpFileBean>(){
            @Override
            public void onSuccess(Response<UpFileBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传图:"+response.body());
                if (isViewAttached()) {
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus()==1) {
                            // The local path is passed back unchanged so the activity can find the
                            // slot the file was uploaded for.
                            getView().onUpImgSuccess(imgs, response.body());
                        }else if (response.body().getData().getStatus() == -1) {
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
     *意见反馈
     */
    public void onFeedbackData(String content,String images) {
        // Sent as GET query parameters; a missing openid or token is sent as an empty string.
        GetRequest<MessAgeBean> request = OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.SubmitFeedback")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("content",content)//内容
                .params("images",images);//图片

        request.execute(new CacheCallBack<MessAgeBean>(){
            @Override
            public void onSuccess(Response<MessAgeBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("意見:"+response.body());
                if (isViewAttached()) {
                    if (response.body().getRet()==200) {
                        if (response.body().getData().getStatus()==1) {
                            getView().onFeedbackSuccess(response.body());
                        }else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        }else {
                            getView().onError(response.body().getData().getMessage());
                        }
                    }else {
                        // When ret is not 200, the top-level msg is shown instead of the data
                        // message.
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });
    }
}
