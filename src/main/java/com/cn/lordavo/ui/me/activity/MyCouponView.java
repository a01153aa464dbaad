/*
 * Callbacks that MyCouponPresenter uses to hand list pages, collect results, error messages and
 * re-login prompts back to the coupon screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.CouponBean;

public interface MyCouponView {
    void onError(String msg);
    void onReLoggedIn(String msg);
    void onMyCouponListSuccess(CouponBean bean);
    void onAllCouponListSuccess(CouponBean bean);
    void onReceiveCouponSuccess(MessAgeBean bean);

    Context _getContext();
}
