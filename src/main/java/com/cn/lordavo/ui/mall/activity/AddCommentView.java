/*
 * Callbacks through which AddCommentPresenter reports upload results, review submission, errors
 * and re-login requests to the review screen.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MsgListBean;
import com.cn.lordavo.ui.bean.UpFileBean;

public interface AddCommentView {
    void onError(String message);
    void onReLoggedIn(String message);
    void onUpImgSuccess(String path, UpFileBean upFileBean);//上传图片
    void onAddCommunityDataSuccess(MsgListBean communityBean);//发表评论

    Context _getContext();
}
