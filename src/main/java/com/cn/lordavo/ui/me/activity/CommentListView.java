/*
 * Callbacks that CommentListPresenter uses to hand a comment-list result, an error or a re-login
 * message back to its screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.CommendListBean;

public interface CommentListView {

    void onReLoggedIn(String message);

    void onError(String message);

    Context _getContext();

    void onCommentSuccess(CommendListBean bean);
}
