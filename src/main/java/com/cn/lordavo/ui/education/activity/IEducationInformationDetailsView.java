/*
 * Callbacks the information details presenter uses to pass results to the screen. While the view
 * is attached, each reply reaches exactly one of them.
 */
package com.cn.lordavo.ui.education.activity;

import android.content.Context;

import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.ui.education.bean.EducationInfoTextDetailsBean;

public interface IEducationInformationDetailsView {
    /**
     * Token过期
     *
     * @param message 提示
     */
    void onReLoggedIn(String message);

    /**
     * Receives the server message for any failure other than an expired login.
     */
    void onError(String message);

    Context _getContext();

    void onInfoDetailsSuccess(EducationInfoTextDetailsBean bean);

    void onZanSuccess(ZanBean bean);
}
