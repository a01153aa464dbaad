/*
 * Requests the current user's personal info from the App.Person.GetPersonInfo service, sending the
 * stored openid and token, and passes the outcome to the attached FragmentMeView. A response with
 * ret 200 is then split by the data's status into success, re-login or error, and any other ret is
 * reported as an error.
 */
package com.cn.lordavo.ui.me;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.UserInfoBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class FragmentMePresenter extends BasePresenter<FragmentMeView> {
    // 我的个人信息
    public void onUserInfoData(){
        OkGo.<UserInfoBean>get(ProjectConfig.getBaseUrl())// 请求方式和请求url
                .params("service", "App.Person.GetPersonInfo")// 请求参数
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken())?"":LoginHelper.getToken())
                .execute(new CacheCallBack<UserInfoBean>() {

                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的用户信息:" + response.body());
                        // The view is called only while one is attached; a response that arrives
                        // after detach is logged and then dropped.
                        if (isViewAttached()) {
                            // ret is checked before getData() is read, and a non-200 ret reports
                            // the top-level msg instead.
                            if (response.body().getRet()==200){
                                if (response.body().getData().getStatus()==1){//成功
                                    getView().onUserInfoSuccess(response.body());
                                }else if (response.body().getData().getStatus()==-1){//重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage()); //请求出错
                                }
                            }else {
                                getView().onError(response.body().getMsg()); //请求出错
                            }

                        }
                    }
                });
    }
}
