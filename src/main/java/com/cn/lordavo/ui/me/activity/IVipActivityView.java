/*
 * Callbacks IVipActivityPresenter uses: VIP info, the raw order reply, a confirmed payment,
 * re-login, errors, and a context for requests.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.VipBean;

public interface IVipActivityView {

    void onVipInfoSuccess(VipBean vipBean);
    void onVIpPayTypeSuccess(String vipBean);
    void onPayCheckSuccess(MessAgeBean messAgeBean);

    void onReLoggedIn(String msg);
    void onError(String msg);
    Context _getContext();
}
