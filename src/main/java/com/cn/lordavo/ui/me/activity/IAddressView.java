/*
 * Callbacks the address presenter calls with each reply: one success callback per kind of request,
 * a re-login prompt, and a general error carrying a message.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;

import com.cn.lordavo.ui.me.bean.AddressListBean;
import com.cn.lordavo.ui.me.bean.AddressMsgBean;

public interface IAddressView {
    Context _getContext();

    //网络连接失败，或未知错误
    void onError(String msg);

    //code等于-1时提示重新登录
    void onReLoggedIn(String msg);

    //地址列表
    void onAddressListSuccess(AddressListBean data);

    //新增保存地址
    void onAddressAddSuccess(AddressMsgBean data);

    //删除地址
    void onAddressDeleteSuccess(AddressMsgBean data);
}
