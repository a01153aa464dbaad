/*
 * Callbacks that ICommunitysPresenter invokes on its attached view. There is one success method
 * per request, each receiving the parsed reply, plus onReLoggedIn for data status -1 and onError
 * for every other failed status or ret; ICommunitysPresenter never calls _getContext.
 */
package com.cn.lordavo.ui.community.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.community.bean.AddCommunityBean;
import com.cn.lordavo.ui.community.bean.CommunityCommentBean;
import com.cn.lordavo.ui.community.bean.CommunityCommentListBean;
import com.cn.lordavo.ui.community.bean.CommunityDetailsBean;
import com.cn.lordavo.ui.community.bean.ZanBean;

public interface ICommunitysView {
    Context _getContext();
    void onAddCommunityDataSuccess(AddCommunityBean addCommunityBean);
    void onCommunityDetailsSuccess(CommunityDetailsBean communityDetailsBean);
    void oonCommunityCommentListSuccess(CommunityCommentListBean communityCommentListBean);
    void onZanSuccess(ZanBean zanBean);
    void onCommunityCommentSuccess(CommunityCommentBean zanBean);
    /**
     * img is the same local path that was passed to onUpImgData.
     */
    void onUpImgSuccess(String img, UpFileBean upFileBean);
    void onReLoggedIn(String msg);
    void onError(String msg);
}
