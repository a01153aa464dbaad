/*
 * Callbacks through which MyCollectionPresenter hands list results, delete results, errors and
 * re-login requests back to the screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.MyCollectionBean;

public interface MyCollectionView {
    Context _getContext();
    void onError(String errorMsg);
    void onReLoggedIn(String messAge);

    void onMyCollectionSuccess(MyCollectionBean bean);

    void onDeleteSuccess(MessAgeBean bean);
}
