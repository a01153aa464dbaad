/*
 * Callbacks the presenter uses to report upload, submission, re-login and error results back to
 * the recruiting-authorization screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.RecruitAuthBean;

/**
 * @description: 招聘认证模块
 */
public interface IRecruitAuthView {

    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onUpImgSuccess(int signID, UpFileBean body);

    void onSetRecruitInfoSuccess(RecruitAuthBean body);
}
