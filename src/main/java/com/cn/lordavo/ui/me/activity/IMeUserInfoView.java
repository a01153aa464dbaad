/*
 * Callbacks through which IMeUserInfoPresenter delivers profile, image-upload and edit results,
 * errors and re-login requests to the screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.PersonalInfoBean;

public interface IMeUserInfoView {

    void onUserInfoSuccess(PersonalInfoBean bean);

    void onUpUserInfoSuccess(MessAgeBean bean);


    void onUpImgSuccess(UpFileBean bean);

    void onError(String msg);

    void onReLoggedIn(String msg);

    Context _getContext();
}
