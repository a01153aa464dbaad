/*
 * Presenter for the settings screen that sends the account cancellation request and maps the
 * server reply onto the ISetView callbacks. Callbacks fire only while a view is attached.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ISetPresenter extends BasePresenter<ISetView> {


    /**
     * 账号注销
     */
    public void ononCancellData() {
        // GET to the base URL naming the LogOff service. openid and token fall back to an empty
        // string when LoginHelper has none, so both parameters are always sent.
        OkGo.<MessAgeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Setup.LogOff")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<MessAgeBean>() {
                    @Override
                    public void onSuccess(Response<MessAgeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("註銷:" + response.body());
                        // Skips every callback once the view is detached, so a reply that arrives
                        // after the screen closes touches no UI.
                        if (isViewAttached()) {
                            // ret 200 with status 1 means cancelled, and ret 200 with status -1
                            // asks for a new login. ret 200 with any other status shows the data
                            // message. Any ret other than 200 shows the top-level msg instead.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onCancellSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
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
