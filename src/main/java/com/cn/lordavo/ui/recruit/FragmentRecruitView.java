/*
 * Callbacks that FragmentRecruitPresenter uses to return filter lists, errors and re-login
 * requests, plus a context getter; FragmentRecruit implements them.
 */
package com.cn.lordavo.ui.recruit;

import android.content.Context;

import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.PostListBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;

public interface FragmentRecruitView {
    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onPostListSuccess(PostListBean bean);

    void onYearsListSuccess(YearsListBean bean);

    void onEducationListSuccess(EducationDataListBean bean);
}
