/*
 * Fetches one order's logistics with a GET that carries openid, token and the order id. The reply
 * goes to ILogisticsView by one rule. ret 200 with status 1 delivers the whole body. Status -1
 * asks for re-login, and any other status or ret reports an error message. Nothing is delivered
 * once the view has detached.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.LogisticsBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 物流
 */
public class ILogisticsPresenter extends BasePresenter<ILogisticsView> {

    /**
     * orderid is sent as given. The method does no range check, so 0 or a negative id still goes
     * to the server.
     */
    public void onMyOrderLogisticsData(int orderid){
        OkGo.<LogisticsBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyOrderLogistics")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("orderid",orderid)
                .execute(new CacheCallBack<LogisticsBean>() {
                    @Override
                    public void onSuccess(Response<LogisticsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("物流:" + response.body());
                        if (isViewAttached()) {
                            // Example: ret 200 with status 0 calls onError with the data message.
                            // A non-200 ret uses the top-level msg instead.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    //成功回调
                                    getView().onMyOrderLogisticsSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    //token回调
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else {
                                    //失败接口回调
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
