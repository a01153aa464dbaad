/*
 * Callbacks driven by MyFootPrintPresenter: one success hook per request, onReLoggedIn when data
 * status is -1, and onError for every other failure.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.MyCollectionBean;

public interface MyFootPrintView {
    Context _getContext();

    void onError(String message);

    void onReLoggedIn(String message);

    void onMyFootPrintListSuccess(MyCollectionBean myCollectionBean);

    void onDeleteSuccess(MessAgeBean messAgeBean);
}
