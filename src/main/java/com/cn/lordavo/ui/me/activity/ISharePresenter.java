/*
 * Requests the signed-in user's share image data from the App.HomePage.getShareimg service and
 * passes the parsed ShareBean to an IShareView. The openid and token come from LoginHelper, and an
 * empty string is sent when either is empty. The reply is sorted first by its ret code and then by
 * its data status into a success, re-login or error callback.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.ShareBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ISharePresenter extends BasePresenter<IShareView> {

    /**
     * Fires one asynchronous GET and returns nothing. The result reaches the view only if the view
     * is still attached when the reply arrives.
     */
    public void onUserInfoShareData(){
        OkGo.<ShareBean>get(ProjectConfig.getBaseUrl())
                .params("service","App.HomePage.getShareimg")
                .params("openid",TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" :LoginHelper.getOpenid())
                .params("token",!TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .execute(new CacheCallBack<ShareBean>() {
                    @Override
                    public void onSuccess(Response<ShareBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("分享:"+response.body());
                        if(isViewAttached()){
                            // There are two levels of status. ret 200 means the call itself
                            // worked; then data status 1 is success, -1 asks for a new login, and
                            // any other value shows the server's data message. A non-200 ret shows
                            // the top-level msg instead.
                            if(response.body().getRet() == 200){
                                if(response.body().getData().getStatus() == 1){
                                    getView().onUserInfoShareSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else{
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else{
                                getView().onError(response.body().getMsg());
                            }
                       }
                    }
                });
    }
}
