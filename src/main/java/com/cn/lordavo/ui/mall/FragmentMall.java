/*
 * Builds the mall home screen as one two-column grid of liked goods whose header view holds the ad
 * banner, category grid, five-slot brand row, scrolling notices, a liked-goods banner and
 * recommendation sections. initView inflates and wires that header, creates every adapter, starts
 * a shop-list request and subscribes to RxBus. onUserVisible and pull-to-refresh ask the presenter
 * for home-page info, which onHomePageInfoSuccess spreads across the header. onHomePageShopSuccess
 * fills or extends the grid. The page counter pagehttp is shared by the refresh, load-more, error
 * and success handlers, and it decides whether a result replaces the grid or is appended to it.
 */
package com.cn.lordavo.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.mall.activity.HomeShopInfoListActivity;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.mall.activity.INoticesActivity;
import com.cn.lordavo.ui.mall.activity.INoticesDetailsActivity;
import com.cn.lordavo.ui.mall.activity.ISearchActivity;
import com.cn.lordavo.ui.mall.activity.ISearchListActivity;
import com.cn.lordavo.ui.mall.activity.ITypesActivity;
import com.cn.lordavo.ui.mall.adapter.LikeListAdapter;
import com.cn.lordavo.ui.mall.adapter.NewAdapter;
import com.cn.lordavo.ui.mall.adapter.TypeAdapter;
import com.cn.lordavo.ui.mall.bean.HomePageInfoBean;
import com.cn.lordavo.ui.mall.bean.HomePageShopBean;
import com.cn.lordavo.utils.CustomRoundedImageLoader;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 首页Fragment
 */
public class FragmentMall extends LazyFragment<FragmentMallView, FragmentMallPresenter> implements FragmentMallView, CommonPopupWindow.ViewInterface {

    //首页header布局
    View itemView;
    /**
     * Top ad carousel. Its images are the advList thumbs in server order, so the index passed to
     * its click listener is also an index into advList.
     */
    Banner banner;
    //分类
    RecyclerView rvType;
    //推荐列表
    RecyclerView rvGoods;
    //品牌精选
    LinearLayout ll_brandList;
    /**
     * Five fixed brand slots. They are shown only when brandList has exactly five entries, and the
     * slot numbered n opens the brand at brandList index n-1.
     */
    ImageView img_brandlist_1;
    ImageView img_brandlist_2;
    ImageView img_brandlist_3;
    ImageView img_brandlist_4;
    ImageView img_brandlist_5;
    //滚动公告
    ViewFlipper view_flipper;
    //猜你喜欢
    ImageView img_top_like;
    /**
     * Carousel for the type-4 recommendation entry, which onHomePageInfoSuccess pulls out of the
     * recommendation list into homePageInfoBeanLike.
     */
    Banner bannerLike;

    /**
     * Kept so showPhone can return early while a popup is already showing, and so the cancel
     * button in getChildView can dismiss it.
     */
    private CommonPopupWindow popupWindowPhone;


    //分类用
    List<HomePageInfoBean.DataBean.ListBean.GoodsCateListBean> mTypeList;
    /**
     * Wraps mTypeList, which starts empty; onHomePageInfoSuccess swaps in the server categories
     * with replaceData.
     */
    TypeAdapter mTypeAdapter;
    //推荐列表
    List<HomePageInfoBean.DataBean.ListBean.ListnameBean> goodsRecommandList;
    /**
     * Receives new rows through replaceData in onHomePageInfoSuccess. The goodsRecommandList field
     * is later pointed at the server list, so it no longer refers to the list this adapter was
     * built with.
     */
    RecommandAdapter mRecommandAdapter;
    //大家都喜欢列表
    List<HomePageShopBean.DataBean.ListBean> mListLike;
    /**
     * Lives in the fragment layout and is bound by ButterKnife in initView, unlike the header
     * views, which come from the separately inflated header and use findViewById.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Hosts the whole scrolling page: the header view is added to this list's adapter, so every
     * header section scrolls with the grid.
     */
    @BindView(R.id.rv_list_like)
    RecyclerView rvListLike;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected FragmentMallPresenter createPresenter() {
        return new FragmentMallPresenter();
    }

    /**
     * Requests home-page info with openid and token. TextUtils.isEmpty is true for both null and
     * "", so a missing login value is sent as an empty string rather than null.
     */
    @Override
    protected void onUserVisible() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid",
                TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid());
        map.put("token",
                TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        mPresenter.onHomePageInfoData(map);
    }

    @BindView(R.id.ll_btn_phone)
    RoundLinearLayout ll_btn_phone;

    @OnClick({R.id.ll_btn_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_phone:
                // Nothing happens on a tap before the first home-page response arrives or while
                // the server contact string is empty, because the dialog shows that contact text.
                if (homePageInfoBean != null) {
                    if (!TextUtils.isEmpty(homePageInfoBean.getData().getList().getContact())) {
                        showPhone();
                    }
                }
                break;
        }
    }

    /**
     * Order matters here: binding comes first so refreshLayout and rvListLike exist, the header is
     * inflated before initList adds it to the grid, and the adapters exist before any presenter
     * callback calls replaceData on them.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        //header布局
        itemView = LayoutInflater.from(getMe()).inflate(R.layout.fragment_head, null);
        banner = itemView.findViewById(R.id.banner);
        rvType = itemView.findViewById(R.id.rv_type);
        rvGoods = itemView.findViewById(R.id.rv_goods);
        //品牌精选
        ll_brandList = itemView.findViewById(R.id.ll_brandList);
        img_brandlist_1 = itemView.findViewById(R.id.img_brandlist_1);
        img_brandlist_2 = itemView.findViewById(R.id.img_brandlist_2);
        img_brandlist_3 = itemView.findViewById(R.id.img_brandlist_3);
        img_brandlist_4 = itemView.findViewById(R.id.img_brandlist_4);
        img_brandlist_5 = itemView.findViewById(R.id.img_brandlist_5);
        //滚动公告
        view_flipper = itemView.findViewById(R.id.view_flipper);

        //猜你喜欢
        img_top_like = itemView.findViewById(R.id.img_top_like);//banner上的logo
        bannerLike = itemView.findViewById(R.id.bannerLike);//猜你喜欢的轮播
        img_top_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Type 4 is the same type number that onHomePageInfoSuccess uses to pick the
                // liked-goods entry, so this opens the full list for the banner above it.
                bundle.putInt("type", 4);
                bundle.putString("title", "猜你喜欢");
                $startActivity(HomeShopInfoListActivity.class, bundle);
            }
        });

        //头部的 消息  搜索栏
        itemView.findViewById(R.id.tv_btn_avds).setOnClickListener(new View.OnClickListener() {//消息
            @Override
            public void onClick(View view) {
                $startActivity(INoticesActivity.class);
            }
        });
        itemView.findViewById(R.id.ll_btn_search).setOnClickListener(new View.OnClickListener() {//搜索
            @Override
            public void onClick(View view) {
                $startActivity(ISearchActivity.class);
            }
        });

        //品牌精选
        img_brandlist_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The brand id arrives as a string and is parsed to int here. Sign 3 goes with
                // brandID in every brand route in this class, while sign 2 goes with the three
                // category IDs.
                bundle.putInt("brandID",Integer.parseInt(homePageInfoBean.getData().getList().getBrandList().get(0).getBrandid()));
                bundle.putInt("sign", 3);
                $startActivity(ISearchListActivity.class, bundle);
            }
        });
        img_brandlist_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("brandID",Integer.parseInt( homePageInfoBean.getData().getList().getBrandList().get(1).getBrandid()));
                bundle.putInt("sign", 3);
                $startActivity(ISearchListActivity.class, bundle);
            }
        });
        img_brandlist_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("brandID",Integer.parseInt( homePageInfoBean.getData().getList().getBrandList().get(2).getBrandid()));
                bundle.putInt("sign", 3);
                $startActivity(ISearchListActivity.class, bundle);
            }
        });
        img_brandlist_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("brandID",Integer.parseInt( homePageInfoBean.getData().getList().getBrandList().get(3).getBrandid()));
                bundle.putInt("sign", 3);
                $startActivity(ISearchListActivity.class, bundle);
            }
        });
        img_brandlist_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("brandID",Integer.parseInt( homePageInfoBean.getData().getList().getBrandList().get(4).getBrandid()));
                bundle.putInt("sign", 3);
                $startActivity(ISearchListActivity.class, bundle);
            }
        });


        //初始化分类
        typeData();
        //初始化列表
        initList();
        //下拉刷新
        initRefreshLayout();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // bannerList is filled only from a non-empty advList. The index i is checked
                // against the current advList before it is used.
                if (bannerList != null && i < homePageInfoBean.getData().getList().getAdvList().size()) {
                    // Jump rules: isjump must be 1. Jumptype 1 opens a search list, by brand when
                    // categoryid1 is 0 and otherwise by category. Jumptype 2 opens goods details,
                    // and jumptype 3 opens a notice. Any other jumptype does nothing.
                    if (homePageInfoBean.getData().getList().getAdvList().get(i).getIsjump() == 1) {
                        //等于1跳转  分类/品牌/商品/公告
                        if (homePageInfoBean.getData().getList().getAdvList().get(i).getJumptype() == 1) {
                            //3级分类
                            if (homePageInfoBean.getData().getList().getAdvList().get(i).getJumpinfo().getCategoryid1() == 0) {
                                //品牌
                                Bundle bundle = new Bundle();
                                bundle.putInt("brandID", homePageInfoBean.getData().getList().getAdvList().get(i).getJumpinfo().getBrandid());
                                bundle.putInt("sign", 3);
                                $startActivity(ISearchListActivity.class, bundle);

                            } else {
                                Bundle bundle = new Bundle();
                                // Example: categoryid1 5, categoryid2 12 and categoryid3 40
                                // produce categoryID1=5, categoryID2=12, categoryID=40 and sign 2.
                                // The third level goes under the plain "categoryID" key.
                                bundle.putInt("categoryID1", homePageInfoBean.getData().getList().getAdvList().get(i).getJumpinfo().getCategoryid1());
                                bundle.putInt("categoryID2", homePageInfoBean.getData().getList().getAdvList().get(i).getJumpinfo().getCategoryid2());
                                bundle.putInt("categoryID", homePageInfoBean.getData().getList().getAdvList().get(i).getJumpinfo().getCategoryid3());
                                bundle.putInt("sign", 2);
                                $startActivity(ISearchListActivity.class, bundle);
                            }
                        } else if (homePageInfoBean.getData().getList().getAdvList().get(i).getJumptype() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsid", homePageInfoBean.getData().getList().getAdvList().get(i).getJumpinfo().getGoodsid());
                            $startActivity(ICommodityDetailsActivity.class, bundle);
                        } else if (homePageInfoBean.getData().getList().getAdvList().get(i).getJumptype() == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", homePageInfoBean.getData().getList().getAdvList().get(i).getJumpinfo().getNoticeid());
                            $startActivity(INoticesDetailsActivity.class, bundle);
                        }
                    } else {
                        //等于0 什么都不做
                    }
                }
            }
        });

        //猜你喜欢的banner
        bannerLike.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Reads the same homePageInfoBeanLike banner list whose thumbs were loaded into
                // bannerLike, so click index i and image index i refer to the same entry.
                if (homePageInfoBeanLike != null && homePageInfoBeanLike.getBanner().size() > 0) {
                    if (homePageInfoBeanLike.getBanner().get(i).getIsjump() == 1) {
                        //等于1跳转  分类/品牌/商品/公告
                        if (homePageInfoBeanLike.getBanner().get(i).getJumptype() == 1) {
                            //3级分类
                            if (homePageInfoBeanLike.getBanner().get(i).getJumpinfo().getCategoryid1() == 0) {
                                //品牌
                                Bundle bundle = new Bundle();
                                bundle.putInt("brandID", homePageInfoBeanLike.getBanner().get(i).getJumpinfo().getBrandid());
                                bundle.putInt("sign", 3);
                                $startActivity(ISearchListActivity.class, bundle);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("categoryID1", homePageInfoBeanLike.getBanner().get(i).getJumpinfo().getCategoryid1());
                                bundle.putInt("categoryID2", homePageInfoBeanLike.getBanner().get(i).getJumpinfo().getCategoryid2());
                                bundle.putInt("categoryID", homePageInfoBeanLike.getBanner().get(i).getJumpinfo().getCategoryid3());
                                bundle.putInt("sign", 2);
                                $startActivity(ISearchListActivity.class, bundle);
                            }
                        } else if (homePageInfoBeanLike.getBanner().get(i).getJumptype() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsid", homePageInfoBeanLike.getBanner().get(i).getJumpinfo().getGoodsid());
                            $startActivity(ICommodityDetailsActivity.class, bundle);
                        } else if (homePageInfoBeanLike.getBanner().get(i).getJumptype() == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", homePageInfoBeanLike.getBanner().get(i).getJumpinfo().getNoticeid());
                            $startActivity(INoticesDetailsActivity.class, bundle);
                        }
                    } else {
                        //等于0 什么都不做
                    }
                }
            }
        });

        //大家都喜欢列表
        setListData();

        // Reacts only to events whose id and sign are both 11. Position 0 of rvListLike is the
        // header, so scrolling there brings the page back to its top.
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        if (rxBusBean.getId() == 11 && rxBusBean.getSign() == 11) {
                            rvListLike.scrollToPosition(0);
                        }
                    }
                });

    }


    //分类初始化

    private void typeData() {
        // Four-column category grid. Its nested scrolling is turned off so that only the outer
        // rvListLike scrolls the page.
        mTypeList = new ArrayList<>();
        rvType.setLayoutManager(new GridLayoutManager(getMe(), 4));
        rvType.setNestedScrollingEnabled(false);//禁止滑动
        rvType.setHasFixedSize(true);
        mTypeAdapter = new TypeAdapter(R.layout.type_item, mTypeList);
        rvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageInfoBean.DataBean.ListBean.GoodsCateListBean homeCategoryBean = mTypeAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", homeCategoryBean.getId());
                // The position sent to ITypesActivity is 0 for any category whose name contains
                // "全部" and is the tapped position otherwise. For example, an ordinary category at
                // position 3 sends 3.
                bundle.putInt("position", (homeCategoryBean.getName().contains("全部")) ? 0 : position);
                $startActivity(ITypesActivity.class, bundle);
            }
        });
    }

    //列表初始化
    private void initList() {
        //大家都喜欢上面的推荐
        goodsRecommandList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets this list take the height of its rows, because it sits inside the
        // header and does not scroll by itself.
        manager.setAutoMeasureEnabled(true);
        rvGoods.setLayoutManager(manager);
        rvGoods.setNestedScrollingEnabled(false);
        mRecommandAdapter = new RecommandAdapter(R.layout.home_list_item, goodsRecommandList, getMe());
        rvGoods.setAdapter(mRecommandAdapter);
        // The child click fires only for views registered in RecommandAdapter.convert, which
        // registers just img_top.
        mRecommandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_top:
                        Bundle bundle = new Bundle();
                        // Passes the tapped row's type and cname, the same key pair that
                        // img_top_like sends with type 4.
                        bundle.putInt("type", mRecommandAdapter.getItem(position).getType());
                        bundle.putString("title", mRecommandAdapter.getItem(position).getCname());
                        $startActivity(HomeShopInfoListActivity.class, bundle);
                        break;
                }
            }
        });
        //大家都喜欢的列表
        mListLike = new ArrayList<>();
        // Two-column grid of liked goods. It is refilled from page 0 on refresh and extended on
        // load-more by onHomePageShopSuccess.
        rvListLike.setLayoutManager(new GridLayoutManager(getMe(), 2));
        rvListLike.setNestedScrollingEnabled(false);
        listAdapter = new LikeListAdapter(R.layout.fragment_mall_list_item, mListLike);
        rvListLike.setAdapter(listAdapter);
        // Adding the header makes itemView the first adapter position, ahead of every goods cell.
        listAdapter.addHeaderView(itemView);//header
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodsid", listAdapter.getItem(position).getId());
                $startActivity(ICommodityDetailsActivity.class, bundle);
            }
        });
    }

    private void showPhone() {
        if (popupWindowPhone != null && popupWindowPhone.isShowing()) return;
        // This copy of pw_phone is inflated only to measure its height; the builder inflates its
        // own copy from the layout id and fills it through getChildView.
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_phone, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowPhone = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_phone)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                //设置PopupWindow 弹窗内背景的透明度
                .setBackGroundLevel(0.5f)
                //设置PopupWindow进出动画
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // The popup is full width at the measured height and is anchored to the bottom of the
        // activity's content view.
        popupWindowPhone.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        // Builder callback for views created by CommonPopupWindow; only the pw_phone layout is
        // handled.
        if (layoutResId == R.layout.pw_phone) {
            TextView tvPhone = view.findViewById(R.id.tv_phone);
            tvPhone.setText(homePageInfoBean.getData().getList().getContact());
            view.findViewById(R.id.tv_btn_phone_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the tel: number filled in and leaves
                    // placing the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL); //调用拨号程序
                    intent.setData(Uri.parse("tel:" + homePageInfoBean.getData().getList().getContact()));//跳转到拨号界面
                    startActivity(intent);
                }
            });
            view.findViewById(R.id.tv_btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindowPhone.dismiss();
                }
            });
        }
    }


    @Override
    public void initRefreshLayout() {
        // Refresh resets pagehttp to 0 and reloads both the header info and the first grid page.
        // Load-more requests only the next grid page.
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 0;
                getListData();
                setListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. If the request fails, onError rolls
                // the counter back.
                pagehttp++;
                if (mListLike != null) {
                    setListData();
                }
            }
        });
    }

    //大家都喜欢
    LikeListAdapter listAdapter;

    /**
     * Requests grid page pagehttp at 20 items per page. The presenter call takes only the page and
     * the size, so the openid and token map built here is not passed to it.
     */
    private void setListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid",
                TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid());
        map.put("token",
                TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        mPresenter.onHomePageShopData(pagehttp, 20);
    }


    /**
     * Same request as onUserVisible. It is used by pull-to-refresh to reload header data.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid",
                TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid());
        map.put("token",
                TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        mPresenter.onHomePageInfoData(map);
    }


    @Override
    public void onReLoggedIn(String message) {
        // Shows the server message and then sends the user back to the login screen.
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
        // The state is read before finishRefresh, which ends the refresh or loading state. Only a
        // failed load-more steps the page back: if loading page 3 fails, pagehttp returns to 2 and
        // the next load-more asks for page 3 again. A failed refresh leaves it at 0.
        boolean loadingMore = refreshLayout.getState() == RefreshState.Loading;
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (loadingMore && pagehttp > 0) {
            pagehttp--;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    HomePageInfoBean homePageInfoBean;

    @Override
    public void onHomePageInfoSuccess(HomePageInfoBean homePageInfoBean) {
        // The bean is kept in a field because the brand slots, the top banner and the contact
        // dialog read it when they are tapped.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        this.homePageInfoBean = homePageInfoBean;
        //联系客服

        if (homePageInfoBean.getData().getList().getIsContactShow().equals("1")) {
            ll_btn_phone.setVisibility(View.VISIBLE);
        } else {
            ll_btn_phone.setVisibility(View.GONE);
        }

        LoggerUtils.e("隐藏还是显示："+homePageInfoBean.getData().getList().getIsContactShow());

        //轮播
        if (homePageInfoBean.getData() != null && homePageInfoBean.getData().getList().getAdvList().size() > 0) {
            // Rebuilt only when advList is non-empty, so an empty advList leaves the banner with
            // its previous images. A non-null bannerList also marks that ads loaded at least once,
            // which the click guard relies on.
            bannerList = null;
            bannerList = new ArrayList<>();

            for (int i = 0; i < homePageInfoBean.getData().getList().getAdvList().size(); i++) {
                bannerList.add(homePageInfoBean.getData().getList().getAdvList().get(i).getThumb());
            }
            banner.setImages(bannerList);
            banner.setImageLoader(new CustomRoundedImageLoader());
            banner.start();
        }

        //消息公告
        view_flipper.removeAllViews();
        for (int i = 0; i < homePageInfoBean.getData().getList().getNoticeList().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.mall_avd_item, null);
            ((TextView) view.findViewById(R.id.name)).setText(homePageInfoBean.getData().getList().getNoticeList().get(i).getTitle());
            view_flipper.addView(view);

        }
        //设置循环播放
        view_flipper.setFlipInterval(2000);
        view_flipper.startFlipping();

        //分类
        mTypeAdapter.replaceData(homePageInfoBean.getData().getList().getGoodsCateList());
        //品牌精选
        //如果品牌个数不是5个 就隐藏，如果是5个就显示
        if (homePageInfoBean.getData().getList().getBrandList() != null && homePageInfoBean.getData().getList().getBrandList().size() == 5) {
            ll_brandList.setVisibility(View.VISIBLE);
            img_brandlist_1.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img_brandlist_2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img_brandlist_3.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img_brandlist_4.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img_brandlist_5.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtil.ImageLoad(getMe(), homePageInfoBean.getData().getList().getBrandList().get(0).getThumb(), img_brandlist_1);
            GlideUtil.ImageLoad(getMe(), homePageInfoBean.getData().getList().getBrandList().get(1).getThumb(), img_brandlist_2);
            GlideUtil.ImageLoad(getMe(), homePageInfoBean.getData().getList().getBrandList().get(2).getThumb(), img_brandlist_3);
            GlideUtil.ImageLoad(getMe(), homePageInfoBean.getData().getList().getBrandList().get(3).getThumb(), img_brandlist_4);
            GlideUtil.ImageLoad(getMe(), homePageInfoBean.getData().getList().getBrandList().get(4).getThumb(), img_brandlist_5);
        } else {
            ll_brandList.setVisibility(View.GONE);
        }
        //大家都喜欢上面的推荐
        goodsRecommandList = homePageInfoBean.getData().getList().getListname();


        //取出猜你喜欢
        for (int i = 0; i < goodsRecommandList.size(); i++) {
            if (goodsRecommandList.get(i).getType() == 4) {
                homePageInfoBeanLike = goodsRecommandList.get(i);
                goodsRecommandList.remove(i--);
            }
        }
        LoggerUtils.e("猜你喜欢："+goodsRecommandList.size());


        // homePageInfoBeanLike is not reset on each response, so a response without a type-4 entry
        // leaves the previous one in place. The banner and label image change only when it has
        // banners.
        if (homePageInfoBeanLike != null && homePageInfoBeanLike.getBanner().size() > 0) {
            bannerListLike = null;
            bannerListLike = new ArrayList<>();

            for (int i = 0; i < homePageInfoBeanLike.getBanner().size(); i++) {
                bannerListLike.add(homePageInfoBeanLike.getBanner().get(i).getThumb());
            }
            bannerLike.setImages(bannerListLike);
            bannerLike.setImageLoader(new CustomRoundedImageLoader());
            bannerLike.start();
            GlideUtil.ImageLoad(getMe(), homePageInfoBeanLike.getLabelimg(), img_top_like);
        }

        // The rows are handed over after filtering, so the type-4 entry appears only as the
        // liked-goods banner and not as a row.
        mRecommandAdapter.replaceData(goodsRecommandList);

    }


    /**
     * Lists of thumb URLs fed to the two carousels; they are rebuilt on each home-page response
     * that has banners.
     */
    List<String> bannerList, bannerListLike;

    /**
     * The type-4 entry taken out of the recommendation list. It supplies the liked-goods banner,
     * that banner's click targets and the img_top_like label image.
     */
    HomePageInfoBean.DataBean.ListBean.ListnameBean homePageInfoBeanLike;

    @Override
    public void onHomePageShopSuccess(HomePageShopBean homePageShopBean) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // On page 0 a missing or empty list clears the grid, leaving
        // only the header.
        if (pagehttp == 0) {
            // Page 0 replaces the grid contents. The later branch appends a page to what is
            // already shown, which is how load-more extends the grid.
            if (homePageShopBean.getData() != null && homePageShopBean.getData().getList().size() > 0) {
                listAdapter.replaceData(homePageShopBean.getData().getList());
            } else {
                listAdapter.replaceData(new ArrayList<HomePageShopBean.DataBean.ListBean>());
            }
        } else {
            listAdapter.addData(homePageShopBean.getData().getList());
        }
    }


    /**
     * A non-static inner class, so each row can call the fragment's $startActivity. Each row shows
     * a clickable label image, a nested two-column goods grid and an optional carousel.
     */
    class RecommandAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.ListBean.ListnameBean, BaseViewHolder> {

        Context context;

        public RecommandAdapter(int layoutResId, @Nullable List<HomePageInfoBean.DataBean.ListBean.ListnameBean> data, Context context) {
            super(layoutResId, data);
            this.context = context;
        }

        List<String> bannerList;

        @Override
        protected void convert(BaseViewHolder helper, final HomePageInfoBean.DataBean.ListBean.ListnameBean item) {
            // Registering img_top here is what lets the child click listener set in initList
            // receive taps on the label image.
            helper.addOnClickListener(R.id.img_top);
            ImageView imgTop = helper.getView(R.id.img_top);
            imgTop.setVisibility(View.VISIBLE);
            GlideUtil.ImageLoad(mContext, item.getLabelimg(), imgTop);

            RecyclerView rvList = helper.getView(R.id.rv_list);
            rvList.setLayoutManager(new GridLayoutManager(context, 2));
            rvList.setNestedScrollingEnabled(false);
            // A new NewAdapter is built on every bind, so a recycled row always shows the goods of
            // the item it is now bound to.
            final NewAdapter newAdapter = new NewAdapter(R.layout.fragment_mall_list_item, item.getGoodslist());
            rvList.setAdapter(newAdapter);
            newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomePageInfoBean.DataBean.ListBean.ListnameBean.GoodslistBean goodslistBean = newAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodsid", goodslistBean.getId());
                    $startActivity(ICommodityDetailsActivity.class, bundle);
                }
            });


            final Banner banner = helper.getView(R.id.banner);
            // The carousel is started only for items that have banners, using that item's thumbs
            // in order.
            if (item.getBanner() != null && item.getBanner().size() > 0) {
                // bannerList is one field shared by every row of this adapter. The click guard
                // below checks this item's own banner list instead.
                bannerList = null;
                bannerList = new ArrayList<>();

                for (int i = 0; i < item.getBanner().size(); i++) {
                    bannerList.add(item.getBanner().get(i).getThumb());
                }
                banner.setImages(bannerList);
                banner.setImageLoader(new CustomRoundedImageLoader());
                banner.start();
            }


            // The listener captures the bound item, so click index i reads the same banner list
            // that supplied the images for this row.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    // Checking i against this item's own banner list keeps the index within the
                    // data this row displays.
                    if (item.getBanner() != null && i < item.getBanner().size()) {
                        LoggerUtils.e("点击时间：" + i + "数据：" + item.getBanner().get(i).getThumb());
                        if (item.getBanner().get(i).getIsjump() == 1) {
                            //等于1跳转  分类/品牌/商品/公告
                            if (item.getBanner().get(i).getJumptype() == 1) {
                                //3级分类
                                if (item.getBanner().get(i).getJumpinfo().getCategoryid1() == 0) {
                                    //品牌
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("brandID", item.getBanner().get(i).getJumpinfo().getBrandid());
                                    bundle.putInt("sign", 3);
                                    $startActivity(ISearchListActivity.class, bundle);

                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("categoryID1", item.getBanner().get(i).getJumpinfo().getCategoryid1());
                                    bundle.putInt("categoryID2", item.getBanner().get(i).getJumpinfo().getCategoryid2());
                                    bundle.putInt("categoryID", item.getBanner().get(i).getJumpinfo().getCategoryid3());
                                    bundle.putInt("sign", 2);
                                    $startActivity(ISearchListActivity.class, bundle);
                                }
                            } else if (item.getBanner().get(i).getJumptype() == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("goodsid", item.getBanner().get(i).getJumpinfo().getGoodsid());
                                $startActivity(ICommodityDetailsActivity.class, bundle);
                            } else if (item.getBanner().get(i).getJumptype() == 3) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", item.getBanner().get(i).getJumpinfo().getNoticeid());
                                $startActivity(INoticesDetailsActivity.class, bundle);
                            }
                        } else {
                            //等于0 什么都不做
                        }
                    }
                }
            });
        }
    }


}
