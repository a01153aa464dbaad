/*
 * Sends the community requests (posting, post details, comment list, like, comment and image
 * upload) to the app's base URL and hands each parsed reply to an ICommunitysView. Each method
 * fires one OkGo request naming a server service. Its CacheCallBack.onSuccess logs the body and,
 * only while isViewAttached() is true, routes it by two codes. A ret of 200 with data status 1
 * goes to the matching success callback, status -1 goes to onReLoggedIn, any other status goes to
 * onError with the data message, and a ret other than 200 goes to onError with the top-level msg.
 */
package com.cn.lordavo.ui.community.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.community.bean.AddCommunityBean;
import com.cn.lordavo.ui.community.bean.CommunityCommentBean;
import com.cn.lordavo.ui.community.bean.CommunityCommentListBean;
import com.cn.lordavo.ui.community.bean.CommunityDetailsBean;
import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * Holds no state of its own; the view comes from BasePresenter and is reached only through
 * isViewAttached() and getView() inside the callbacks.
 */
public class ICommunitysPresenter extends BasePresenter<ICommunitysView> {

    /*
    * 发布贴子
    *
    * */
    public void onAddCommunityData(int type , String title , String content , String images){

        // Every parameter, including title, content and images, goes on the query string of a GET.
        // openid and token are read from LoginHelper when the request is built and are sent as
        // empty strings when unset, so the request still goes out without a login.
        OkGo.<AddCommunityBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Community.SubmitPostComma")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("type", type)
                .params("title", title)
                .params("content", content)
                .params("images", images)
                .execute(new CacheCallBack<AddCommunityBean>() {
                    // Only onSuccess is overridden here, so this class passes nothing to the view
                    // when the request itself fails.
                    @Override
                    public void onSuccess(Response<AddCommunityBean> response) {
                        // super runs first, before any view callback is made.
                        super.onSuccess(response);
                        LoggerUtils.d("发布帖子:" + response.body());
                        // A reply that arrives while isViewAttached() is false is logged and then
                        // dropped; getView() is not called in that case.
                        if (isViewAttached()) {
                            // ret is checked before getData(), and data status is read only when
                            // ret is 200.
                            if (response.body().getRet() == 200) {
                                // For example, ret 200 with status 1 reaches
                                // onAddCommunityDataSuccess with the whole body, while ret 200
                                // with status 0 reaches onError with data's message.
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAddCommunityDataSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    // Status -1 goes to onReLoggedIn with the server's message
                                    // instead of onError, so the view can handle it apart from
                                    // other failures.
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // With a ret other than 200 the top-level msg is passed on and
                                // data is never read.
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });

    }


    /*
    * 帖子详情
    *
    * */
    public void onCommunityDetailsData(int id){

        // Same routing as posting; id selects the post, and the whole CommunityDetailsBean goes to
        // onCommunityDetailsSuccess.
        OkGo.<CommunityDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Community.GetPostDetail")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id", id)
                .execute(new CacheCallBack<CommunityDetailsBean>() {
                    @Override
                    public void onSuccess(Response<CommunityDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("帖子詳情:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onCommunityDetailsSuccess(response.body());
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


    /*
    * 帖子评论列表
    *
    * */
    public void onCommunityCommentListData(int id , int offset , int limit){

        // offset and limit are passed through unchanged, so paging is left to the caller; status 1
        // goes to oonCommunityCommentListSuccess.
        OkGo.<CommunityCommentListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Community.GetCommentlist")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id", id)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<CommunityCommentListBean>() {
                    @Override
                    public void onSuccess(Response<CommunityCommentListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("帖子评论列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().oonCommunityCommentListSuccess(response.body());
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


    /*
    * 点赞
    *
    * */
    public void onCommunityZanData(int id){

        // Sends only the post id; with status 1 the ZanBean reply goes to onZanSuccess.
        OkGo.<ZanBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Community.LikePost")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id", id)
                .execute(new CacheCallBack<ZanBean>() {
                    @Override
                    public void onSuccess(Response<ZanBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("帖子点赞:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onZanSuccess(response.body());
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

    /*
    * 帖子评论
    *
    * */
    public void onCommunityCommentData(int id ,String content ){

        // Sends content as a comment on post id; status 1 passes the CommunityCommentBean to
        // onCommunityCommentSuccess.
        OkGo.<CommunityCommentBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Community.CommentPost")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id", id)
                .params("content", content)
                .execute(new CacheCallBack<CommunityCommentBean>() {
                    @Override
                    public void onSuccess(Response<CommunityCommentBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("帖子评价:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onCommunityCommentSuccess(response.body());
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



    /**
     * 上传图片
     *
     * @param img
     */
    public void onUpImgData(final String img) {


        // Unlike the other requests this is a POST to the base URL plus "/", and it carries only
        // the service name and the file, with no openid or token.
        PostRequest<UpFileBean> postRequest = OkGo.post(ProjectConfig.getBaseUrl() + "/");
        postRequest.params("service","Upload.UploadImage");
        // img is a local file path; OkGo sends a File param as a file part, which makes the
        // request multipart.
        File file = new File(img);
        postRequest.params("file", file);

        postRequest.execute(new CacheCallBack<UpFileBean>() {
                    @Override
                    public void onSuccess(Response<UpFileBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("上传图:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // img is echoed back with the result, so the view can match
                                    // this reply to the local file it uploaded when several
                                    // uploads are in flight.
                                    getView().onUpImgSuccess(img, response.body());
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
