/*
 * Loads the community type list for FragmentCommunityView, sending the stored openid and token,
 * each replaced by an empty string when absent.
 */
package com.cn.lordavo.ui.community;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.community.bean.TypeBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class FragmentCommunityPresenter extends BasePresenter<FragmentCommunityView> {


    public FragmentCommunityPresenter() {
    }


    public void onTypeListData() {

        OkGo.<TypeBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Community.GetTypeList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid())
                .params("token", !TextUtils.isEmpty(LoginHelper.getToken()) ? LoginHelper.getToken() : "")
                .execute(new CacheCallBack<TypeBean>() {
                    @Override
                    public void onSuccess(Response<TypeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取logo:" + response.body());

                        // Skips delivery when the fragment has detached before the response
                        // arrived.
                        if (isViewAttached()) {
                            // ret is checked before data.status. For example, ret 200 with status
                            // 1 builds the tabs, status -1 asks for a fresh login, any other
                            // status shows data.message as an error, and ret 500 shows the
                            // top-level msg.
                            if (response.body().getRet() == 200) {

                                if (response.body().getData().getStatus() == 1) {
                                    getView().ononTypeListSuccess(response.body());
                                } else if (response.body().getData().getStatus() == -1) {
                                    getView().onReLoggedIn(response.body().getData().getMessage());
                                } else{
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
