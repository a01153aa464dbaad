/*
 * Fetches the notice list and a single notice's detail with GET requests to the base URL, using
 * the "service" parameter to choose the endpoint and copying the map's values into query
 * parameters. Both methods decode the answer the same way. With ret 200, data status 1 calls the
 * matching success method, status -1 calls onReLoggedIn and any other status calls onError with
 * data.message. A ret other than 200 calls onError with the top-level msg.
 */
package com.cn.lordavo.ui.mall.activity;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.mall.bean.NotDetailsBean;
import com.cn.lordavo.ui.mall.bean.NotListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class INoticesPresenter extends BasePresenter<INoticesView> {

    /**
     * The map must hold openid, token, offset and limit, all non-null; toString() on a missing key
     * throws before any request is made.
     */
    public void onNotListData(HashMap<String, Object> map){
        OkGo.<NotListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetNoticeList")
                .params("openid",map.get("openid").toString())
                .params("token",map.get("token").toString())
                .params("offset",map.get("offset").toString())
                .params("limit",map.get("limit").toString())
                .execute(new CacheCallBack<NotListBean>() {
                    @Override
                    public void onSuccess(Response<NotListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页列表:"+response.body());
                        // A reply that arrives after the view has detached is dropped instead of
                        // reaching a dead screen.
                        if (isViewAttached()) {
                            // Example: ret 200 with data status 0 reaches onError with
                            // data.message, while ret 500 skips the status check and reports msg.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onNotListSuccess(response.body());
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

    /**
     * Needs openid, token and noticeid in the map; the int noticeid is turned into text, so 5 is
     * sent as "5".
     */
    public void onNotDetailsData(HashMap<String, Object> map){

        OkGo.<NotDetailsBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetNoticeDetail")
                .params("openid",map.get("openid").toString())
                .params("token",map.get("token").toString())
                .params("noticeid",map.get("noticeid").toString())
                .execute(new CacheCallBack<NotDetailsBean>() {
                    @Override
                    public void onSuccess(Response<NotDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("公告想:"+response.body());
                        if (isViewAttached()) {
                            // Same decoding as the list request: status 1 means success, -1 means
                            // log in again, anything else is an error.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onNotDetailsSuccess(response.body());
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
