/*
 * Callbacks the main screen implements; MainPresenter calls onIndexInfoSuccess,
 * onMainIsShowSuccess and onError, and only while the view is attached.
 */
package com.cn.lordavo.ui;

import android.content.Context;

import com.cn.lordavo.ui.bean.IndexInfoBean;
import com.cn.lordavo.ui.bean.IsShowBean;

public interface MainView {
    void onError(String message);

    void onReLoggedIn(String message);

    void onIndexInfoSuccess(IndexInfoBean indexInfoBean);

    void onMainIsShowSuccess(IsShowBean isShowBean);

    Context _getContext();


}
