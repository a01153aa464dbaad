/*
 * Callbacks that FragmentCommunityPresenter drives after loading the type list: success, re-login
 * or error.
 */
package com.cn.lordavo.ui.community;

import android.content.Context;

import com.cn.lordavo.ui.community.bean.TypeBean;

public interface FragmentCommunityView {
    void onReLoggedIn(String msg);


    void onError(String message);

    Context _getContext();

    void ononTypeListSuccess(TypeBean typeBean);
}
