/*
 * Loads the two recruit search lists, job openings and talent, through GET calls to the shared
 * base URL and hands the replies to the attached IRecruitLookView. Both methods read the same
 * eight filter and paging keys from the caller's HashMap, turn each into a string, and add the
 * stored openid and token. Replies are routed only while the view is attached: ret 200 with data
 * status 1 goes to the matching success callback, status -1 to onReLoggedIn, and anything else to
 * onError.
 */
package com.cn.lordavo.ui.recruit.fragment;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.recruit.bean.ForObjListBean;
import com.cn.lordavo.ui.recruit.bean.TalentListBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;

public class IRecruitLookPresenter extends BasePresenter<IRecruitLookView> {
    public IRecruitLookPresenter() {
    }


    /**
     * Each of offset, limit, job_name, workyear, education, province, city and area must be in the
     * map with a non-null value, because each is read with toString(); a missing key throws
     * NullPointerException before any request is sent.
     */
    public void onForObjListData(HashMap<String, Object> hashMap) {
        OkGo.<ForObjListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetSeekJobList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) == false ? LoginHelper.getOpenid() : "")
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) == false ? LoginHelper.getToken() : "")
                .params("offset", hashMap.get("offset").toString())
                .params("limit", hashMap.get("limit").toString())
                .params("job_name", hashMap.get("job_name").toString())
                .params("workyear", hashMap.get("workyear").toString())
                .params("education", hashMap.get("education").toString())
                .params("province", hashMap.get("province").toString())
                .params("city", hashMap.get("city").toString())
                .params("area", hashMap.get("area").toString())
                .execute(new CacheCallBack<ForObjListBean>() {
                    @Override
                    public void onSuccess(Response<ForObjListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("找工作列表:" + response.body());
                        // If the view detached before the reply arrived, the response is dropped
                        // with no callback.
                        if (isViewAttached()) {
                            // Worked case: ret 200 with status -1 sends data.message to
                            // onReLoggedIn, while ret 500 sends the top-level msg to onError
                            // without reading data.
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    getView().onForObjListSuccess(response.body());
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
     * Same request shape as onForObjListData, sent to the talent-list service and returning a
     * TalentListBean; the whole parameter map is logged at error level first.
     */
    public void onTListData(HashMap<String, Object> hashMap) {
        LoggerUtils.e("參數：" + hashMap.toString());
        OkGo.<TalentListBean>get(ProjectConfig.getBaseUrl())
                .params("service", "App.Recruit.GetRecruitTalentList")
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) == false ? LoginHelper.getOpenid() : "")
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) == false ? LoginHelper.getToken() : "")
                .params("offset", hashMap.get("offset").toString())
                .params("limit", hashMap.get("limit").toString())
                .params("job_name", hashMap.get("job_name").toString())
                .params("workyear", hashMap.get("workyear").toString())
                .params("education", hashMap.get("education").toString())
                .params("province", hashMap.get("province").toString())
                .params("city", hashMap.get("city").toString())
                .params("area", hashMap.get("area").toString())
                .execute(new CacheCallBack<TalentListBean>() {
                    @Override
                    public void onSuccess(Response<TalentListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("找人才列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getRet() == 200) {
                                if (response.body().getData().getStatus() == 1) {
                                    // Only this branch differs from the job list: the result goes
                                    // to onTListSuccess.
                                    getView().onTListSuccess(response.body());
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
