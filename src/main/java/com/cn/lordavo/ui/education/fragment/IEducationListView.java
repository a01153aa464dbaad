/*
 * Callbacks the presenter uses to report to a list screen: a re-login prompt, an error message, a
 * Context, and video-list or text-list data.
 */
package com.cn.lordavo.ui.education.fragment;

import android.content.Context;

import com.cn.lordavo.ui.education.bean.TextListBean;
import com.cn.lordavo.ui.education.bean.VideoListBean;

public interface IEducationListView {
    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();

    void onVideoListSuccess(VideoListBean videoListBean);

    void onTextListSuccess(TextListBean textListBean);
}
