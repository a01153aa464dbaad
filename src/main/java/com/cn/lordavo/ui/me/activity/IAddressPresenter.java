/*
 * Sends the address-book requests for the signed-in user and routes each reply to the attached
 * IAddressView. Each of the four public methods builds a GET to the shared base URL, names the
 * server operation in the service parameter, adds the stored openid and token, and runs the
 * request with a CacheCallBack. Every reply is checked in the same order: ret must be 200, then a
 * data status of 1 means success, -1 means the login has lapsed, and anything else is an error.
 * Nothing is delivered if the view has detached before the reply arrives.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.AddressListBean;
import com.cn.lordavo.ui.me.bean.AddressMsgBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IAddressPresenter extends BasePresenter<IAddressView> {


    //地址列表
    public void onAddressListData() {
        // A null or empty openid or token is sent as an empty string, because TextUtils.isEmpty is
        // true for both, so the request always carries both keys.
        OkGo.<AddressListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.GetMyAddressList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<AddressListBean>() {
                    @Override
                    public void onSuccess(Response<AddressListBean> response) {
                        // The base callback's handler runs first, so whatever it does with the
                        // reply happens before the view is told.
                        super.onSuccess(response);
                        LoggerUtils.d("地址列表:" + response.body());
                        // A reply can arrive after the screen has gone; without this check
                        // getView() would be called with no view attached.
                        if (isViewAttached()) {
                            // ret is the outer result code; the data block is read only when it is
                            // 200, and otherwise the outer msg is shown.
                            if (response.body().getRet() == 200) {
                                // Inside a good reply, status picks the outcome: 1 gives the list
                                // to the view, -1 sends the user to log in again, and any other
                                // value shows the server's message. For example, ret 200 with
                                // status 0 ends in onError with data.message.
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAddressListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //code等于-1时提示重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // The data block is not read on this path, so the error text comes
                                // from the top-level msg.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //新增地址
    public void onAddressAddData(String username, String phone, String province, String city, String area, String address, int isdefault) {
        // The address fields are passed as given, with no check for null or empty values, and
        // isdefault is sent as an int.
        OkGo.<AddressMsgBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.AddMyAddress")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("user_name", username)
                .params("mobile", phone)
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("address", address)
                .params("isdefault", isdefault)
                .execute(new CacheCallBack<AddressMsgBean>() {
                    @Override
                    public void onSuccess(Response<AddressMsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("添加:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAddressAddSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //code等于-1时提示重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //编辑地址
    public void onAddressEditData(int id,String username, String phone, String province, String city, String area, String address, int isdefault) {
        // Takes the same fields as adding, plus the id of the address to overwrite.
        OkGo.<AddressMsgBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.EditSaveMyAddress")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id", id)
                .params("user_name", username)
                .params("mobile", phone)
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("address", address)
                .params("isdefault", isdefault)
                .execute(new CacheCallBack<AddressMsgBean>() {
                    @Override
                    public void onSuccess(Response<AddressMsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("添加:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // The view has no separate edit callback, so a saved edit is
                                    // reported through onAddressAddSuccess, the same as a new
                                    // address.
                                    getView().onAddressAddSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //code等于-1时提示重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //删除地址
    public void onAddressDeleteData(int id) {
        // Apart from the login pair, only the address id is sent; the reply has the same
        // AddressMsgBean shape as add and edit.
        OkGo.<AddressMsgBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.DeleteMyAddress")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("id", id)
                .execute(new CacheCallBack<AddressMsgBean>() {
                    @Override
                    public void onSuccess(Response<AddressMsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("删除:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onAddressDeleteSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //code等于-1时提示重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


}
