/*
 * Callbacks the recruit-look presenter calls on its screen: job-list and talent-list results,
 * errors, forced re-login, and a Context accessor.
 */
package com.cn.lordavo.ui.recruit.fragment;

import android.content.Context;

import com.cn.lordavo.ui.recruit.bean.ForObjListBean;
import com.cn.lordavo.ui.recruit.bean.TalentListBean;

public interface IRecruitLookView {

    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onForObjListSuccess(ForObjListBean object);

    void onTListSuccess(TalentListBean object);
}
