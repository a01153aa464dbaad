/*
 * Callbacks through which the presenter reports results to the resume-details screen. Each success
 * method fires only when ret is 200 and status is 1; status -1 calls onReLoggedIn, and any other
 * outcome calls onError.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.WorkInfoBean;
import com.cn.lordavo.ui.recruit.bean.WorkListBean;

public interface IMeResumeDetailsView {


    void onWorkListSuccess(WorkListBean workListBean);

    void onWorkInfoSuccess(WorkInfoBean workInfoBean);

    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onSaveWorkInfoSuccess(MessAgeBean messAgeBean);
}
