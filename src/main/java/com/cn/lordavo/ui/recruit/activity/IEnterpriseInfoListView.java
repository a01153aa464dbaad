/*
 * Callbacks the presenter uses to hand results back to the company screen: a success for the
 * profile and for each page of posts, a re-login request for status -1, and an error message
 * otherwise.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.recruit.bean.EnterpriseInfoBean;
import com.cn.lordavo.ui.recruit.bean.EnterpriseInfoListBean;

public interface IEnterpriseInfoListView {
    void onReLoggedIn(String msg);
    void onError(String msg);
    Context _getContext();
    void onEnterpriseInfoSuccess(EnterpriseInfoBean intro);
    void onEnterpriseInfoListSuccess(EnterpriseInfoListBean enterpriseInfoListBean);
}
