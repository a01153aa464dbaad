/*
 * Callbacks the presenter uses to hand results back to the screen: list data, save results, errors
 * and re-login requests, each carrying the server's bean or message text.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.TrainExperienceListBean;

public interface ITrainExperienceView {
    /**
     * 上下文
     *
     * @return
     */
    Context _getContext();

    void onError(String msg);

    /**
     * 需要重新登录
     *
     * @param msg
     */
    void onReLoggedIn(String msg);

    void onTrainExperienceListSuccess(TrainExperienceListBean mTrainExperienceListBean);

    void onTrainExperienceAddSuccess(MessAgeBean mMessAgeBean);
}
