/*
 * Fetches the member level rules from the server's GetLevelDesc service with the user's openid and
 * token, then passes the result to the attached IMeMemberLevelView. The reply is read in two
 * layers, ret 200 before data's status. Status 1 is success, -1 means the login must be renewed,
 * and any other value is shown as an error.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.MeMemberLevelBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IMeMemberLevelPresenter extends BasePresenter<IMeMemberLevelView> {

    /**
     * 获取会员规则信息
     */
    public void onUserInfoData() {
        // Null or empty openid and token become empty strings, so the request always carries both
        // keys.
        OkGo.<MeMemberLevelBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetLevelDesc")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<MeMemberLevelBean>() {
                    @Override
                    public void onSuccess(Response<MeMemberLevelBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("会员规则:" + response.body());
                        // A reply arriving after the view detaches is discarded without any
                        // callback.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onUserInfoSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //需要重新登录
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    getView().onError(response.body().getData().getMessage());
                                }
                            } else {
                                // A non-200 ret shows the outer msg, since data is not read on
                                // this path.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
