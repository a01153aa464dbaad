/*
 * Runs the order confirmation screen for buying one goods item. It shows the item passed in the
 * launching extras, loads the default address on each resume, and keeps a running payable total as
 * text that freight, invoice fee, credit deduction and coupon adjust. Requests go through
 * ISubOrderDetailsPresenter and come back in the success callbacks. The integral result must
 * arrive before freight is requested, because onIntegralSuccess is what calls onFreightData.
 * Submit either buys directly or first asks, through a dialog and a popup, whether to buy as an
 * agent; that path reruns freight with role 2 and sets isConfirm, and a successful order hands its
 * id to the pay screen.
 */
package com.cn.lordavo.ui.mall.activity;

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
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.mall.adapter.CommodityCouponFillAdapter;
import com.cn.lordavo.ui.mall.adapter.MerchNameListAdapter;
import com.cn.lordavo.ui.mall.bean.AgentListBean;
import com.cn.lordavo.ui.mall.bean.CommodityCouponBean;
import com.cn.lordavo.ui.mall.bean.DefaultAddressBean;
import com.cn.lordavo.ui.mall.bean.FreightBean;
import com.cn.lordavo.ui.mall.bean.IntegralBean;
import com.cn.lordavo.ui.mall.bean.InvoiceBean;
import com.cn.lordavo.ui.mall.bean.SubOrderInfoBean;
import com.cn.lordavo.ui.me.activity.IAddressListActivity;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.cn.lordavo.view.dialogView.CheckDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view the presenter reports back to, and as the content filler for both popups,
 * whose inflated views are handed to getChildView.
 */
public class ISubOrderDetailsActivity extends IBaseActivity<ISubOrderDetailsView, ISubOrderDetailsPresenter> implements ISubOrderDetailsView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.thumb)
    ImageView thumb;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.markeprice)
    TextView markeprice;

    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.tv_specs)
    TextView tv_specs;

    @BindView(R.id.tv_tv_realname_mobile)
    TextView tvTvRealnameMobile;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;

    @BindView(R.id.ll_btn_address)
    LinearLayout llBtnAddress;

    @BindView(R.id.ll_btn_address_no)
    LinearLayout llBtnAddressNo;

    @BindView(R.id.freight)
    TextView freight;

    @BindView(R.id.markeprice_all)
    TextView markepriceAll;

    @BindView(R.id.markeprice_sub)
    TextView markepriceSub;

    @BindView(R.id.sbtn_notify)
    FSwitchButton sbtnNotify;

    @BindView(R.id.sbtn_integral)
    FSwitchButton sbtn_integral;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.et_invoice_price)
    TextView etInvoicePrice;

    @BindView(R.id.et_identifier)
    EditText etIdentifier;

    @BindView(R.id.et_company)
    EditText etCompany;

    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;

    @BindView(R.id.sbtn_next)
    SuperButton sbtn_next;

    @BindView(R.id.tv_deductenough)
    TextView tvDeductenough;

    @BindView(R.id.ll_fa_piao)
    LinearLayout ll_fa_piao;

    @BindView(R.id.ll_full_str)
    LinearLayout ll_full_str;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;

    @BindView(R.id.tv_creditword)
    TextView tv_creditword;

    @BindView(R.id.tv_creditamount)
    TextView tv_creditamount;

    /**
     * Extras from the launching intent, read once in initView; a local Bundle in onViewClicked
     * shadows this name.
     */
    Bundle bundle;

    /**
     * Id of the current shipping address, where 0 means none; both submit and the coupon request
     * require it to be above 0.
     */
    private int addressid;
    private CommonPopupWindow popupWindowCoupon;
    private CommonPopupWindow popupWindowCheck;     //选择代理商
    /**
     * Coupons from the last coupon response. The coupon popup's adapter and click handlers read
     * and mark this same list, so after any item tap at most one item is checked.
     */
    List<CommodityCouponBean.DataBean.ListBean> mListCoupons;
    /**
     * Agent list from the last response; the agent popup builds its adapter from it, so showCheck
     * must only run after onAgentListSuccess has stored it.
     */
    AgentListBean agentListBean;
    /**
     * Created lazily in addBuyData and reused, so its click listeners are replaced on each use
     * rather than stacked.
     */
    CheckDialog checkDialog;

    private String goodsThumb;
    private String goodsTitle;
    /**
     * Goods amount used for arithmetic: it seeds the total in onFreightSuccess and is sent in the
     * freight and invoice price requests.
     */
    private String goodsMarkeprice;
    /**
     * Price text shown in the item row, also multiplied by goodsNum for the coupon threshold.
     */
    private String markepriceIn;
    private int goodsNum;
    private int goodsid;
    private int optionId;
    private String specsStr;
    /**
     * Promotion text; when it is empty its row is hidden.
     */
    private String full_str;

    InvoiceBean invoiceBean;


    /**
     * The pattern forces two decimals and at least one integer digit, so 12.5 shows as "12.50"
     * and 0.5 shows as "0.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    //判断是否开发票
    private int isinvoice = 0;
    //判断是否使用积分
    private int isusecredit = 0;
    //可用来抵扣的积分金额
    private double creditamount = 0;

    /**
     * Running payable total as text, parsed and rewritten by every toggle and by coupon confirm.
     * It stays empty until the first freight result, and the toggles skip arithmetic while it is
     * empty. It can drop to zero or below while the screen shows 0.01, so later toggles work on
     * the raw value: a total of 30 with 40 of credit stores -10 and shows 0.01, and switching
     * credit off again gives 30.
     */
    String moneyPrice = "";

    /**
     * -1 means no coupon; purchase sends is_coupon 1 and the id only when the id is above 0.
     */
    int couponId = -1;          //优惠券ID
    /**
     * Amount of the applied coupon. onFreightSuccess subtracts it again when isCoupon is set, and
     * coupon confirm adds it back before taking off a new one.
     */
    double couponDeduct = 0; //优惠券金额

    /**
     * Becomes 1 or 2 after a choice in the role dialog and is -1 before; any value other than 2
     * leads to the agent list request.
     */
    int checkSign = -1;  //选择代理商

    /**
     * Set from the tapped agent row; the agent popup's next button refuses to go on while it is
     * still -1.
     */
    private int dailiid = -1;  //代理商ID

    /**
     * Freight from the last freight result, sent as the freight field on submit.
     */
    private double freightPrice;

    private int Buyer_status;
    private int Is_agent;  //是否是代理商


    /**
     * Set when freight is requested for an agent purchase, so onFreightSuccess moves to the
     * agent-confirmed state instead of turning credit on.
     */
    private boolean isFreight = false;

    /**
     * isConfirm makes the next submit tap call purchase(2), and isConfirm2 makes it call
     * purchase(1). isConfirm is checked first, so the agent route wins if both are set; with
     * neither set, submit goes through addBuyData.
     */
    boolean isConfirm = false;
    boolean isConfirm2 = false;
    /**
     * Set once a coupon is confirmed, so later freight results keep subtracting couponDeduct.
     */
    boolean isCoupon = false;


    @Override
    protected ISubOrderDetailsPresenter createPresenter() {
        return new ISubOrderDetailsPresenter();
    }

    /**
     * Reloads the default address on every resume, so whatever the presenter reports after the
     * user returns from the address list is shown and becomes addressid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onDefaultAddressData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("确认订单");

        bundle = getIntent().getExtras();
        // Buyer_status and Is_agent decide in addBuyData whether the role dialog, the agent list
        // or a direct purchase follows.
        Buyer_status = bundle.getInt("Buyer_status");
        Is_agent = bundle.getInt("Is_agent");
        goodsid = bundle.getInt("goodsid");
        goodsNum = bundle.getInt("num");
        goodsTitle = bundle.getString("title");
        goodsThumb = bundle.getString("thumb");
        goodsMarkeprice = bundle.getString("markeprice");
        markepriceIn = bundle.getString("markepriceIn");
        // Defaults to 0 when no spec option was passed, and that 0 is sent as optionid.
        optionId = bundle.getInt("optionId", 0);
        specsStr = bundle.getString("specsStr");
        full_str = bundle.getString("full_str");

        GlideUtil.ImageLoad(getMe(), goodsThumb, thumb);
        title.setText(goodsTitle);
        // The item row shows markepriceIn, while totals start from goodsMarkeprice.
        markeprice.setText(markepriceIn);
        num.setText("x " + goodsNum);

        if (!TextUtils.isEmpty(specsStr)) {
            tv_specs.setVisibility(View.VISIBLE);
            tv_specs.setText("规格:  " + specsStr);
        } else {
            tv_specs.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(full_str)) {
            ll_full_str.setVisibility(View.VISIBLE);
            tv_title.setText(full_str);
        } else {
            ll_full_str.setVisibility(View.GONE);

        }

        // Starts the credit request with a trailing 0; its callback then requests freight, which
        // is what first fills moneyPrice. The invoice price request runs alongside, so either
        // result may arrive first.
        mPresenter.onIntegralData(goodsid, optionId, goodsNum, 0);
        mPresenter.onInvoicingPriceData(goodsMarkeprice);

        // Invoice toggle. It always records isinvoice and shows or hides the invoice fields, but
        // it changes the total only once both the invoice price and a total exist. Example: 450
        // plus a fee of 6 gives 456, and switching off takes the 6 back off. onFreightSuccess also
        // includes the fee whenever isinvoice is 1 and the price is known.
        sbtnNotify.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton view) {
                if (isChecked) {
                    isinvoice = 1;
                    llInvoice.setVisibility(View.VISIBLE);
                    if (invoiceBean != null) {
                        if (!TextUtils.isEmpty(moneyPrice)) {      //如果总金额有的话
                            Double a = Double.parseDouble(moneyPrice);
                            moneyPrice = String.valueOf(a + invoiceBean.getData().getList().getInvoice_price());
                            if (Double.parseDouble(moneyPrice) > 0) {
                                tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                            } else {
                                // Only the display is clamped; moneyPrice keeps the unclamped
                                // value.
                                tvPriceAll.setText("0.01");
                            }
                        }
                    }
                } else {
                    isinvoice = 0;
                    llInvoice.setVisibility(View.GONE);
                    if (invoiceBean != null) {
                        if (!TextUtils.isEmpty(moneyPrice)) {      //如果总金额有的话
                            Double a = Double.parseDouble(moneyPrice);
                            moneyPrice = String.valueOf(a - invoiceBean.getData().getList().getInvoice_price());
                            if (Double.parseDouble(moneyPrice) > 0) {
                                tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                            } else {
                                tvPriceAll.setText("0.01");
                            }
                        }
                    }
                }
            }
        });

        // Credit toggle: it subtracts creditamount when switched on and adds it back when switched
        // off. creditamount stays 0 unless onIntegralSuccess found deduction allowed, so the
        // default switch-on after freight then leaves the total unchanged.
        sbtn_integral.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton view) {
                // Credit is applied to the total as soon as a total exists, whether or not the
                // invoice fee result has arrived.
                if (isChecked) {
                    isusecredit = 1;
                    if (!TextUtils.isEmpty(moneyPrice)) {      //如果总金额有的话
                        Double a = Double.parseDouble(moneyPrice);
                        if (invoiceBean != null) {
                            LoggerUtils.e("多钱B：" + invoiceBean.getData().getList().getInvoice_price());
                        }
                        // Example: 450 with 20 of credit gives 430, shown as 430.00.
                        moneyPrice = String.valueOf(a - creditamount);
                        if (Double.parseDouble(moneyPrice) > 0) {
                            tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                        } else {
                            tvPriceAll.setText("0.01");
                        }
                    }
                } else {
                    isusecredit = 0;
                    if (!TextUtils.isEmpty(moneyPrice)) {      //如果总金额有的话
                        Double a = Double.parseDouble(moneyPrice);
                        if (invoiceBean != null) {
                            LoggerUtils.e("多钱B：" + invoiceBean.getData().getList().getInvoice_price());
                        }
                        moneyPrice = String.valueOf(a + creditamount);
                        if (Double.parseDouble(moneyPrice) > 0) {
                            tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                        } else {
                            tvPriceAll.setText("0.01");
                        }
                    }
                }
            }
        });

    }

    //优惠券
    private void showCoupon() {
        // Ignores repeat taps while the popup is open, so a second window is not stacked on top of
        // it.
        if (popupWindowCoupon != null && popupWindowCoupon.isShowing()) return;
        // This inflated copy is used only for measuring; the builder inflates the layout again for
        // display, sized to the measured height.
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
        popupWindowCoupon.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    //选择代理商
    private void showCheck() {
        // Same repeat-tap guard as showCoupon. This popup uses WRAP_CONTENT height and is centred
        // rather than anchored to the bottom.
        if (popupWindowCheck != null && popupWindowCheck.isShowing()) return;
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
     * Fills whichever popup layout was inflated, matched by its layout id. Each call builds a
     * fresh adapter and fresh listeners over the current mListCoupons or agentListBean.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_commodity_coupon_:
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getMe()));
                CommodityCouponFillAdapter commodityCouponAdapter = new CommodityCouponFillAdapter(R.layout.pw_commodity_coupon_fill_item, mListCoupons);
                recyclerView.setAdapter(commodityCouponAdapter);

                commodityCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Marks only the tapped coupon as checked, so confirm sees a single
                        // selection.
                        for (int i = 0; i < mListCoupons.size(); i++) {
                            if (i == position) {
                                mListCoupons.get(i).setCheck(true);
                            } else {
                                mListCoupons.get(i).setCheck(false);
                            }
                        }
                        commodityCouponAdapter.notifyDataSetChanged();
                    }
                });


                view.findViewById(R.id.sbtn_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the checked coupon to the total, adding back any coupon already
                        // applied first. Example: a total of 450 with a 50 coupon goes back to
                        // 500, and a new 30 coupon then brings it to 470.
                        boolean isCheck = false;
                        for (int i = 0; i < mListCoupons.size(); i++) {
                            if (mListCoupons.get(i).isCheck()) {
                                isCheck = true;
                                if (couponId > 0 && couponDeduct > 0) {
                                    //说明有优惠券在使用
                                    couponId = mListCoupons.get(i).getId();
                                    //加回原来的优惠金额
                                    moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) + couponDeduct);

                                    //新的优惠金额
                                    couponDeduct = Double.parseDouble(mListCoupons.get(i).getDeduct());
                                    tvDeductenough.setText("¥" + mListCoupons.get(i).getDeduct());
                                    moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) - couponDeduct);
                                    if (Double.parseDouble(moneyPrice) > 0) {
                                        tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                                    } else {
                                        tvPriceAll.setText("0.01");
                                    }
                                } else {
                                    //说明没有优惠券使用
                                    couponId = mListCoupons.get(i).getId();
                                    couponDeduct = Double.parseDouble(mListCoupons.get(i).getDeduct());
                                    tvDeductenough.setText("¥" + mListCoupons.get(i).getDeduct());
                                    moneyPrice = String.valueOf(Double.parseDouble(moneyPrice) - couponDeduct);
                                    if (Double.parseDouble(moneyPrice) > 0) {
                                        tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
                                    } else {
                                        tvPriceAll.setText("0.01");
                                    }

                                }
                                isCoupon = true;
                            }
                        }
                        // Closes only when a coupon was checked; otherwise the popup stays open
                        // and shows an error.
                        if (isCheck) {
                            popupWindowCoupon.dismiss();
                        } else {
                            RxToast.error("请选择优惠券");
                        }
                    }
                });
                // Closing this way leaves any earlier coupon and the total as they were.
                view.findViewById(R.id.tv_btn_colce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowCoupon.dismiss();
                    }
                });

                break;
            case R.layout.pw_commodity_store:

                // The store layout is reused for choosing an agent, so its title and hint are set
                // here.
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText("选择代理商");
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setHint("请选择代理商");
                RoundLinearLayout ll_btn_check = view.findViewById(R.id.ll_btn_check);
                RecyclerView rv_data = view.findViewById(R.id.rv_data);
                RoundLinearLayout ll_list = view.findViewById(R.id.ll_list);

                // The agent list stays hidden until the picker row is tapped.
                ll_btn_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_list.setVisibility(View.VISIBLE);
                    }
                });
                view.findViewById(R.id.tv_btn_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes on only after an agent row was tapped. The role 2 freight result
                        // returns in onFreightSuccess, which now sees isFreight true, sets
                        // isConfirm and closes this popup and the dialog. The order itself is sent
                        // on the next submit tap.
                        if (dailiid > -1) {
                            //隐藏积分模块，重新计算运费
                            ll_integral.setVisibility(View.GONE);
                            isFreight = true;
                            mPresenter.onFreightData(goodsMarkeprice, 2);
                        } else {
                            RxToast.error("请选择代理商...");
                        }
                    }
                });

                LinearLayoutManager mManager = new LinearLayoutManager(getMe());
                //设置为垂直布局
                mManager.setOrientation(LinearLayoutManager.VERTICAL);
                mManager.setSmoothScrollbarEnabled(true);
                mManager.setAutoMeasureEnabled(true);
                rv_data.setLayoutManager(mManager);
                rv_data.setNestedScrollingEnabled(false);
                //设置适配器
                MerchNameListAdapter mAdapter = new MerchNameListAdapter(R.layout.buyer_list_item, agentListBean.getData().getList().getInfo());
                rv_data.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Single selection as in the coupon list. The chosen id goes into dailiid
                        // and its name into the picker row, and the list collapses.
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

                        tv_name.setText(agentListBean.getData().getList().getInfo().get(position).getMerchname());
                    }
                });

                break;
        }
    }


    @OnClick({R.id.ll_btn_address, R.id.ll_btn_address_no, R.id.sbtn_next, R.id.ll_btn_deductenough})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_deductenough:
                // Coupons are looked up only when the shown unit price times quantity reaches 500.
                // For example 260 × 2 = 520 qualifies, while 240 × 2 = 480 shows the no-coupon
                // text instead.
                double r = Double.parseDouble(markepriceIn) * goodsNum;
                if (r >= 500) {

                    if (addressid > 0) {
                        mPresenter.onCommodityCouponData(goodsid, addressid);
                    } else {
                        RxToast.error("请先请选择收货地址");
                    }
                } else {
                    tvDeductenough.setText("暂无可用的优惠券");
                }
                break;
            case R.id.sbtn_next:
                // Needs an address first. The branches are tested in order, so an agent-confirmed
                // purchase takes precedence over a direct one.
                if (addressid > 0) {  //设置了地址
                    if (isConfirm) {  //角色二
                        purchase(2);
                    } else if (isConfirm2) {  //角色一
                        purchase(1);
                    } else {
                        addBuyData();
                    }
                } else {
                    RxToast.error("请填写收货地址");
                }
                break;
            // Both address rows open the address list with the same sign value; the outcome shows
            // up through onResume reloading the default address.
            case R.id.ll_btn_address_no:
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 1);
                $startActivity(IAddressListActivity.class, bundle);
                break;
            case R.id.ll_btn_address:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("sign", 1);
                $startActivity(IAddressListActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    //提交订单，传入2时以代理商身份购买
    private void purchase(int one) {
        if (isinvoice == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("addressid", addressid);
            map.put("goodsid", goodsid);
            map.put("optionid", optionId);
            map.put("total", goodsNum);
            map.put("freight", freightPrice);
            map.put("cartids", "");
            map.put("iscart", 0);
            map.put("isinvoice", 0);
            map.put("company", "");
            map.put("identifier", "");
            map.put("remark", etRemark.getText().toString().trim());
            map.put("isusecredit", isusecredit);
            map.put("creditamount", creditamount);
            map.put("is_coupon", couponId > 0 ? 1 : 0);
            map.put("coupon", couponId > 0 ? couponId : "");
            // A value of 2 adds role and the chosen agent id and uses the one-argument presenter
            // call; any other value uses the two-argument call with empty text.
            if (one == 2) {
                map.put("role", 2);
                map.put("dailiid", dailiid);
                mPresenter.onSubOrderData(map);
            } else {
                mPresenter.onSubOrderData(map, "");
            }
        } else {
            if (!TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                if (!TextUtils.isEmpty(etIdentifier.getText().toString().trim())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("addressid", addressid);
                    map.put("goodsid", goodsid);
                    map.put("optionid", optionId);
                    map.put("total", goodsNum);
                    map.put("freight", freightPrice);
                    map.put("cartids", "");
                    map.put("iscart", 0);
                    map.put("isinvoice", 1);
                    map.put("company", etCompany.getText().toString().trim());
                    map.put("identifier", etIdentifier.getText().toString().trim());
                    map.put("remark", etRemark.getText().toString().trim());
                    map.put("isusecredit", isusecredit);
                    map.put("creditamount", creditamount);
                    map.put("is_coupon", couponId > 0 ? 1 : 0);
                    map.put("coupon", couponId > 0 ? couponId : "");
                    if (one == 2) {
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

    //先询问是否代理商身份
    private void addBuyData() {
        // Picks the buying route. With Buyer_status 3 and Is_agent 1, a dialog asks for the role:
        // the second option only sets isConfirm2 and closes the dialog, so the user taps submit
        // again to buy through purchase(1). The first option, or no choice, requests the agent
        // list. With Is_agent 1 and any other status, the agent list is requested at once; with
        // Is_agent not 1, the order goes straight out as purchase(1).
        if (Buyer_status == 3) {
            if (Is_agent == 1) {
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
                        if (checkSign == 2) {
                            checkDialog.dismiss();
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
                // Setting isConfirm2 sends later submit taps straight to purchase(1) without
                // repeating this check.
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
     * An empty list only changes the coupon row text; a non-empty one replaces mListCoupons before
     * the popup is built from it.
     */
    @Override
    public void onCommodityCouponSuccess(CommodityCouponBean commodityCouponBean) {
        if (commodityCouponBean.getData().getList().size() > 0) {
            mListCoupons = commodityCouponBean.getData().getList();
            showCoupon();
        } else {
            tvDeductenough.setText("暂无优惠券");
        }

    }

    /**
     * Stores the list before showCheck because the agent popup builds its adapter from
     * agentListBean; the role dialog is closed so only the popup shows.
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
    public void onDefaultAddressSuccess(DefaultAddressBean dataList) {
        // A missing address or an id of 0 or less clears addressid and shows the "no address"
        // row.
        if (dataList.getData().getList() != null && dataList.getData().getList().getId() > 0) {
            addressid = dataList.getData().getList().getId();
            llBtnAddressNo.setVisibility(View.GONE);
            llBtnAddress.setVisibility(View.VISIBLE);
            tvTvRealnameMobile.setText(dataList.getData().getList().getRealname() + " ( " + dataList.getData().getList().getMobile() + " ) ");
            tvAddress.setText(dataList.getData().getList().getProvince() + dataList.getData().getList().getCity() + dataList.getData().getList().getAddress());
        } else {
            addressid = 0;
            llBtnAddress.setVisibility(View.GONE);
            llBtnAddressNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFreightSuccess(FreightBean dataList) {
        // Rebuilds the total from the goods price plus freight and any requested invoice fee,
        // which replaces any credit deltas already in moneyPrice. A confirmed coupon is taken off
        // again. Example: 480 + 20 - 50 = 450.
        freightPrice = dataList.getData().getList().getFreight();
        markepriceSub.setText("¥" + goodsMarkeprice);
        freight.setText("¥" + dataList.getData().getList().getFreight());
        // The fee counts only when invoicing is on and its price has arrived; otherwise it is 0.
        double invoiceFee = (isinvoice == 1 && invoiceBean != null) ? invoiceBean.getData().getList().getInvoice_price() : 0;

        if (isCoupon) {
            Double a = Double.valueOf(Double.parseDouble(goodsMarkeprice)) + dataList.getData().getList().getFreight();
            moneyPrice = String.valueOf(a + invoiceFee - couponDeduct);
            if ((a + invoiceFee - couponDeduct) > 0) {
                // Shown with the df two-decimal format used elsewhere.
                tvPriceAll.setText(df.format(Double.parseDouble(moneyPrice)));
            } else {
                tvPriceAll.setText("0.01");
            }
        } else {
            Double a = Double.valueOf(Double.parseDouble(goodsMarkeprice)) + dataList.getData().getList().getFreight();
            if (a > 0) {
                // Shows the raw double text rather than the df format, so 500 appears as ¥500.0.
                markepriceAll.setText("¥" + a);
            } else {
                markepriceAll.setText("¥ 0.01");
            }
            if (a + invoiceFee > 0) {
                tvPriceAll.setText(df.format(a + invoiceFee));
            } else {
                tvPriceAll.setText("0.01");
            }
            // In this branch a total at or below zero becomes "0.01" here.
            moneyPrice = a + invoiceFee > 0 ? String.valueOf(a + invoiceFee) : "0.01";
        }

        // On the first freight result, credit is switched on. On an agent freight result, credit
        // is marked unused and the total rebuilt above carries no credit deduction. In that case
        // isConfirm routes the next submit tap to purchase(2) and the button colour changes.
        if (!isFreight) {
            //默认打开积分抵扣
            sbtn_integral.setChecked(true, false, true);
        } else {
            //若是角色2购买，这不使用积分
            isusecredit = 0;
            isConfirm = true;
            sbtn_next.setShapeSolidColor(getResources().getColor(R.color.main_color_true));

            if (popupWindowCheck != null) {
                popupWindowCheck.dismiss();
            }
            if (checkDialog != null) {
                checkDialog.dismiss();
            }
        }
    }

    /**
     * Closes the agent popup if one was created, then passes the new order id to
     * IPayDetailsActivity.
     */
    @Override
    public void onSubOrderSuccess(SubOrderInfoBean dataList) {
        if (popupWindowCheck != null) {
            popupWindowCheck.dismiss();
        }

        RxToast.success(dataList.getData().getMessage());
        Bundle bundle = new Bundle();
        bundle.putString("orderid", dataList.getData().getList().getOrderid());
        $startActivityFinish(IPayDetailsActivity.class, bundle);
    }

    /**
     * Keeps the response for the invoice toggle and onFreightSuccess, and prefills the company and
     * taxpayer number from the member's saved invoice details.
     */
    @Override
    public void onInvoicingPriceSuccess(InvoiceBean dataList) {
        invoiceBean = dataList;
        etInvoicePrice.setText("¥" + dataList.getData().getList().getInvoice_price());
        etIdentifier.setText(dataList.getData().getList().getMemberInvoice().getInvoicenum());
        etCompany.setText(dataList.getData().getList().getMemberInvoice().getInvoicename());
        if (dataList.getData().getList().getIsshow_invoice() == 0) {
            //隐藏发票功能
            ll_fa_piao.setVisibility(View.GONE);
        } else {
            //显示发票功能
            ll_fa_piao.setVisibility(View.VISIBLE);
        }
    }

    /**
     * creditamount is parsed from text and then read by the credit toggle and by purchase. Freight
     * is requested only here, after the credit result, so the default credit switch-on in
     * onFreightSuccess sees the final creditamount.
     */
    @Override
    public void onIntegralSuccess(IntegralBean dataList) {
        if (dataList.getData().getList().getIscan_deduct() == 1) {
            //可以用作抵扣
            ll_integral.setVisibility(View.VISIBLE);
            creditamount = Double.parseDouble(dataList.getData().getList().getCreditamount());
            tv_creditword.setText(dataList.getData().getList().getCreditword() + "(当前积分: " + dataList.getData().getList().getCredit_sum() + ")");  //积分的总数
            tv_creditamount.setText("-¥" + dataList.getData().getList().getCreditamount());  //积分抵扣的总额
        } else {
            //不显示
            ll_integral.setVisibility(View.GONE);
        }
        mPresenter.onFreightData(goodsMarkeprice);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sub_order_details;
    }
}
