/*
 * Callbacks the add-position presenter invokes on the screen: one success hook for each request,
 * plus error and re-login hooks that receive a server message.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.WelfareListBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.SalarytListBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;

public interface IAddPositionView {
    Context _getContext();
    void onYearsListSuccess(YearsListBean bean);
    void onEducationListSuccess(EducationDataListBean bean);
    void onSalarytListSuccess(SalarytListBean bean);
    void onWelfareListSuccess(WelfareListBean bean);
    void onAddSuccess(MessAgeBean bean);
    /**
     * Receives either data's message or the top-level msg, depending on which result level
     * rejected the request.
     */
    void onError(String meg);
    void onReLoggedIn(String meg);
}
