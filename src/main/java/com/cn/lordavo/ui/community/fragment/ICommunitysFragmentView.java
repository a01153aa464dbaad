/*
 * Callbacks the presenter uses to report a loaded list page, a deleted post, an error message or
 * an expired session.
 */
package com.cn.lordavo.ui.community.fragment;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.community.bean.CommunityListBean;

public interface ICommunitysFragmentView {
    void onReLoggedIn(String msg);
    void onError(String msg);
    void onCommunityListSuccess(CommunityListBean bean);
    void onCommunityDeleteSuccess(MessAgeBean bean);
    Context _getContext();
}
