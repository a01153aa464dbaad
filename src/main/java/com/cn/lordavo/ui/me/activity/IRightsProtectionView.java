/*
 * Callback contract that a rights-protection screen implements so its presenter can report
 * re-login, errors, the after-sale application result, the loaded text list and uploaded images.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.ApplyServiceAfterInfoBean;

public interface IRightsProtectionView {
    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onApplyServiceAfterBuySuccess(MessAgeBean upFileBean);

    void onTextListSuccess(ApplyServiceAfterInfoBean textListBean);

    void onUpImgSuccess(String picPath, UpFileBean upFileBean);
}
