/*
 * Callbacks that MyEnterpriseFragmentPresenter drives: one success method per request.
 * onReLoggedIn handles data status -1, onError handles other failures, and _getContext supplies an
 * Android Context.
 */
package com.cn.lordavo.ui.me.fragment;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReceivedListBean;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReleaseListBean;

public interface MyEnterpriseFragmentView {

    void MyEnterpriseReceivedListSuccess(MyEnterpriseReceivedListBean myEnterpriseReceivedListBean);

    void MyEnterpriseReceivedDeleteSuccess(MessAgeBean messAgeBean);

    void MyEnterpriseReleaseListSuccess(MyEnterpriseReleaseListBean myEnterpriseReleaseListBean);

    void onReLoggedIn(String message);

    void onError(String message);

    Context _getContext();
}
