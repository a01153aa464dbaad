/*
 * Requests the main screen's data from the project's base URL and passes the results to an
 * attached MainView. Both methods issue a GET whose service parameter selects the endpoint. On
 * success each logs the body and skips delivery if the view has detached. A ret of 200 goes to the
 * matching success callback; any other ret goes to onError with the server's msg.
 */
package com.cn.lordavo.ui;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.bean.IndexInfoBean;
import com.cn.lordavo.ui.bean.IsShowBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter() {
    }

    /**
     * The result arrives later in onSuccess; nothing is returned to the caller.
     */
    public void onIndexInfoData() {

        OkGo.<IndexInfoBean>get(ProjectConfig.getBaseUrl())
                .params("service", "User.GetLoginIndexInfo")
                .execute(new CacheCallBack<IndexInfoBean>() {
                    @Override
                    public void onSuccess(Response<IndexInfoBean> response) {
                        // Runs CacheCallBack's own onSuccess first, so its handling happens before
                        // the view sees the data.
                        super.onSuccess(response);
                        LoggerUtils.d("获取logo:" + response.body());

                        // The request can finish after the view is gone, so delivery is skipped in
                        // that case.
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {

                                getView().onIndexInfoSuccess(response.body());

                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });

    }

    /**
     * Same flow as onIndexInfoData, but for App.User.GetIsShowRecruitInfo, ending in
     * onMainIsShowSuccess.
     */
    public void onMainIsShowData() {

        OkGo.<IsShowBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.User.GetIsShowRecruitInfo")
                .execute(new CacheCallBack<IsShowBean>() {
                    @Override
                    public void onSuccess(Response<IsShowBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取logo:" + response.body());

                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {

                                getView().onMainIsShowSuccess(response.body());

                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });

    }


}
