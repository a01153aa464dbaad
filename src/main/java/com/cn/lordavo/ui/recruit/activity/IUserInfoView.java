/*
 * Callback contract between IUserInfoPresenter and the screen. For each reply that reaches
 * onSuccess while the view is attached, the presenter calls one of these methods: a typed success
 * method when ret is 200 and status is 1, onReLoggedIn for status -1, and onError otherwise.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.PostListBean;
import com.cn.lordavo.ui.recruit.bean.SalarytListBean;
import com.cn.lordavo.ui.recruit.bean.SetUserDatBean;
import com.cn.lordavo.ui.recruit.bean.YearsListBean;

/**
 * 求职  这填写个人信息
 */
public interface IUserInfoView {
    Context _getContext();
    /**
     * Receives data.message when a reply has ret 200 but status -1.
     */
    void onReLoggedIn(String mess);
    /**
     * Receives data.message for any other status under ret 200, or the envelope's msg when ret is
     * not 200.
     */
    void onError(String mess);
    /**
     * 上传图
     * @param upFileBean
     */
    void onUpImgSuccess(UpFileBean upFileBean);

    /**
     * 学历列表成功
     * @param educationDataListBean
     */
    void onEducationListSuccess(EducationDataListBean educationDataListBean);

    /**
     * 工作经验列表
     * @param yearsListBean
     */
    void onYearsListSuccess(YearsListBean yearsListBean);

    /**
     * 岗位列表
     * @param postListBean
     */
    void onPostListSuccess(PostListBean postListBean);

    /**
     * 工资待遇列表
     * @param salarytListBean
     */
    void onSalarytListSuccess(SalarytListBean salarytListBean);

    /**
     * 保存信息成功
     * @param messAgeBean
     */
    void onSaveBaseInfoSuccess(MessAgeBean messAgeBean);

    /**
     * 查询信息
     * @param userDatBean
     */
    void onSetUserSuccess(SetUserDatBean userDatBean);
}
