/*
 * Builds GET requests to one base URL, picks the server operation through a "service" parameter,
 * and routes each parsed reply to the attached ICommodityDetailsView. Every method sends the
 * stored openid and token, plus its own goods, paging or cart values. All replies go through the
 * same two-level check. The outer ret code must be 200, and then the inner data status chooses
 * success (1), re-login (-1) or an error message. Replies arrive after the calling method has
 * returned, so the view is used only if isViewAttached() still holds at that moment.
 */
package com.cn.lordavo.ui.mall.activity;

import android.text.TextUtils;

import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.callback.CacheCallBack;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.mall.bean.BuyerListBean;
import com.cn.lordavo.ui.mall.bean.CommodityAddCartBean;
import com.cn.lordavo.ui.mall.bean.CommodityCollectBean;
import com.cn.lordavo.ui.mall.bean.CommodityDetailsBean;
import com.cn.lordavo.ui.mall.bean.IsBuyBean;
import com.cn.lordavo.ui.me.bean.CommendListBean;
import com.cn.lordavo.ui.me.bean.UserInfoBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class ICommodityDetailsPresenter extends BasePresenter<ICommodityDetailsView>{


    /*业务员列表*/
    public void onBuyerListData() {
        // Buyer list request with only the service name and the login pair. TextUtils.isEmpty is
        // true for null as well as "", so a missing openid or token is sent as an empty value
        // instead of null.
        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ProjectConfig.getBaseUrl())
                .params("service", "App.Buyer.getBuyerList"))
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()))
                .params("token", TextUtils.isEmpty(LoginHelper.getToken())?"":LoginHelper.getToken());
        // The bean type given to CacheCallBack is what the reply body is parsed into. Only
        // onSuccess is handled in this class.
        getRequest.execute(new CacheCallBack<BuyerListBean>() {
            @Override
            public void onSuccess(Response<BuyerListBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("业务员列表:" + String.valueOf(response.body()));
                // The reply can arrive after the screen is gone. Without this check, getView()
                // would be called for a detached view.
                if (isViewAttached()) {
                    // ret is the outer result code. Any value other than 200 goes straight to
                    // onError with the top-level msg, and data is not read.
                    if (response.body().getRet() == 200) {
                        // With ret 200, the inner status decides the branch: 1 is success, -1 goes
                        // to onReLoggedIn with data's message, and any other value, for example 0,
                        // goes to onError with that same message.
                        if (response.body().getData().getStatus() == 1) {
                            // The whole bean is passed on, not just its data, so the view reads
                            // the fields it needs itself.
                            getView().onBuyerListSuccess(response.body());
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

    /*个人信息*/
    public void onUserInfoData() {
        // Profile request with the login pair and no other arguments. The reply goes through the
        // same ret and status checks as the buyer list.
        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetPersonInfo"))
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()))
                .params("token", TextUtils.isEmpty(LoginHelper.getToken())?"":LoginHelper.getToken());
        getRequest.execute(new CacheCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("我的用户信息:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            // Only status 1 reaches onUserInfoSuccess. The re-login and error
                            // branches match the other requests here.
                            getView().onUserInfoSuccess(response.body());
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

    /*评论列表*/
    public void onCommentListData(int goodsid,int offset,int limit) {
        // Comment list for one goods item. goodsid picks the item, and offset and limit are
        // forwarded unchanged, so the caller owns the paging position.
        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ProjectConfig.getBaseUrl())
                .params("service", "App.Person.GetGoodsEvaluate"))
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()))
                .params("token", TextUtils.isEmpty(LoginHelper.getToken())?"":LoginHelper.getToken()))
                .params("goodsid", goodsid))
                .params("offset", offset))
                .params("limit", limit);
        getRequest.execute(new CacheCallBack<CommendListBean>() {
            @Override
            public void onSuccess(Response<CommendListBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("列表:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            // Each reply is delivered as a separate bean. This presenter keeps no
                            // list, so combining pages is left to the view.
                            getView().onCommentSuccess(response.body());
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


    /*详情*/
    public void onCommodityDetailsData(int goodsId) {
        // Details for one goods id. Each value is added under its own key, so the order of the
        // params calls differs from the other methods without changing what is sent.
        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.GetGoodsDetailInfo"))
                .params("goodsid", goodsId))
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()))
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        getRequest.execute(new CacheCallBack<CommodityDetailsBean>() {
            @Override
            public void onSuccess(Response<CommodityDetailsBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("商品的详情:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    // On any failure branch onCommodityDetailsSuccess is not called at all, and
                    // the view gets only onError or onReLoggedIn.
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onCommodityDetailsSuccess(response.body());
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

    /*收藏*/
    public void onCommodityCollectData(int goodsId) {
        // Collect request for one goods id. No collected flag is kept here; the view learns the
        // outcome from the CommodityCollectBean it receives.
        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.CollectGoods"))
                .params("goodsid", goodsId))
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()))
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        getRequest.execute(new CacheCallBack<CommodityCollectBean>() {
            @Override
            public void onSuccess(Response<CommodityCollectBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("商品的收藏:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onCommodityCollectSuccess(response.body());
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

    /*加入购物车*/
    public void onCommodityAddCartData(int goodsId, int total, int optionId) {
        // Add-to-cart for the current login. total and optionid are passed as given, with no range
        // checks, so a total of 0 or below reaches the server unchanged.
        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.AddGoodsToCart"))
                .params("goodsid", goodsId))
                .params("total", total))
                .params("optionid", optionId))
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()))
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        getRequest.execute(new CacheCallBack<CommodityAddCartBean>() {
            @Override
            public void onSuccess(Response<CommodityAddCartBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("商品加入购物车:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onCommodityAddCartSuccess(response.body());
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

    /*加入购物车(业务员)*/
    public void onCommodityAddCartData(int goodsId, int total, int optionId,int buyerId) {
        // This four-argument overload calls the same service and adds buyerid and a fixed role of
        // 3. Both overloads report through onCommodityAddCartSuccess, so the view cannot tell from
        // the callback which one was used.
        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.AddGoodsToCart"))
                .params("goodsid", goodsId))
                .params("total", total))
                .params("buyerid", buyerId))
                .params("role", 3))
                .params("optionid", optionId))
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()))
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        getRequest.execute(new CacheCallBack<CommodityAddCartBean>() {
            @Override
            public void onSuccess(Response<CommodityAddCartBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("商品加入购物车:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            getView().onCommodityAddCartSuccess(response.body());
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

    /*立即购买*/
    public void onCommodityAddBuyData(int goodsId, int total, int optionId,int isCart) {
        // Calls the JudgeIsPurchase service with goods id, total, option and iscart, all forwarded
        // as given, and reports the server's decision.
        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ProjectConfig.getBaseUrl())
                .params("service", "App.HomePage.JudgeIsPurchase"))
                .params("goodsid", goodsId))
                .params("total", total))
                .params("optionid", optionId))
                .params("iscart", isCart))
                .params("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid()))
                .params("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        getRequest.execute(new CacheCallBack<IsBuyBean>() {
            @Override
            public void onSuccess(Response<IsBuyBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("立即购买判断是否能购买:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getRet() == 200) {
                        if (response.body().getData().getStatus() == 1) {
                            // Status 1 passes the IsBuyBean to onCommodityAddBuySuccess.
                            getView().onCommodityAddBuySuccess(response.body());
                        } else if (response.body().getData().getStatus() == -1) {
                            getView().onReLoggedIn(response.body().getData().getMessage());
                        } else {
                            // Only this method sends a status other than 1 or -1 to onUnableError
                            // instead of onError, so the view can handle a refused purchase apart
                            // from general errors. A ret other than 200 still goes to onError.
                            getView().onUnableError(response.body().getData().getMessage());
                        }
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });
    }

}
