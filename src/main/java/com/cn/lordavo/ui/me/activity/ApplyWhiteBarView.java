/*
 * Callbacks ApplyWhiteBarPresenter uses to report upload and apply results, errors and re-login
 * prompts.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;

public interface ApplyWhiteBarView {
    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onApplyWhiteBarDataSuccess(MessAgeBean bean); //申请白条

    void onUpImgSuccess(UpFileBean bean); //上传图
}
