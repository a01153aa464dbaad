/*
 * Callbacks through which IPetShopPresenter reports certification, upload and error outcomes to
 * the screen; the shop and hospital submissions both succeed through onSetPetInfoSuccess.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.bean.UpFileBean;
import com.cn.lordavo.ui.me.bean.BuyerCertificationBean;

/**
 * 宠物店认证提示层，在UI模块的Activity中，点击事件处理后，交给P层进行逻辑处理数据，处理后返回P层，P层拿到数据解析后判断，将判断的结果回调给V层，V层最终显示到界面上
 */

public interface IPetShopView {

    void onSetPetInfoSuccess(BuyerCertificationBean buyerCertificationBean);//宠物店认证

    /**
     * signID is the value the caller passed to onUpImgData, returned unchanged.
     */
    void onUpImgSuccess(int signID, UpFileBean bean);//上传图片

    void onReLoggedIn(String msg);//重新登录

    void onError(String msg);//错误信息

    Context _getContext();
}
