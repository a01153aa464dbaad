/*
 * Callbacks the resume presenter calls when a request ends: one success method for each request,
 * shared error and re-login paths, and a context accessor.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.ResumeInfoBean;

/**
 * 我的简历
 */

public interface IMeResumeView {

    void onReLoggedIn(String errMessage);//重新登录

    void onError(String errMessage);//失败回调

    void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean);

    void onRefreshSuccess(MessAgeBean messAgeBean);

    Context _getContext();//上下文
}
