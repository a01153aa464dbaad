/*
 * Shows one product's detail page and drives adding it to the cart or buying it at once. initView
 * reads the product id and asks the presenter for the product details, the first page of comments
 * and the user profile. The success callbacks then fill the banner, the parameter and gift lists,
 * the rich-text description and the favorite icon. The cart and buy buttons need a login. If no
 * quantity has been chosen yet, or no option for goods that have options, they open a bottom spec
 * popup whose tag clicks set specsId_1 and specsId_2. Its confirm button matches those ids against
 * the option list to fix optionId, price and title. A cart add may first pass through a role
 * dialog and a store-owner picker popup, and a successful buy passes the chosen data to the order
 * page.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.mall.adapter.BuyerListAdapter;
import com.cn.lordavo.ui.mall.adapter.CommodityDetailsFullAdapter;
import com.cn.lordavo.ui.mall.adapter.CommodityDetailsParamAdapter;
import com.cn.lordavo.ui.mall.bean.BuyerListBean;
import com.cn.lordavo.ui.mall.bean.CommodityAddCartBean;
import com.cn.lordavo.ui.mall.bean.CommodityCollectBean;
import com.cn.lordavo.ui.mall.bean.CommodityDetailsBean;
import com.cn.lordavo.ui.mall.bean.IsBuyBean;
import com.cn.lordavo.ui.me.activity.BuyerCertificationActivity;
import com.cn.lordavo.ui.me.activity.CommentListActivity;
import com.cn.lordavo.ui.me.activity.ShopCartActivity;
import com.cn.lordavo.ui.me.adapter.CommentListAdapter;
import com.cn.lordavo.ui.me.bean.CommendListBean;
import com.cn.lordavo.ui.me.bean.UserInfoBean;
import com.cn.lordavo.utils.GlideImageLoader;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.VersionUtils;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.cn.lordavo.view.X5WebView;
import com.cn.lordavo.view.dialogView.CheckDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view through ICommodityDetailsView, and as
 * CommonPopupWindow.ViewInterface so that getChildView can wire up each popup layout this class
 * builds.
 */
public class ICommodityDetailsActivity extends IBaseActivity<ICommodityDetailsView, ICommodityDetailsPresenter> implements ICommodityDetailsView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_marketprice)
    TextView tvMarketprice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_is_favorite)
    ImageView imgIsFavorite;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_comment_yes)
    LinearLayout ll_comment_yes;
    @BindView(R.id.tv_comment_no)
    TextView tv_comment_no;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.tv_give_des)
    TextView tv_give_des;
    @BindView(R.id.rv_param)
    RecyclerView rv_param;
    @BindView(R.id.rv_full)
    RecyclerView rv_full;
    @BindView(R.id.ll_param)
    LinearLayout ll_param;

    /**
     * Comment list adapter backed by mList; onCommentSuccess replaces its data.
     */
    CommentListAdapter mAdapter;
    CommodityDetailsFullAdapter mAdapterFull;
    //参数信息
    CommodityDetailsParamAdapter mAdapterParam;
    /**
     * Starts empty and backs mAdapterParam; onCommodityDetailsSuccess swaps in the product's
     * parameters through replaceData.
     */
    List<CommodityDetailsBean.DataBean.ListBean.GoodsBean.ParamBean>mListParam;
    /**
     * Gift entries split from the comma-separated full_gift string; onCommodityDetailsSuccess
     * appends to this list and does not clear it first.
     */
    List<String>mListFull;
    List<CommendListBean.DataBean.ListBean> mList;
    /**
     * Holds the launch extras when there is no deep-link Uri; the spec popup's image click later
     * reassigns it to a fresh bundle.
     */
    Bundle bundle;
    //规格
    private CommonPopupWindow popupWindowSpecifications;
    /**
     * Adapter for the spec groups inside the spec popup; a new one is made each time that popup is
     * built.
     */
    ComListAdapter mComAdapter;
    /**
     * Null until onCommodityDetailsSuccess. The comment button checks for null, but the share
     * buttons, the spec popup and the buy-success handler read it directly, so those paths rely on
     * the details having loaded.
     */
    CommodityDetailsBean commodityDetailsBean;
    /**
     * Null until onUserInfoSuccess. addCardData does nothing while it is null, and the cart-page
     * button requests it again instead of opening the page.
     */
    UserInfoBean userInfoBean;
    /**
     * Chosen quantity, where 0 means none chosen yet and makes the cart and buy buttons open the
     * spec popup. The plus and minus buttons keep it within 1 to 999, and the text watcher sets it
     * from whatever is typed.
     */
    private int num = 0;
    /**
     * A value of 0, set by the spec-number row, makes the popup's confirm button only record the
     * choice, without any cart or buy request.
     */
    private int sign = 0;//判断是加入购物车还是购买 1为加入购物车 2为购买
    /**
     * Id of the option whose specs string matched the chosen spec ids. It stays 0 until a match is
     * found, and goods without options send 0 to the buy call.
     */
    int optionId = 0;
    /**
     * Unit price string of the chosen option, or of the goods when they have no options. The buy
     * button requires it to be non-empty because onCommodityAddBuySuccess parses it as a double.
     */
    String markeprice = "";
    String specsStr = "";
    /**
     * imageView, tv_money and tv_sp below belong to the most recently built spec popup;
     * getChildView assigns them and ComListAdapter's tag clicks update them.
     */
    RoundedImageView imageView;
    TextView tv_money, tv_sp;
    /**
     * Created lazily once and reused; addCardData sets new click listeners on it each time it is
     * shown.
     */
    CheckDialog checkDialog;
    /**
     * Banner image URLs in display order, so a banner click position indexes straight into this
     * list.
     */
    List<String> bannerList;
    /**
     * Row picked in the role dialog, -1 before any pick. Each dialog treats one value as "add
     * directly", and any other value, including an untouched -1, requests the buyer list.
     */
    int checkSign = -1;
    /**
     * Id of the store owner picked in the store popup, -1 until one is tapped; the popup's next
     * button refuses to continue while it is -1.
     */
    int buyerid = -1;
    BuyerListBean buyerListBean;
    int goodsid;
    /**
     * URL of the image shown at the top of the spec popup; tapping that image opens this URL in
     * ImgActivity.
     */
    String imgUrlTop = "";
    /**
     * Ids of the chosen items in the first and second spec groups, 0 meaning none. With ids 12 and
     * 34 they are joined as "12_34"; a single group uses just "12". Either form is compared with
     * each option's specs string.
     */
    private int specsId_1 = 0;
    private int specsId_2 = 0;

    @Override
    protected ICommodityDetailsPresenter createPresenter() {
        return new ICommodityDetailsPresenter();
    }

    /**
     * The title bar's right image is the share icon, so tapping it opens the share popup.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        showShare();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Uri uri = getIntent().getData();
        // A deep-link Uri takes priority, with the id parsed from its goodsid query parameter;
        // otherwise the id comes from the int extra of the same name.
        if (uri != null) {
            goodsid = Integer.parseInt(uri.getQueryParameter("goodsid"));
        } else {
            bundle = getIntent().getExtras();
            goodsid = bundle.getInt("goodsid");
        }
        setTitleBarRightImage("商品详情", R.drawable.share);
        // The web view gets JavaScript on and all zooming off; onResume turns JavaScript on again.
        WebSettings mWebSettings = webView.getSettings();
        //  设置WebView属性，能够执行Javascript脚本
        mWebSettings.setJavaScriptEnabled(true);
        //  不支持缩放
        mWebSettings.setSupportZoom(false);
        //  不显示缩放工具
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        //参数
        mListParam = new ArrayList<>();
        LinearLayoutManager linearLayoutManagerParam = new LinearLayoutManager(getMe());
        linearLayoutManagerParam.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManagerParam.setSmoothScrollbarEnabled(true);
        linearLayoutManagerParam.setAutoMeasureEnabled(true);
        rv_param.setLayoutManager(linearLayoutManagerParam);
        rv_param.setNestedScrollingEnabled(false);
        mAdapterParam = new CommodityDetailsParamAdapter(R.layout.activity_commodity_details_param_item, mListParam);
        rv_param.setAdapter(mAdapterParam);
        //满赠
        initFullData();
        //获取商品数据
        mPresenter.onCommodityDetailsData(goodsid);
        //获取评论
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CommentListAdapter(R.layout.s_comment_item, mList, this, 2);
        recyclerView.setAdapter(mAdapter);
        // The comment adapter is already attached at this point, so onCommentSuccess can replace
        // its data.
        mPresenter.onCommentListData(goodsid, pagehttp, 1);
        //获取个人信息
        mPresenter.onUserInfoData();

        // Opens the tapped banner image full size. bannerList is set in onCommodityDetailsSuccess
        // before banner.start, so clicks index a filled list.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", bannerList.get(position));
                $startActivity(ImgActivity.class, bundle);
            }
        });
    }

    /**
     * Builds the horizontal gift list on the empty mListFull; onCommodityDetailsSuccess fills it
     * later.
     */
    private void initFullData() {
        mListFull = new ArrayList<>();
        LinearLayoutManager linearLayoutManagerFull = new LinearLayoutManager(getMe());
        linearLayoutManagerFull.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManagerFull.setSmoothScrollbarEnabled(true);
        linearLayoutManagerFull.setAutoMeasureEnabled(true);
        rv_full.setLayoutManager(linearLayoutManagerFull);
        rv_full.setNestedScrollingEnabled(false);
        mAdapterFull = new CommodityDetailsFullAdapter(R.layout.activity_commodity_details_full_item, mListFull);
        rv_full.setAdapter(mAdapterFull);
    }


    @OnClick({R.id.ll_btn_cars, R.id.ll_btn_collection, R.id.sbn_add_cart, R.id.sbn_add_buy, R.id.ll_btn_sp_numer, R.id.ll_btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_comment:
                // Ignored until the details load, because the comment page needs the first
                // thumbnail, the title and the price.
                if (commodityDetailsBean == null) {
                    break;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("goodsid", goodsid);
                bundle1.putString("goodsImg", commodityDetailsBean.getData().getList().getGoods().getThumb().get(0));
                bundle1.putString("goodsTitle", commodityDetailsBean.getData().getList().getGoods().getTitle());
                bundle1.putString("goodsPrice", commodityDetailsBean.getData().getList().getGoods().getMarketprice());
                $startActivity(CommentListActivity.class, bundle1);
                break;
            case R.id.ll_btn_sp_numer:
                // Opening from the spec row with sign 0 lets the user pick options and quantity
                // without triggering a cart add or a buy.
                sign = 0;
                showSpecifications();
                break;
            case R.id.sbn_add_cart://加入购物车
                // Without a login the tap only opens LoginActivity.
                if (LoginHelper.isLogin()) {
                    // Goods with options need both a quantity and a matched option; otherwise a
                    // quantity is enough. A missing choice opens the popup with sign 1, so
                    // confirming continues into addCardData. While the details are null the check
                    // falls through to the no-option branch.
                    if (commodityDetailsBean != null && commodityDetailsBean.getData().getList().getIs_option() == 1) {
                        if (num > 0 && optionId > 0) {
                            addCardData();
                        } else {
                            sign = 1;
                            showSpecifications();
                        }
                    } else {
                        if (num > 0) {
                            addCardData();
                        } else {
                            sign = 1;
                            showSpecifications();
                        }
                    }
                } else {
                    $startActivity(LoginActivity.class);
                }
                break;
            case R.id.sbn_add_buy://购买
                if (LoginHelper.isLogin()) {
                    if (commodityDetailsBean != null && commodityDetailsBean.getData().getList().getIs_option() == 1) {
                        // Same gate as the cart button, plus a non-empty unit price, since the buy
                        // success handler multiplies it by the quantity. Goods without options
                        // send optionId 0.
                        if (num > 0 && optionId > 0 && !TextUtils.isEmpty(markeprice)) {
                            mPresenter.onCommodityAddBuyData(goodsid, num, optionId, 0);
                        } else {
                            sign = 2;
                            showSpecifications();
                        }
                    } else {
                        if (num > 0 && !TextUtils.isEmpty(markeprice)) {
                            mPresenter.onCommodityAddBuyData(goodsid, num, 0, 0);
                        } else {
                            sign = 2;
                            showSpecifications();
                        }
                    }
                } else {
                    $startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_btn_collection://收藏
                if (LoginHelper.isLogin()) {
                    // The server answers with the new favorite state, which
                    // onCommodityCollectSuccess shows.
                    mPresenter.onCommodityCollectData(goodsid);
                } else {
                    $startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_btn_cars://购物车
                if (LoginHelper.isLogin()) {
                    // The cart page needs the buyer status and agent flag, so a tap before the
                    // profile arrives re-requests it and does not navigate.
                    if (userInfoBean == null) {
                        mPresenter.onUserInfoData();
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("Buyer_status", userInfoBean.getData().getList().getBuyer_status());
                    bundle.putInt("Is_agent", userInfoBean.getData().getList().getIs_agent());
                    $startActivity(ShopCartActivity.class, bundle);
                } else {
                    $startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Chooses how a cart add is sent, based on the user's roles, and does nothing while the
     * profile is null. With buyer status 3 and the salesman flag set, a dialog offers salesman or
     * store-owner. With any other status and both the salesman and agent flags set, a dialog
     * offers agent or salesman. With only the salesman flag, the buyer list is fetched at once.
     * Otherwise the item is added directly. A buyer list result goes to onBuyerListSuccess, which
     * opens the store-owner picker.
     */
    private void addCardData() {
        if (userInfoBean != null) {
            if (userInfoBean.getData().getList().getBuyer_status() == 3) {
                //是否是业务员
                if (userInfoBean.getData().getList().getIs_sale() == 1) {
                    if (checkDialog==null){
                        checkDialog = new CheckDialog(getMe());
                    }
                    checkDialog.getTv_text().setText("业务员身份");
                    checkDialog.getTv_text2().setText("门店主身份");
                    // Each row sets checkSign and swaps the two check images so that one row
                    // appears selected.
                    checkDialog.getLl_btn_1().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkSign = 1;
                            checkDialog.getImg_check1().setImageResource(R.drawable.check_true);
                            checkDialog.getImg_check2().setImageResource(R.drawable.check_false);
                        }
                    });
                    checkDialog.getLl_btn_2().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkSign = 2;
                            checkDialog.getImg_check1().setImageResource(R.drawable.check_false);
                            checkDialog.getImg_check2().setImageResource(R.drawable.check_true);
                        }
                    });
                    // In this dialog picking the second row (value 2) adds directly; the first row
                    // or no pick fetches buyers so a store owner can be chosen.
                    checkDialog.getTv_btn_next().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkSign==2){
                                mPresenter.onCommodityAddCartData(goodsid, num, optionId);
                            }else {
                                mPresenter.onBuyerListData();
                            }
                        }
                    });

                    checkDialog.show();
                }else {
                    // Buyer status 3 without the salesman flag adds directly with the current
                    // quantity and option.
                    mPresenter.onCommodityAddCartData(goodsid, num, optionId);
                }
            }else {
                    // Users who are both salesman and agent choose which role to act in through
                    // the same reused dialog, with different labels.
                    if (userInfoBean.getData().getList().getIs_sale() == 1 &&
                            userInfoBean.getData().getList().getIs_agent() == 1) {
                        //是否是代理商
                        if (checkDialog==null){
                            checkDialog = new CheckDialog(getMe());
                        }
                        checkDialog.getTv_text().setText("代理商身份");
                        checkDialog.getTv_text2().setText("业务员身份");
                        checkDialog.getLl_btn_1().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkSign = 1;
                                checkDialog.getImg_check1().setImageResource(R.drawable.check_true);
                                checkDialog.getImg_check2().setImageResource(R.drawable.check_false);
                            }
                        });
                        checkDialog.getLl_btn_2().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkSign = 2;
                                checkDialog.getImg_check1().setImageResource(R.drawable.check_false);
                                checkDialog.getImg_check2().setImageResource(R.drawable.check_true);
                            }
                        });
                        checkDialog.getTv_btn_next().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Here the first row (value 1) adds directly, the reverse of the
                                // status-3 dialog; any other value fetches the buyer list.
                                if (checkSign==1){
                                    mPresenter.onCommodityAddCartData(goodsid, num, optionId);
                                }else {
                                    mPresenter.onBuyerListData();
                                }
                            }
                        });

                        checkDialog.show();
                    }else {
                        // A plain salesman must always pick a store owner, so the buyer list is
                        // fetched without a dialog.
                        if (userInfoBean.getData().getList().getIs_sale() == 1) {
                            //是否是业务员
                            mPresenter.onBuyerListData();
                        }else {
                            mPresenter.onCommodityAddCartData(goodsid, num, optionId);
                        }
                    }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.getSettings().setJavaScriptEnabled(true);
        Uri uri = getIntent().getData();
        if (uri != null) {
            LoggerUtils.e("我擦："+uri.getQueryParameter("goodsid"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    //返回键优先让网页后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            // Consumes the back key only when the web view has history; otherwise the activity
            // handles it as usual.
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Each popup field holds its latest instance so that a second tap while it is showing does
     * nothing, and success callbacks can dismiss it.
     */
    private CommonPopupWindow popupWindowShare;
    private CommonPopupWindow popupWindowCheck;

    /**
     * Builds a new spec popup on each opening, so getChildView rebinds fresh views while the
     * chosen spec ids, quantity and option persist in fields. The layout is inflated once here
     * only to measure its height, then CommonPopupWindow inflates it again and calls getChildView
     * through this ViewInterface. Dismissing hides the keyboard the quantity field may have
     * opened.
     */
    private void showSpecifications() {
        //判断规格是否打开 如果未打开
        if (popupWindowSpecifications != null && popupWindowSpecifications.isShowing()) {
            return;
        }
        // 获取自身的长宽高
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_commodity_spec, null);
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowSpecifications = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_commodity_spec)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindowSpecifications.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hintPopInput(getMe(), upView);
                popupWindowSpecifications.dismiss();
            }
        });
        //弹出的位置
        popupWindowSpecifications.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭输入法键盘
     *
     * @param context
     */
    public void hintPopInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Follows the same build pattern as the spec popup, with getChildView wiring the two share
     * buttons.
     */
    private void showShare() {
        //判断是否打开 如果未打开
        if (popupWindowShare != null && popupWindowShare.isShowing()) {
            return;
        }
        // 获取自身的长宽高
        View view = LayoutInflater.from(getMe()).inflate(R.layout.pw_commodity_share, null);
        CommonUtil.measureWidthAndHeight(view);
        popupWindowShare = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_commodity_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        //弹出的位置
        popupWindowShare.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Store-owner picker shown centred; getChildView fills it from buyerListBean, so it is opened
     * only after onBuyerListSuccess stores that list.
     */
    private void showCheck() {
        //判断是否打开 如果未打开
        if (popupWindowCheck != null && popupWindowCheck.isShowing()) {
            return;
        }
        // 获取自身的长宽高
        View view = LayoutInflater.from(getMe()).inflate(R.layout.pw_commodity_store, null);
        CommonUtil.measureWidthAndHeight(view);
        popupWindowCheck = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_commodity_store)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        //弹出的位置
        popupWindowCheck.showAtLocation(findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }


    /**
     * Passed to both share actions; each callback has an empty body, so a share result produces no
     * message on this page.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Forwards activity results to UMShareAPI so the share library receives the outcome from the
     * target app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_commodity_share:
                // Both share buttons dismiss the popup, check that the WEIXIN app is installed,
                // and build a web link from the product's wxinfo URL, title, image and subtitle.
                // They differ only in the target, WEIXIN or WEIXIN_CIRCLE.
                view.findViewById(R.id.tv_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowShare.dismiss();
                        if (VersionUtils.isWxInstall(getMe())) {
                            UMWeb web = new UMWeb(commodityDetailsBean.getData().getList().getWxinfo().getUrl());
                            web.setTitle(commodityDetailsBean.getData().getList().getWxinfo().getTitle());//标题
                            web.setThumb(new UMImage(ICommodityDetailsActivity.this, commodityDetailsBean.getData().getList().getWxinfo().getImg()));  //缩略图
                            web.setDescription(commodityDetailsBean.getData().getList().getWxinfo().getSubtitle());//描述
                            new ShareAction(ICommodityDetailsActivity.this).withMedia(web)
                                    .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                                    .setCallback(shareListener)
                                    .share();
                        } else {
                            RxToast.error("请安装微信");
                        }
                    }
                });
                view.findViewById(R.id.tv_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowShare.dismiss();
                        if (VersionUtils.isWxInstall(getMe())) {
                            UMWeb web = new UMWeb(commodityDetailsBean.getData().getList().getWxinfo().getUrl());
                            web.setTitle(commodityDetailsBean.getData().getList().getWxinfo().getTitle());//标题
                            web.setThumb(new UMImage(ICommodityDetailsActivity.this, commodityDetailsBean.getData().getList().getWxinfo().getImg()));  //缩略图
                            web.setDescription(commodityDetailsBean.getData().getList().getWxinfo().getSubtitle());//描述
                            new ShareAction(ICommodityDetailsActivity.this).withMedia(web)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                    .setCallback(shareListener)
                                    .share();
                        } else {
                            RxToast.error("请安装微信");
                        }
                    }
                });
                break;
            case R.layout.pw_commodity_store:
                // Store-owner picker: the list stays hidden until the selector row is tapped.
                // Tapping an entry records the buyer id and shop name, and next sends the
                // four-argument cart add with that buyer id.
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText("请选择门店主");
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setHint("请选择门店主");
                RoundLinearLayout layout = (RoundLinearLayout) view.findViewById(R.id.ll_btn_check);
                RecyclerView rv_data = (RecyclerView) view.findViewById(R.id.rv_data);
                RoundLinearLayout ll_list = (RoundLinearLayout) view.findViewById(R.id.ll_list);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_list.setVisibility(View.VISIBLE);
                    }
                });
                view.findViewById(R.id.tv_btn_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buyerid>-1){
                            mPresenter.onCommodityAddCartData(goodsid, num, optionId,buyerid);
                        }else {
                            RxToast.error("请选择门店主...");
                        }

                    }
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                linearLayoutManager.setAutoMeasureEnabled(true);
                rv_data.setLayoutManager(linearLayoutManager);
                rv_data.setNestedScrollingEnabled(false);
                BuyerListAdapter mAdapter = new BuyerListAdapter(R.layout.buyer_list_item, buyerListBean.getData().getList().getInfo());
                rv_data.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // Radio-style selection: every entry is unchecked except the tapped one,
                        // then the adapter redraws so only that row shows as checked.
                        for (int i =0;i<buyerListBean.getData().getList().getInfo().size();i++){
                            if (i==position){
                                buyerListBean.getData().getList().getInfo().get(i).setCheck(true);
                            }else {
                                buyerListBean.getData().getList().getInfo().get(i).setCheck(false);
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                        ll_list.setVisibility(View.GONE);
                        buyerid = buyerListBean.getData().getList().getInfo().get(position).getId();
                        tv_name.setText(buyerListBean.getData().getList().getInfo().get(position).getShop_name());
                    }
                });
                break;
            case R.layout.pw_commodity_spec:
                // These popup views go into fields because ComListAdapter's tag clicks update the
                // image, price and spec title. The popup opens with the first product thumbnail
                // and the base price.
                imageView = view.findViewById(R.id.img_head);
                RecyclerView rv_com = view.findViewById(R.id.rv_com);
                EditText etAmount = view.findViewById(R.id.etAmount);
                TextView btnDecrease = view.findViewById(R.id.btnDecrease);
                TextView btnIncrease = view.findViewById(R.id.btnIncrease);
                tv_money = view.findViewById(R.id.tv_money);
                tv_sp = view.findViewById(R.id.tv_sp);
                imgUrlTop = commodityDetailsBean.getData().getList().getGoods().getThumb().get(0);
                GlideUtil.ImageLoad(getMe(), imgUrlTop, imageView);
                tv_money.setText(commodityDetailsBean.getData().getList().getGoods().getMarketprice());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle = new Bundle();
                        bundle.putString("url", imgUrlTop);
                        $startActivity(ImgActivity.class, bundle);
                    }
                });
                // Confirms the choice. An empty quantity shows a toast. Goods with options must
                // resolve to a matching option, and a match records the option id, price and title
                // and closes the popup. Then sign 1 parses the quantity and calls addCardData,
                // sign 2 sends the buy request, and sign 0 stops there. If no option matches,
                // nothing happens and the popup stays open.
                view.findViewById(R.id.sbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//加入购物车或购买
                        if (!TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                            //判断是否有子规格 是否要选规格
                            if (commodityDetailsBean.getData().getList().getIs_option() == 1) {
                                // With two spec groups both must be chosen; picks 12 and 34 form
                                // "12_34", which must equal some option's specs string.
                                if (commodityDetailsBean.getData().getList().getSpecs().size() == 2) {
                                    //多规格
                                    if (specsId_1 > 0 && specsId_2 > 0) {
                                        String specsId = specsId_1 + "_" + specsId_2;
                                        for (int i = 0; i < commodityDetailsBean.getData().getList().getOption().size(); i++) {
                                            if (commodityDetailsBean.getData().getList().getOption().get(i).getSpecs().equals(specsId)) {
                                                optionId = commodityDetailsBean.getData().getList().getOption().get(i).getId();
                                                markeprice = commodityDetailsBean.getData().getList().getOption().get(i).getMarketprice();
                                                specsStr = commodityDetailsBean.getData().getList().getOption().get(i).getTitle();
                                                popupWindowSpecifications.dismiss();
                                                if (sign == 1) {
                                                    num = Integer.parseInt(etAmount.getText().toString().trim());
                                                    if (num > 0) {
                                                        addCardData();
                                                    } else {
                                                        RxToast.error("请选择数量");
                                                    }
                                                } else if (sign == 2) {
                                                    num = Integer.parseInt(etAmount.getText().toString().trim());
                                                    if (num > 0) {
                                                        //立即购买
                                                        mPresenter.onCommodityAddBuyData(goodsid, num, optionId, 0);
                                                    }
                                                }

                                            }
                                        }
                                    } else {
                                        RxToast.error("请选择规格");
                                    }
                                } else {
                                    //单规格
                                    if (specsId_1 > 0) {
                                        for (int i = 0; i < commodityDetailsBean.getData().getList().getOption().size(); i++) {
                                            if (commodityDetailsBean.getData().getList().getOption().get(i).getSpecs().equals(String.valueOf(specsId_1))) {
                                                optionId = commodityDetailsBean.getData().getList().getOption().get(i).getId();
                                                markeprice = commodityDetailsBean.getData().getList().getOption().get(i).getMarketprice();
                                                specsStr = commodityDetailsBean.getData().getList().getOption().get(i).getTitle();
                                                popupWindowSpecifications.dismiss();
                                                if (sign == 1) {
                                                    num = Integer.parseInt(etAmount.getText().toString().trim());
                                                    if (num > 0) {
                                                        addCardData();
                                                    } else {
                                                        RxToast.error("请选择数量");
                                                    }
                                                } else if (sign == 2) {
                                                    num = Integer.parseInt(etAmount.getText().toString().trim());
                                                    if (num > 0) {
                                                        //立即购买
                                                        mPresenter.onCommodityAddBuyData(goodsid, num, optionId, 0);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        RxToast.error("请选择规格");
                                    }
                                }

                            } else {
                                // Goods without options take the base price; a buy sends optionId
                                // 0, while a cart add sends the optionId field as it stands.
                                markeprice = commodityDetailsBean.getData().getList().getGoods().getMarketprice();
                                if (sign == 1) {
                                    num = Integer.parseInt(etAmount.getText().toString().trim());
                                    if (num > 0) {
                                        addCardData();
                                    } else {
                                        RxToast.error("请选择数量");
                                    }
                                } else if (sign == 2) {
                                    num = Integer.parseInt(etAmount.getText().toString().trim());
                                    if (num > 0) {
                                        //立即购买
                                        mPresenter.onCommodityAddBuyData(goodsid, num, 0, 0);
                                    }
                                }
                                popupWindowSpecifications.dismiss();
                            }
                        } else {
                            RxToast.error("请输入购买数量");
                        }
                    }
                });
                btnDecrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The minus button stops at 1; setText fires the text watcher, which
                        // parses the same value back into num.
                        if (num > 1) { //当num大于1的时候，-1
                            -- num;
                            etAmount.setText(String.valueOf(num));
                        }
                    }
                });
                btnIncrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plus button stops at 999; this cap applies to the buttons and not to
                        // typed values.
                        if (num < 999) {
                            ++ num;
                            etAmount.setText(String.valueOf(num));
                        }
                    }
                });
                etAmount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        LoggerUtils.d("beforeTextChanged:" + s + "start:" + start + "count:" + count + "after:" + after);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        LoggerUtils.d("onTextChanged:" + s + "start:" + start + "before:" + before + "count:" + count);
                        // substring(0) returns the whole string, so only text that is exactly "."
                        // or "0" is replaced with "1"; "05" is left alone and afterTextChanged
                        // parses it as 5.
                        if (s.toString().trim().substring(0).equals(".")) {
                            etAmount.setText("1");
                        }

                        if (s.toString().trim().substring(0).equals("0")) {
                            etAmount.setText("1");
                            num = 1;
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        LoggerUtils.d("afterTextChanged:" + s.toString());
                        // Empty text sets num to 0, so the confirm button's empty check and the
                        // bottom buttons treat it as no quantity chosen.
                        if (!TextUtils.isEmpty(s.toString())) {
                            num = Integer.parseInt(s.toString());
                        } else {
                            num = 0;
                        }
                    }
                });
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getMe());
                linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
                linearLayoutManager1.setSmoothScrollbarEnabled(true);
                linearLayoutManager1.setAutoMeasureEnabled(true);
                rv_com.setLayoutManager(linearLayoutManager1);
                rv_com.setNestedScrollingEnabled(false);
                // One row per spec group in the product's specs list; each row lays out that
                // group's items as tags.
                mComAdapter = new ComListAdapter(R.layout.pw_commodity_spec_title_list, commodityDetailsBean.getData().getList().getSpecs());
                rv_com.setAdapter(mComAdapter);

                break;
            default:
                break;

        }
    }

    //规格的设计规则 如果是两项的话 两项都必须选中 才能展示正确的价格
    class ComListAdapter extends BaseQuickAdapter<CommodityDetailsBean.DataBean.ListBean.SpecsBean, BaseViewHolder> {

        /**
         * Takes the product's spec groups directly; the rows are built in the order the server
         * lists them.
         */
        public ComListAdapter(int layoutResId, List<CommodityDetailsBean.DataBean.ListBean.SpecsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommodityDetailsBean.DataBean.ListBean.SpecsBean item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            tv_title.setText(item.getTitle());
            TagFlowLayout rv_com = helper.getView(R.id.rv_com);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < item.getItem().size(); i++) {
                stringList.add(item.getItem().get(i).getTitle());
            }
            final LayoutInflater mInflater = LayoutInflater.from(mContext);
            rv_com.setAdapter(new TagAdapter(stringList) {

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_text_sho, rv_com, false);
                    tv.setText((String) o);
                    return tv;
                }
            });
            rv_com.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // With two groups the row at position 0 sets the first id and any other row
                    // sets the second. A first-group item without its own thumbnail goes back to
                    // the product's first image, while a second-group item changes the image only
                    // if it has one.
                    if (commodityDetailsBean.getData().getList().getSpecs().size() == 2) {
                        if (helper.getPosition() == 0) {
                            //第一个规格
                            specsId_1 = item.getItem().get(position).getId();
                            //更换图片
                            if (TextUtils.isEmpty(item.getItem().get(position).getThumb())) {
                                imgUrlTop = commodityDetailsBean.getData().getList().getGoods().getThumb().get(0);
                                GlideUtil.ImageLoad(getMe(), imgUrlTop, imageView);
                            } else {
                                imgUrlTop = item.getItem().get(position).getThumb();
                                GlideUtil.ImageLoad(getMe(), imgUrlTop, imageView);
                            }
                        } else {
                            //第二个规格
                            specsId_2 = item.getItem().get(position).getId();
                            if (!TextUtils.isEmpty(item.getItem().get(position).getThumb())) {
                                //更换图片
                                imgUrlTop = item.getItem().get(position).getThumb();
                                GlideUtil.ImageLoad(getMe(), imgUrlTop, imageView);
                            }
                        }
                        // Price and spec title change once both ids are set; e.g. picks 12 and 34
                        // look up the option whose specs is "12_34".
                        if (specsId_1 > 0 && specsId_2 > 0) {
                            String specsId = specsId_1 + "_" + specsId_2;
                            for (int i = 0; i < commodityDetailsBean.getData().getList().getOption().size(); i++) {
                                if (commodityDetailsBean.getData().getList().getOption().get(i).getSpecs().equals(specsId)) {
                                    tv_money.setText(commodityDetailsBean.getData().getList().getOption().get(i).getMarketprice());
                                    tv_sp.setText(commodityDetailsBean.getData().getList().getOption().get(i).getTitle());
                                }
                            }
                        }


                    } else {
                        // A single group updates the image, price and title right away from the
                        // option whose specs equals the picked id.
                        specsId_1 = item.getItem().get(position).getId();
                        //更换图片
                        if (TextUtils.isEmpty(item.getItem().get(position).getThumb())) {
                            imgUrlTop = commodityDetailsBean.getData().getList().getGoods().getThumb().get(0);
                            GlideUtil.ImageLoad(getMe(), imgUrlTop, imageView);
                        } else {
                            imgUrlTop = item.getItem().get(position).getThumb();
                            GlideUtil.ImageLoad(getMe(), imgUrlTop, imageView);
                        }
                        for (int i = 0; i < commodityDetailsBean.getData().getList().getOption().size(); i++) {
                            if (commodityDetailsBean.getData().getList().getOption().get(i).getSpecs().equals(String.valueOf(specsId_1))) {
                                tv_money.setText(commodityDetailsBean.getData().getList().getOption().get(i).getMarketprice());
                                tv_sp.setText(commodityDetailsBean.getData().getList().getOption().get(i).getTitle());
                            }
                        }
                    }
                    // Returning true marks the tag click as handled by this listener.
                    return true;
                }
            });

        }
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onUserInfoSuccess(UserInfoBean bean) {
        userInfoBean = bean;
    }

    @Override
    public void onCommodityDetailsSuccess(CommodityDetailsBean bean) {
        commodityDetailsBean = bean;
        if (commodityDetailsBean.getData() != null && commodityDetailsBean.getData().getList().getGoods().getThumb().size() > 0) {
            bannerList = null;
            bannerList = new ArrayList<>();
            for (int i = 0; i < commodityDetailsBean.getData().getList().getGoods().getThumb().size(); i++) {
                bannerList.add(commodityDetailsBean.getData().getList().getGoods().getThumb().get(i));
            }
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(bannerList);
            banner.start();
        }
        tv_give_des.setText(bean.getData().getList().getGoods().getGive_des());
        if (bean.getData().getList().getGoods().getParam().size()>0){
            ll_param.setVisibility(View.VISIBLE);
            mAdapterParam.replaceData(bean.getData().getList().getGoods().getParam());
        }else {
            ll_param.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getData().getList().getGoods().getFull_gift())){
            rv_full.setVisibility(View.VISIBLE);
            // Splitting "A,B" yields two gift entries, which are appended to mListFull and then
            // handed to the adapter.
            String[]full_gift =  bean.getData().getList().getGoods().getFull_gift().split(",");
            for (int i =0;i<full_gift.length;i++){
                mListFull.add(full_gift[i]);
            }
            mAdapterFull.replaceData(mListFull);
        }else {
            rv_full.setVisibility(View.GONE);
        }
        tvTitle.setText(bean.getData().getList().getGoods().getTitle());
        tvMarketprice.setText(bean.getData().getList().getGoods().getMarketprice());
        tvSales.setText(String.valueOf(bean.getData().getList().getGoods().getSales()));
        RichText.from(bean.getData().getList().getGoods().getContent()).autoFix(true).autoPlay(true).showBorder(false)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE).noImage(false).clickable(true).imageClick(new OnImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                LoggerUtils.e("图片链接：" + imageUrls + ";这是位置：" + position);
                // The tapped image's URL is found by position in the list of the description's
                // image URLs.
                if (imageUrls.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", imageUrls.get(position));
                    $startActivity(ImgActivity.class, bundle);
                }
            }
        }).into(tvContent);
        if (bean.getData().getList().getIs_favorite() == 0) {
            imgIsFavorite.setImageResource(R.drawable.icon_collection_false);
        } else {
            imgIsFavorite.setImageResource(R.drawable.icon_collection_true);
        }
    }

    @Override
    public void onCommodityCollectSuccess(CommodityCollectBean bean) {
        if (bean.getData().getList().getIs_favorite() == 1) {
            imgIsFavorite.setImageResource(R.drawable.icon_collection_true);
        } else {
            imgIsFavorite.setImageResource(R.drawable.icon_collection_false);
        }
    }

    @Override
    public void onCommodityAddCartSuccess(CommodityAddCartBean bean) {
        if (checkDialog!=null){
            checkDialog.dismiss();
        }
        if (popupWindowCheck!=null){
            popupWindowCheck.dismiss();
        }
        RxToast.success(bean.getData().getMessage());
    }

    @Override
    public void onCommodityAddBuySuccess(IsBuyBean bean) {
        LoggerUtils.e("卧槽：" + markeprice + "数量:" + num);
        //设置提交信息和转跳订单详情页面
        Bundle bundle = new Bundle();
        bundle.putString("title", commodityDetailsBean.getData().getList().getGoods().getTitle());
        bundle.putString("thumb", commodityDetailsBean.getData().getList().getGoods().getThumb().get(0));
        bundle.putString("markeprice", String.valueOf(Double.parseDouble(markeprice) * num));
        bundle.putString("markepriceIn", markeprice);
        bundle.putInt("num", num);
        bundle.putInt("goodsid", goodsid);
        bundle.putInt("optionId", optionId);
        bundle.putString("specsStr", specsStr);
        bundle.putString("full_str", commodityDetailsBean.getData().getList().getGoods().getFull_gift());
        bundle.putInt("Buyer_status", userInfoBean.getData().getList().getBuyer_status());
        bundle.putInt("Is_agent", userInfoBean.getData().getList().getIs_agent());
        $startActivity(ISubOrderDetailsActivity.class, bundle);
    }

    @Override
    public void onUnableError(String msg) {
        RxToast.error(msg);
        if (msg.contains("无法购买")) {
            $startActivity(BuyerCertificationActivity.class);
        }
    }

    @Override
    public void onCommentSuccess(CommendListBean bean) {
        if (bean.getData()!=null && bean.getData().getList().size()>0){
            tv_comment_no.setVisibility(View.GONE);
            ll_comment_yes.setVisibility(View.VISIBLE);
            mAdapter.replaceData(bean.getData().getList());
        }else {
            recyclerView.setVisibility(View.GONE);
            ll_comment_yes.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBuyerListSuccess(BuyerListBean bean) {
        buyerListBean = bean;
        if (checkDialog!=null){
            checkDialog.dismiss();
        }
        showCheck();
    }
}
