/*
 * Callbacks the job-details presenter calls when a request ends: one success method for the
 * details load and one for delivery, plus shared re-login, error and context methods.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.RecruitLookforJobDetailsBean;

/**
 * 招聘详情
 */

public interface IRecruitLookforJobDetailsView {

    void onReLoggedIn(String errMessage);//重新登录

    void onError(String errMessage);//失败回调

    void onRecruitLookforJobDetailsSuccess(RecruitLookforJobDetailsBean recruitLookforJobDetailsBean);

    void onRecruitLookforJobDeliverySuccess(MessAgeBean messAgeBean);

    Context _getContext();//上下文
}
