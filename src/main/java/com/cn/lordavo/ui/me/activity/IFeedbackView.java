/*
 * Callbacks the feedback presenter makes on its screen: upload and submit results, errors, a
 * forced re-login, and a context.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;

public interface IFeedbackView {
    /**
     * 重新登录
     */
    void onReLoggedIn(String msg);
    void onError(String msg);
    /**
     * 获取上下文
     */
    Context _getContext();
    void onUpImgSuccess(String img, UpFileBean bean);
    void onFeedbackSuccess(MessAgeBean bean);
}
