/*
 * Callbacks through which the presenter delivers a loaded talent detail, an error message or a
 * re-login request to the screen.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.recruit.bean.RecruitLookforTalentDetailsBean;

public interface IRecruitLookforTalentDetailsView {
    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onRecruitLookforTalentDetailsSuccess(RecruitLookforTalentDetailsBean body);

}
