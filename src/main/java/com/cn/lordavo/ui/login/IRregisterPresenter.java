/*
 * Sends the two requests behind registration, one asking for a phone verification code and one
 * submitting the registration, through OkGo to the base URL, with the service parameter choosing
 * the server action. Both callbacks branch the same way. A ret of 200 with data status 1 goes to
 * the view's success method, status -1 goes to onReLoggedIn, and any other status goes to onError
 * with the data message. A non-200 ret goes to onError with the top-level msg.
 */
package com.cn.lordavo.ui.login;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.login.bean.MsgBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;

public class IRregisterPresenter extends BasePresenter<IRregisterView> {

    /**
     * Requires map to hold non-null mobile and type entries; a missing one throws
     * NullPointerException from toString before any request is made. The values travel as GET
     * query parameters.
     */
    public void onMobileData(HashMap<String, Object> map){
        OkGo.<MsgBean>get(ProjectConfig.getBaseUrl())
                .params("service","User.SendTelVerCode")
                .params("mobile",map.get("mobile").toString())
                .params("type",map.get("type").toString())
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("手机号的验证码:"+String.valueOf(response.body()));
                        // Skips every view call when the view has detached while the request was
                        // in flight.
                        if(isViewAttached()){
                            if(response.body().getRet() == 200){
                                // Status -1 is kept apart from other failures and passed to
                                // onReLoggedIn with the server's data message.
                                if(response.body().getData().getStatus() == 1){
                                    getView().onMobileSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Needs mobile, code, pwd and recommend_code in map, each non-null because each is converted
     * with toString, so an absent recommend code must still be put in, for example as an empty
     * string. The parameters go in a POST request.
     */
    public void onRegisterData(HashMap<String, Object>map){
        OkGo.<MsgBean>post(ProjectConfig.getBaseUrl())
                .params("service","User.Register")
                .params("mobile",map.get("mobile").toString())
                .params("code",map.get("code").toString())
                .params("pwd",map.get("pwd").toString())
                .params("recommend_code",map.get("recommend_code").toString())
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("註冊:"+String.valueOf(response.body()));
                        if(isViewAttached()){
                            // Same branching as the code request, except that status 1 calls
                            // onRegisterSuccess.
                            if(response.body().getRet() == 200){
                                if(response.body().getData().getStatus() == 1){
                                    getView().onRegisterSuccess(response.body());
                                }else if(response.body().getData().getStatus() == -1){
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                }else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }



}
