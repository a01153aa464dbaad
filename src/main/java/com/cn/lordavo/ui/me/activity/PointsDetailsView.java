/*
 * Callbacks through which PointsDetailsPresenter reports a page of points records, an expired
 * login or an error message.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.PointsDetailsBean;

public interface PointsDetailsView {
    void onReLoggedIn(String msg);//登录失效

    void onError(String errMsg);//请求后台错误信息

    void onPointsDetailsSuccess(PointsDetailsBean pointsDetailsBean);

    Context _getContext();
}
