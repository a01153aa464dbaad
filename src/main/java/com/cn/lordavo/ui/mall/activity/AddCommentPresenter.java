/*
 * Sends the review screen's two backend calls and reports results to AddCommentView: uploading one
 * local image file, and submitting the review text with picture URLs for an order and goods item.
 * Both replies are decoded alike: ret 200 with data status 1 is success, status -1 sends the user
 * to login, and other cases reach onError with the server's message. The upload reads the view's
 * context at call time, so the view must be attached then.
 */
package com.cn.lordavo.ui.mall.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MsgListBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

public class AddCommentPresenter extends BasePresenter<AddCommentView> {

    /**
     * 上传图片
     */
    public void onUpImgData(final String path) {

        // A POST to the base URL with a trailing slash, unlike the GET calls.
        PostRequest<UpFileBean> postRequest = OkGo.<UpFileBean>post(ProjectConfig.getBaseUrl() + "/");

        postRequest.params("service", "Upload.UploadImage");
        // The file is read from the given path and sent under the field name file, one request per
        // picture.
        postRequest.params("file", new File(path));//单张上传

        // The view's context is read here, when the request is built, not when the reply arrives.
        postRequest.execute(new CacheCallBack<UpFileBean>(getView()._getContext(), true) {


            @Override
            public void onSuccess(Response<UpFileBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传图:" + String.valueOf(response.body()));

                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            // The path passed in is handed back unchanged so the activity can find
                            // which grid slot the URL belongs to.
                            getView().onUpImgSuccess(path, response.body());
                        } else if (response.body().getData().getStatus() == -1) {//重新登录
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

    /**
     * 发表评论
     * @param contents
     * @param mediaIds
     */
    public void onAddCommunityData(int goodsid,int orderid, String contents, String mediaIds) {
        // picture carries the joined URLs or "", and content carries the trimmed text.
        OkGo.<MsgListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.SubmitGoodsEvaluate")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .params("goodsid", goodsid)
                .params("orderid", orderid)
                .params("content", contents)
                .params("picture", mediaIds)
                .execute(new CacheCallBack<MsgListBean>() {
                    @Override
                    public void onSuccess(Response<MsgListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("评价成功:" + String.valueOf(response.body()));

                        // Replies for a view that has since closed are only logged.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAddCommunityDataSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {//重新登录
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
