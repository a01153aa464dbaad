/*
 * Callbacks the work-experience presenter calls on its screen: list and add/edit results, errors,
 * forced re-login, plus a Context accessor.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.WorkExperienceListBean;

public interface IWorkExperienceView {

    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onWorkExperienceListSuccess(WorkExperienceListBean object);

    void onWorkExperienceAddSuccess(MessAgeBean object);

}
