/*
 * Fetches the logged-in user's shop information and reports the result to a MyStoreView.
 * onMyEnterpriseData sends an asynchronous GET with the service name and the stored openid and
 * token. The callback then sorts the reply into success, expired login or error, and calls the
 * matching method on the attached view.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.MyStoreBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/*
 * 门店信息
 * */

public class MyStorePresenter extends BasePresenter<MyStoreView> {

    public void onMyEnterpriseData() {
        OkGo.<MyStoreBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetShopInfo")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .execute(new CacheCallBack<MyStoreBean>() {
                    @Override
                    public void onSuccess(Response<MyStoreBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("门店信息:" + response.body());
                        // A reply that arrives after the view has been detached is dropped, so no
                        // view method runs for a closed screen.
                        if (isViewAttached()) {
                            // ret is the outer result code. Only when it is 200 is the inner
                            // status read; any other ret shows the top-level msg.
                            if (response.body().getRet() == 200) {
                                // Inner status 1 is success and -1 means the login has expired.
                                // Any other value is shown as an error with the inner message.
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onMyEnterpriseSuccess(response.body());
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
