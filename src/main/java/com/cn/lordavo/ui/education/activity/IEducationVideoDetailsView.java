/*
 * Callbacks the video-detail presenter calls on its view for loaded details, like results, a
 * required re-login and error messages.
 */
package com.cn.lordavo.ui.education.activity;

import android.content.Context;

import com.cn.lordavo.ui.community.bean.ZanBean;
import com.cn.lordavo.ui.education.bean.VideoDetailsBean;

public interface IEducationVideoDetailsView {
    void onVideoDeailsSuccess(VideoDetailsBean beanData);
    void onZanSuccess(ZanBean beanData);
    void onReLoggedIn(String msg);
    void onError(String msg);
    Context _getContext();
}
