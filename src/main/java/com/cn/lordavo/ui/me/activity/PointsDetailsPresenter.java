/*
 * Loads one page of the user's points records and reports the outcome to a PointsDetailsView.
 * onPointsDetailsListData sends the service name, the stored openid and token, and the offset and
 * limit exactly as given. It then sorts the reply into success, expired login or error.
 */
package com.cn.lordavo.ui.me.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.me.bean.PointsDetailsBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/*
 * 积分明细
 * */
public class PointsDetailsPresenter extends BasePresenter<PointsDetailsView> {

    /**
     * offset is where the page starts, 0 for the first page, and limit is the page size. Both are
     * passed through unchanged.
     */
    public void onPointsDetailsListData(int offset, int limit) {
        OkGo.<PointsDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetMyPointsList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken())
                .params("offset", offset)
                .params("limit", limit)
                .execute(new CacheCallBack<PointsDetailsBean>() {
                    @Override
                    public void onSuccess(Response<PointsDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("积分列表:" + response.body());
                        // A reply that arrives after the view detaches is ignored.
                        if (isViewAttached()) {
                            // A ret other than 200 shows the top-level msg. With ret 200, the
                            // inner status decides: 1 delivers the whole bean, -1 asks for a new
                            // login, and anything else shows the inner message.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onPointsDetailsSuccess(response.body());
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
