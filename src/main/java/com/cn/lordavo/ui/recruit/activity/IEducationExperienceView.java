/*
 * Callbacks the education presenter uses to reach its screen: one success method per request, plus
 * shared error and re-login paths. The list activity implements it.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.EducationExperienceListBean;

public interface IEducationExperienceView {
    /**
     * Called when the reply's data status is -1.
     */
    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    //获取经历列表
    void onEducationExperienceListSuccess(EducationExperienceListBean educationExperienceListBean);

    //添加教育经历 修改教育经历
    void onEducationExperienceAddSuccess(MessAgeBean messAgeBean);

    //获取学历列表
    void onEducationListSuccess(EducationDataListBean educationDataListBean);

}
