/*
 * Shows the order confirmation for goods passed in from the shopping cart, keeps a running payable
 * amount, and submits the order through the presenter. initView totals the goods, then starts two
 * server requests: credit info, which on success triggers the freight request, and the invoice
 * fee. onResume loads the delivery address. The presenter's success callbacks and the invoice,
 * credit, coupon and agent controls all read and rewrite shared fields such as moneyPrice,
 * couponDeduct, freightPrice and the isConfirm flags. The next button sends a role 1 or role 2
 * order according to those flags, and a successful order opens the payment screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.mall.activity.IPayDetailsActivity;
import com.cn.lordavo.ui.mall.adapter.CommodityCouponFillAdapter;
import com.cn.lordavo.ui.mall.adapter.MerchNameListAdapter;
import com.cn.lordavo.ui.mall.bean.AgentListBean;
import com.cn.lordavo.ui.mall.bean.CommodityCouponBean;
import com.cn.lordavo.ui.mall.bean.DefaultAddressBean;
import com.cn.lordavo.ui.mall.bean.FreightBean;
import com.cn.lordavo.ui.mall.bean.IntegralBean;
import com.cn.lordavo.ui.mall.bean.InvoiceBean;
import com.cn.lordavo.ui.mall.bean.SubOrderInfoBean;
import com.cn.lordavo.ui.me.bean.ShopCartBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.StringUtil;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.cn.lordavo.view.dialogView.CheckDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartOrderActivity extends IBaseActivity<ShopCartOrderView, ShopCartOrderPresenter> implements ShopCartOrderView, CommonPopupWindow.ViewInterface {

    /**
     * ButterKnife binds these views from the layout returned by provideContentViewId.
     */
    @BindView(R.id.rv_shop_cart)
    RecyclerView rvShopCart;
    @BindView(R.id.sbtn_next)
    SuperButton sbtn_next;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tv_realname_mobile)
    TextView tvTvRealnameMobile;
    /**
     * Shows the selected coupon's deduction as "¥" plus its amount, or a message when no coupon is
     * available.
     */
    @BindView(R.id.tv_deductenough)
    TextView tvDeductenough;

    @BindView(R.id.sbtn_notify)
    FSwitchButton sbtnNotify;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.et_invoice_price)
    EditText etInvoicePrice;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_identifier)
    EditText etIdentifier;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_btn_address)
    LinearLayout llBtnAddress;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_btn_address_no)
    LinearLayout llBtnAddressNo;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.ll_fa_piao)
    LinearLayout ll_fa_piao;
    /**
     * Set only by the freight callback when no coupon has been applied: the goods total plus
     * freight, plus the invoice fee when the invoice switch is on.
     */
    @BindView(R.id.markeprice_all)
    TextView markepriceAll;
    @BindView(R.id.tv_creditword)
    TextView tv_creditword;
    @BindView(R.id.tv_creditamount)
    TextView tv_creditamount;

    /**
     * mIsGoods holds the cart rows to be ordered, and setIDs holds their ids. setIDs is built in
     * initView and sent both to the credit query and as "cartids" with the order.
     */
    Bundle bundle;
    CheckDialog checkDialog;
    ListAdapter mAdapter;
    List<ShopCartBean.DataBean.ListBean.InfoBean> mIsGoods;
    List<String> setIDs;
    /**
     * goodsIds is sent as-is to the coupon query. Buyer_status and Is_agent decide which path
     * addBuyData takes.
     */
    private String goodsIds;
    private int Buyer_status, Is_agent;

    /**
     * Reads the cart selection from the intent extras, lists it, and sums TotalAmount. It then
     * fires the credit and invoice-fee requests whose callbacks fill in the rest of the screen.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("确认订单");
        bundle = getIntent().getExtras();
        // The extras must contain "mIsGoods", or the size call below fails on a null list.
        mIsGoods = (List<ShopCartBean.DataBean.ListBean.InfoBean>) bundle.getSerializable("mIsGoods");
        goodsIds = bundle.getString("goodsIds");
        Buyer_status = bundle.getInt("Buyer_status");
        Is_agent = bundle.getInt("Is_agent");
        LoggerUtils.e("传过来" + mIsGoods.size());
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMe());
        //设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rvShopCart.setLayoutManager(mLayoutManager);
        // Turning off nested scrolling keeps the list from handling scroll gestures itself.
        rvShopCart.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.activity_shopcart_order_list_item, mIsGoods);
        rvShopCart.setAdapter(mAdapter);
        setIDs = new ArrayList<>();
        // Each row adds price times quantity. Rows priced "12.50" x2 and "30" x1 give TotalAmount
        // 55.0, which excludes freight, invoice fee and discounts.
        for (int i = 0; i < mIsGoods.size(); i++) {
            setIDs.add(String.valueOf(mIsGoods.get(i).getId()));
            TotalAmount = TotalAmount + (Double.parseDouble(mIsGoods.get(i).getPrice()) * mIsGoods.get(i).getTotal());
        }
        // The credit query runs first. Its callback, onIntegralSuccess, then requests freight, so
        // creditamount is known before the freight callback turns the credit switch on.
        mPresenter.onIntegralData(StringUtil.convertListToString(setIDs), 1);//查询积分
        mPresenter.onInvoicingPriceData(String.valueOf(TotalAmount));//发票查询

        // The invoice switch always updates isinvoice, which the freight callback and purchase
        // read. The price is adjusted only once invoiceBean has arrived and moneyPrice is filled.
        sbtnNotify.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton switchButton) {
                if (isChecked) {
                    isinvoice = 1;
                    llInvoice.setVisibility(View.VISIBLE);
                    if (invoiceBean != null && !TextUtils.isEmpty(moneyPrice)) {
                        // With moneyPrice "100.0" and an invoice fee of 6, switching on gives
                        // "106.0" and switching off gives "100.0". If the result is not positive,
                        // 0.01 is shown and moneyPrice stays unchanged.
                        Double d = Double.parseDouble(moneyPrice) + invoiceBean.getData().getList().getInvoice_price();
                        if (d > 0) {
                            moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) + invoiceBean.getData().getList().getInvoice_price());
                            tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                        } else {
                            tvPriceAll.setText("0.01");
                        }
                    }
                } else {
                    isinvoice = 0;
                    llInvoice.setVisibility(View.GONE);
                    if (invoiceBean != null && !TextUtils.isEmpty(moneyPrice)) {
                        Double d = Double.parseDouble(moneyPrice) - invoiceBean.getData().getList().getInvoice_price();
                        if (d > 0) {
                            moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) - invoiceBean.getData().getList().getInvoice_price());
                            tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                        } else {
                            tvPriceAll.setText("0.01");
                        }
                    }
                }
            }
        });

        // The credit toggle subtracts or adds creditamount on the running moneyPrice. Take
        // moneyPrice "120.0" and creditamount 20: turning it on gives "100.0" and turning it off
        // gives "120.0" again. It does not use the invoice fee in the arithmetic.
        sbtn_integral.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton switchButton) {
                if (isChecked) {
                    isusecredit = 1;
                    // Nothing changes while moneyPrice is still empty, which it is until the first
                    // freight response.
                    if (!TextUtils.isEmpty(moneyPrice)) {
                        Double d = Double.parseDouble(moneyPrice);
                        LoggerUtils.e("多钱B：" + (invoiceBean != null ? invoiceBean.getData().getList().getInvoice_price() : ""));
                        if (d - creditamount > 0) {
                            moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) - creditamount);
                            // creditDeducted records whether the subtraction really happened, so
                            // the off branch only adds back what was taken.
                            creditDeducted = true;
                            tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                        } else {
                            creditDeducted = false;
                            tvPriceAll.setText("0.01");
                        }
                    }
                } else {
                    isusecredit = 0;
                    if (!TextUtils.isEmpty(moneyPrice)) {
                        Double d = Double.parseDouble(moneyPrice);
                        LoggerUtils.e("多钱B：" + (invoiceBean != null ? invoiceBean.getData().getList().getInvoice_price() : ""));
                        if (d + creditamount > 0) {
                            // With moneyPrice "15.0" and creditamount 20, switching on leaves
                            // "15.0" and shows 0.01. Switching off then keeps 15.0 instead of
                            // raising it to 35.0.
                            if (creditDeducted) {
                                moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) + creditamount);
                            }
                            creditDeducted = false;
                            tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                        } else {
                            tvPriceAll.setText("0.01");
                        }
                    }
                }
            }
        });
    }

    /**
     * Coupon popup, kept so that a second request while it is showing does nothing.
     */
    private CommonPopupWindow popupWindowCoupon;//优惠卷

    /**
     * Called only after a non-empty coupon list has been stored in commodityCouponBean, which
     * getChildView reads to fill the popup.
     */
    private void showCoupon() {
        if (popupWindowCoupon != null && popupWindowCoupon.isShowing())
            return;

        // The layout is inflated once only to measure it, so the popup can be given that measured
        // height.
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_commodity_coupon_, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowCoupon = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_commodity_coupon_)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        // Anchored to the bottom of the activity's content root.
        popupWindowCoupon.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Agent picker popup, reused in the same way as the coupon popup.
     */
    private CommonPopupWindow popupWindowCheck;//选择代理商

    /**
     * Opened from onAgentListSuccess after agentListBean has been stored, and shown centered with
     * wrap-content height.
     */
    private void showCheck() {
        if (popupWindowCheck != null && popupWindowCheck.isShowing())
            return;
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_commodity_store, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowCheck = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_commodity_store)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        popupWindowCheck.showAtLocation(findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * Last non-empty coupon list from the server. It also holds each coupon's check state while
     * the popup is open.
     */
    CommodityCouponBean commodityCouponBean;

    /**
     * Fills in the content of either popup, chosen by layoutResId. The coupon layout gets a
     * selectable list and confirm/close buttons; the agent layout gets a collapsible list and a
     * confirm button.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.pw_commodity_coupon_) {
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getMe()));
            CommodityCouponFillAdapter commoditCouponAdapter = new CommodityCouponFillAdapter(R.layout.pw_commodity_coupon_fill_item, commodityCouponBean.getData().getList());
            recyclerView.setAdapter(commoditCouponAdapter);
            commoditCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single selection: only the tapped coupon is marked checked and all others
                    // are cleared.
                    for (int i = 0; i < commodityCouponBean.getData().getList().size(); i++) {
                        if (i == position) {
                            commodityCouponBean.getData().getList().get(i).setCheck(true);
                        } else {
                            commodityCouponBean.getData().getList().get(i).setCheck(false);
                        }
                    }
                    commoditCouponAdapter.notifyDataSetChanged();
                }
            });


            view.findViewById(R.id.sbtn_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isType becomes true when a checked coupon is found. Without one, the popup
                    // stays open and a toast asks for a choice.
                    boolean isType = false;
                    for (int i = 0; i < commodityCouponBean.getData().getList().size(); i++) {
                        if (commodityCouponBean.getData().getList().get(i).isCheck()) {
                            // When a coupon is already deducted, its amount is first added back
                            // before the new one is taken. With moneyPrice "600.0" and 50 applied,
                            // it reads "550.0". Choosing 30 restores "600.0" and then gives
                            // "570.0".
                            if (couponId > 0 && couponDeduct > 0 && couponApplied) {
                                couponId = commodityCouponBean.getData().getList().get(i).getId();
                                // This line still uses the old couponDeduct, because couponDeduct
                                // is only overwritten on the next line.
                                moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) + couponDeduct);
                                couponDeduct = Double.parseDouble(commodityCouponBean.getData().getList().get(i).getDeduct());
                                tvDeductenough.setText("¥" + commodityCouponBean.getData().getList().get(i).getDeduct());
                            } else {
                                couponId = commodityCouponBean.getData().getList().get(i).getId();
                                couponDeduct = Double.parseDouble(commodityCouponBean.getData().getList().get(i).getDeduct());
                                tvDeductenough.setText("¥" + commodityCouponBean.getData().getList().get(i).getDeduct());
                            }
                            // If the coupon would bring the amount to zero or below, moneyPrice is
                            // left as it is, couponApplied is false, and 0.01 is shown.
                            if (Double.parseDouble(moneyPrice) - couponDeduct > 0) {
                                moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) - couponDeduct);
                                couponApplied = true;
                                tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                            } else {
                                couponApplied = false;
                                tvPriceAll.setText("0.01");
                            }
                            isType = true;
                            // isCoupon makes later freight responses rebuild moneyPrice with
                            // couponDeduct subtracted.
                            isCoupon = true;
                        }
                    }
                    if (isType) {
                        popupWindowCoupon.dismiss();
                    } else {
                        RxToast.error("请选择优惠券");
                    }
                }
            });
            view.findViewById(R.id.tv_btn_colce).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowCoupon.dismiss();
                }
            });

        } else if (layoutResId == R.layout.pw_commodity_store) {
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("选择代理商");
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setHint("请选择代理商");
            RoundLinearLayout ll_btn_check = view.findViewById(R.id.ll_btn_check);
            RecyclerView recyclerView = view.findViewById(R.id.rv_data);
            RoundLinearLayout ll_list = view.findViewById(R.id.ll_list);
            // Tapping the selector row expands the agent list, and picking an agent collapses it
            // again.
            ll_btn_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_list.setVisibility(View.VISIBLE);
                }
            });
            view.findViewById(R.id.tv_btn_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dailiid starts at -1 and becomes an agent id only through the item click
                    // below.
                    if (dailiid > -1) {
                        // The agent path hides the credit row. The freight request with argument 2
                        // sets isFreight, so its callback marks the order for role 2 and resets
                        // isusecredit.
                        ll_integral.setVisibility(View.GONE);
                        isFreight = true;//是否经过运费请求
                        mPresenter.onFreightData(String.valueOf(TotalAmount), 2);//计算运费
                    } else {
                        RxToast.error("请选择代理商...");
                    }
                }
            });

//创建默认的线性LayoutManager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMe());
//设置布局管理器
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            // agentListBean has been set by onAgentListSuccess before this popup opens.
            MerchNameListAdapter mAdapter = new MerchNameListAdapter(R.layout.buyer_list_item, agentListBean.getData().getList().getInfo());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same single-selection pattern as the coupon list. The chosen agent's id goes
                    // into dailiid and its name into the selector row.
                    for (int i = 0; i < agentListBean.getData().getList().getInfo().size(); i++) {
                        if (i == position) {
                            agentListBean.getData().getList().getInfo().get(i).setCheck(true);
                        } else {
                            agentListBean.getData().getList().getInfo().get(i).setCheck(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    ll_list.setVisibility(View.GONE);
                    dailiid = agentListBean.getData().getList().getInfo().get(position).getId();
                    tvName.setText(agentListBean.getData().getList().getInfo().get(position).getMerchname());
                }
            });

        }
    }


    @Override
    protected ShopCartOrderPresenter createPresenter() {
        return new ShopCartOrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shopcart_order;
    }

    /**
     * Handles the next button, the two address rows (one shown when an address exists, one when
     * none does) and the coupon row.
     */
    @OnClick({R.id.ll_btn_address,
            R.id.ll_btn_address_no,
            R.id.ll_btn_deductenough,
            R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbtn_next://下一步
                // A positive addressid comes only from onDefaultAddressSuccess. isConfirm is set
                // after an agent's freight returns and gives role 2. isConfirm2 gives role 1.
                // Otherwise addBuyData decides the role.
                if (addressid > 0) {
                    if(isConfirm){
                        purchase(2);
                    }else if(isConfirm2){
                        purchase(1);
                    }else {
                        addBuyData();
                    }

                } else {
                    RxToast.error("请填写收货地址");
                }
                break;
            case R.id.ll_btn_address_no://选择地址
                // Both address rows open the address list with sign 1. The new choice is picked up
                // when onResume reloads the address.
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 1);
                $startActivity(IAddressListActivity.class, bundle);
                break;
            case R.id.ll_btn_address://选择地址
                Bundle bundle2 = new Bundle();
                bundle2.putInt("sign", 1);
                $startActivity(IAddressListActivity.class, bundle2);
                break;

            case R.id.ll_btn_deductenough://优惠券
                // The 500 threshold compares only the goods total, without freight or invoice fee.
                // Coupons are fetched per goodsIds and address, so an address must already be set.
                if (TotalAmount >= 500) {
                    if (addressid > 0) {
                        mPresenter.onCommodityCouponData(goodsIds, addressid);
                    } else {
                        RxToast.error("请先请选择收货地址");
                    }
                } else {
                    tvDeductenough.setText("暂无可用的优惠券");
                }
                break;
        }
    }

    /**
     * Builds the cart order request and sends it. Role 2 adds "role" and "dailiid" and uses the
     * one-argument presenter call; any other role uses the two-argument overload with an empty
     * string.
     */
    private void purchase(int role) {
        if (isinvoice == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("addressid", addressid);
            map.put("goodsid", "");
            map.put("optionid", 0);
            map.put("total", "");
            // freightPrice is the value from the most recent freight response.
            map.put("freight", freightPrice);
            map.put("cartids", StringUtil.convertListToString(setIDs));
            map.put("iscart", 1);
            map.put("isinvoice", 0);
            map.put("company", "");
            map.put("identifier", "");
            map.put("remark", etRemark.getText().toString().trim());
            map.put("isusecredit", isusecredit);
            // creditamount is sent whatever the switch says. isusecredit tells whether it is used.
            map.put("creditamount", creditamount);
            // couponId starts at -1, so without a confirmed coupon the request sends is_coupon 0
            // and an empty coupon.
            map.put("is_coupon", couponId > 0 ? 1 : 0);
            map.put("coupon", couponId > 0 ? couponId : "");
            if (role == 2) {
                map.put("role", 2);
                map.put("dailiid", dailiid);
                mPresenter.onSubOrderData(map);
            } else {
                mPresenter.onSubOrderData(map, "");
            }

        } else {//需要发票
            // An invoice order needs both the company name and the taxpayer id. The company is
            // checked first, so with both empty only the company toast appears.
            if (!TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                if (!TextUtils.isEmpty(etIdentifier.getText().toString().trim())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("addressid", addressid);
                    map.put("goodsid", "");
                    map.put("optionid", 0);
                    map.put("total", "");
                    map.put("freight", freightPrice);
                    map.put("cartids", StringUtil.convertListToString(setIDs));
                    map.put("iscart", 1);
                    map.put("isinvoice", 1);
                    map.put("company", etCompany.getText().toString().trim());
                    map.put("identifier", etIdentifier.getText().toString().trim());
                    map.put("remark", etRemark.getText().toString().trim());
                    map.put("isusecredit", isusecredit);
                    map.put("creditamount", creditamount);
                    map.put("is_coupon", couponId > 0 ? 1 : 0);
                    map.put("coupon", couponId > 0 ? couponId : "");
                    if (role == 2) {
                        map.put("role", 2);
                        map.put("dailiid", dailiid);
                        mPresenter.onSubOrderData(map);
                    } else {
                        mPresenter.onSubOrderData(map, "");
                    }
                } else {
                    RxToast.error("请输入公司纳税人识别号");
                }
            } else {
                RxToast.error("请输入公司名称");
            }
        }
    }

    /**
     * isConfirm marks an order ready for role 2 (agent chosen and freight recalculated).
     * isConfirm2 marks it ready for role 1.
     */
    boolean isConfirm;
    boolean isConfirm2;
    /**
     * Picks the ordering role from Buyer_status and Is_agent. When Buyer_status is 3 and Is_agent
     * is 1, a dialog asks which identity to use. An agent otherwise goes straight to the agent
     * list. Everyone else submits at once as role 1.
     */
    private void addBuyData() {
        if (Buyer_status == 3) {
            if (Is_agent == 1) {
                // The dialog is created once and reused, and its listeners are set again on each
                // call.
                if (checkDialog == null) {
                    checkDialog = new CheckDialog(getMe());
                }
                checkDialog.getTv_text().setText("代理商身份");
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
                        // Choosing option 2 only sets isConfirm2, and the order is sent on the
                        // next tap of the next button. Any other checkSign, including the initial
                        // -1, requests the agent list.
                        if (checkSign == 2) {
                            if (checkDialog != null) {
                                checkDialog.dismiss();
                            }
                            isConfirm2 = true;
                        } else {
                            mPresenter.onAgentListData();
                        }
                    }
                });
                checkDialog.show();
            } else {

                if (checkDialog != null) {
                    checkDialog.dismiss();
                }
                isConfirm2 = true;
                purchase(1);
            }
        } else {
            if (Is_agent == 1) {
                mPresenter.onAgentListData();
            } else {
                if (checkDialog != null) {
                    checkDialog.dismiss();
                }
                isConfirm2 = true;
                purchase(1);
            }
        }
    }


    /**
     * Read-only rows for the ordered goods: image, title, price and quantity, plus an optional
     * spec line and a full-gift line.
     */
    class ListAdapter extends BaseQuickAdapter<ShopCartBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<ShopCartBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartBean.DataBean.ListBean.InfoBean item) {
            GlideUtil.ImageLoad(mContext, item.getImage(), (ImageView) helper.getView(R.id.img_image));
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, "¥" + item.getPrice())
                    .setText(R.id.tv_count, "x " + item.getTotal());
            // The spec line is shown only when the item has an option title.
            if (!TextUtils.isEmpty(item.getOptiontitle())) {
                helper.setGone(R.id.tv_spec, true);
                helper.setText(R.id.tv_spec, TextUtils.isEmpty(item.getOptiontitle()) ? "" : "规格:  " + item.getOptiontitle());
            } else {
                helper.setGone(R.id.tv_spec, false);
            }
            // The gift count view is always hidden in this screen.
            helper.setGone(R.id.tv_gift_count, false);
            if (!TextUtils.isEmpty(item.getFull_gift())) {
                helper.setGone(R.id.ll_full_str, true);
                helper.setText(R.id.tv_full, item.getFull_gift());
            } else {
                helper.setGone(R.id.ll_full_str, false);
            }
        }
    }


    private int addressid;
    /**
     * The pattern keeps one integer digit, so 25 formats as "25.00" and 0.5 formats as "0.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Sum of price times quantity for the passed rows. It is the base for the freight, invoice-fee
     * and coupon-threshold logic.
     */
    private double TotalAmount = 0;//总金额

    /**
     * The server asked for a new login: the message is shown and the login screen is opened.
     */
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
    public Context _getContext() {
        return getMe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address is reloaded on every resume, which picks up a choice made in the address
        // list. A response without a positive id clears addressid and shows the "no address" row.
        mPresenter.onDefaultAddressData();
    }

    /**
     * isinvoice and isusecredit are 0/1 flags sent with the order. creditamount stays 0 unless the
     * credit response allows a deduction.
     */
    private int isinvoice = 0;//是否发票
    private int isusecredit = 0;//是否使用积分抵扣
    private double creditamount = 0;//积分抵扣金额
    private boolean creditDeducted = false;

    /**
     * Shows the credit row and stores creditamount only when iscan_deduct is 1. Either way, it
     * then requests freight, which continues the setup chain started in initView.
     */
    @Override
    public void onIntegralSuccess(IntegralBean integralBean) {
        if (integralBean.getData().getList().getIscan_deduct() == 1) {
            ll_integral.setVisibility(View.VISIBLE);
            // creditamount is parsed from a string, so a non-numeric value throws here.
            creditamount = Double.parseDouble(integralBean.getData().getList().getCreditamount());
            tv_creditword.setText(integralBean.getData().getList().getCreditword() + "(当前积分: " + integralBean.getData().getList().getCredit_sum() + ")");
            tv_creditamount.setText("-¥" + integralBean.getData().getList().getCreditamount());
        } else {
            ll_integral.setVisibility(View.GONE);
        }

        mPresenter.onFreightData(String.valueOf(TotalAmount));//计算运费
    }

    /**
     * An empty list shows a message instead of opening the popup. The bean is stored before
     * showCoupon because the popup's list is built from it.
     */
    @Override
    public void onCommodityCouponSuccess(CommodityCouponBean commodityCouponBean) {
        if (commodityCouponBean.getData().getList().size() > 0) {
            this.commodityCouponBean = commodityCouponBean;
            showCoupon();
        } else {
            tvDeductenough.setText("暂无优惠券");
        }
    }

    AgentListBean agentListBean;

    /**
     * Closes the identity dialog, if any, before opening the agent picker.
     */
    @Override
    public void onAgentListSuccess(AgentListBean agentListBean) {
        this.agentListBean = agentListBean;
        if (checkDialog != null) {
            checkDialog.dismiss();
        }
        showCheck();
    }

    @Override
    public void onDefaultAddressSuccess(DefaultAddressBean defaultAddressBean) {
        if (defaultAddressBean.getData().getList() != null) {
            if (defaultAddressBean.getData().getList().getId() > 0) {
                addressid = defaultAddressBean.getData().getList().getId();
                llBtnAddressNo.setVisibility(View.GONE);
                llBtnAddress.setVisibility(View.VISIBLE);
                // Shown as "name ( mobile ) ". The address line joins province, city and street
                // with no separator.
                tvTvRealnameMobile.setText(defaultAddressBean.getData().getList().getRealname() + " ( " + defaultAddressBean.getData().getList().getMobile() + " ) ");
                tvAddress.setText(defaultAddressBean.getData().getList().getProvince() + defaultAddressBean.getData().getList().getCity() + defaultAddressBean.getData().getList().getAddress());
                return;
            }
        }
        addressid = 0;
        llBtnAddress.setVisibility(View.GONE);
        llBtnAddressNo.setVisibility(View.VISIBLE);
    }


    private double freightPrice; //运费

    /**
     * Rebuilds the payable amount from TotalAmount, freight and, when the invoice switch is on,
     * the invoice fee.
     */
    @Override
    public void onFreightSuccess(FreightBean freightBean) {
        freightPrice = freightBean.getData().getList().getFreight();
        freight.setText("¥" + freightBean.getData().getList().getFreight());
        if (isCoupon) {
            // With a coupon: TotalAmount 600, freight 10, invoice fee 6 and coupon 50 give
            // moneyPrice "566.0", shown as "566.00". Credit is not subtracted on this path.
            Double d = TotalAmount + freightBean.getData().getList().getFreight() + (isinvoice == 1 && invoiceBean != null ? invoiceBean.getData().getList().getInvoice_price() : 0);
            moneyPrice = String.valueOf(d - couponDeduct);
            couponApplied = true;
            if (d - couponDeduct > 0) {
                tvPriceAll.setText(df.format(d - couponDeduct));
            } else {
                tvPriceAll.setText("0.01");
            }
        } else {
            Double d = TotalAmount + freightBean.getData().getList().getFreight() + (isinvoice == 1 && invoiceBean != null ? invoiceBean.getData().getList().getInvoice_price() : 0);
            if (d > 0) {
                // The undiscounted total is shown unformatted, so 616 appears as "¥616.0".
                markepriceAll.setText("¥" + d);
            } else {
                markepriceAll.setText("¥ 0.01");
            }
            if (d > 0) {
                tvPriceAll.setText(df.format(d));
            } else {
                tvPriceAll.setText("0.01");
            }
            // moneyPrice is read back from the shown text, such as "616.00", or "0.01" when the
            // total was not positive.
            moneyPrice = tvPriceAll.getText().toString().trim();
            // Switches the credit toggle on once the base amount is known.
            sbtn_integral.setChecked(true, false, true);
        }
        // isFreight is set only by the agent popup's confirm button. This sets isusecredit back to
        // 0, overriding the toggle, and sets isConfirm so the next tap submits role 2.
        if (isFreight) {
            isusecredit = 0;
            isConfirm = true;
            sbtn_next.setShapeSolidColor(getResources().getColor(R.color.main_color_true));
            if (popupWindowCheck != null) {
                popupWindowCheck.dismiss();
            }
        }
        if (checkDialog != null) {
            checkDialog.dismiss();
        }
    }

    /**
     * Invoice fee info. The invoice switch and the freight callback both add its fee only after it
     * has arrived.
     */
    InvoiceBean invoiceBean;

    @BindView(R.id.sbtn_integral)
    FSwitchButton sbtn_integral;

    /**
     * Stores the fee info and pre-fills the fee, the taxpayer id and the company name. The invoice
     * section is hidden when isshow_invoice is 0.
     */
    @Override
    public void onInvoicingPriceSuccess(InvoiceBean invoiceBean) {
        LoggerUtils.e("发票" + invoiceBean.getData().getList().getIsinvoice());
        this.invoiceBean = invoiceBean;
        etInvoicePrice.setText("¥" + invoiceBean.getData().getList().getInvoice_price());
        etIdentifier.setText(invoiceBean.getData().getList().getMemberInvoice().getInvoicenum());
        etCompany.setText(invoiceBean.getData().getList().getMemberInvoice().getInvoicename());

        if (invoiceBean.getData().getList().getIsshow_invoice() == 0) {
            ll_fa_piao.setVisibility(View.GONE);
        } else {
            ll_fa_piao.setVisibility(View.VISIBLE);
        }


    }

    /**
     * couponId stays -1 until a coupon is confirmed. couponApplied tells whether couponDeduct is
     * currently subtracted inside moneyPrice.
     */
    int couponId = -1;//优惠卷ID
    double couponDeduct = 0.00;//优惠卷抵扣金额
    boolean couponApplied = false;

    /**
     * Running payable amount as a string. It stays empty until the first freight response, and the
     * switch handlers skip their arithmetic while it is empty.
     */
    String moneyPrice = "";

    private boolean isFreight = false;
    /**
     * dailiid is -1 until an agent is picked. checkSign is -1 until an identity option is tapped
     * in the dialog.
     */
    private int dailiid = -1;
    int checkSign = -1;
    boolean isCoupon = false;

    /**
     * Shows the server message, then opens the payment screen with the new order id and closes
     * this one.
     */
    @Override
    public void onSubOrderSuccess(SubOrderInfoBean subOrderInfoBean) {
        RxToast.success(subOrderInfoBean.getData().getMessage());
        Bundle bundle = new Bundle();
        bundle.putString("orderid", subOrderInfoBean.getData().getList().getOrderid());
        $startActivityFinish(IPayDetailsActivity.class, bundle);
    }
}
