/*
 * Shows one mall order's details and lets the user pay for it or cancel it. initView reads
 * "orderid" from the intent extras and asks the presenter for the order, and onOrderDetailsSuccess
 * fills the header views and the goods list. The pay button opens a bottom popup wired in
 * getChildView, where a chosen method sets payID; confirming copies it to payingID and requests
 * payment. onOrderPaySuccess parses the reply by payingID. Alipay runs on a worker thread and
 * reports back through mHandler, WeChat sends a request and waits for an RxBus event, and both
 * then ask the presenter to check the order by ordersn.
 */
package com.cn.lordavo.ui.mall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.Constants;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.mall.bean.OrderDetailsBean;
import com.cn.lordavo.ui.mall.bean.PayBean;
import com.cn.lordavo.ui.me.bean.PayResult;
import com.cn.lordavo.ui.me.bean.WxPayBean;
import com.cn.lordavo.ui.me.bean.ZfbPayBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.GsonUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class IPayDetailsActivity extends IBaseActivity<IPayDetailsView, IPayDetailsPresenter> implements IPayDetailsView, CommonPopupWindow.ViewInterface {
    /**
     * Built in initView over goodsListBeans; onOrderDetailsSuccess later swaps its rows with
     * replaceData.
     */
    ListAdapter mAdapter;
    /**
     * Starts empty, so the list shows nothing until the order details arrive.
     */
    List<OrderDetailsBean.DataBean.ListBean.GoodsListBean> goodsListBeans;
    /**
     * Extras of the launching intent; only "orderid" is read from them.
     */
    Bundle bundle;

    @BindView(R.id.rv_shop_cart)
    RecyclerView rvShopCart;
    @BindView(R.id.tv_status_des)
    TextView tvStatusDes;
    @BindView(R.id.tv_user_name_phone)
    TextView tvUserNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_ordersn)
    TextView tvOrdersn;
    @BindView(R.id.tv_goodsprice)
    TextView tvGoodsprice;
    @BindView(R.id.tv_olddispatchprice)
    TextView tvOlddispatchprice;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_invoicename)
    TextView tvInvoicename;
    @BindView(R.id.tv_invoicenum)
    TextView tvInvoicenum;
    @BindView(R.id.img_invoiceimg)
    ImageView imgInvoiceimg;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_btn_invoiceimg)
    LinearLayout llBtnInvoiceimg;
    @BindView(R.id.tv_deductenough)
    TextView tvDeductenough;
    @BindView(R.id.ll_isusecredit)
    LinearLayout ll_isusecredit;
    @BindView(R.id.tv_creditdeduct)
    TextView tv_creditdeduct;
    @BindView(R.id.tv_invoice_price)
    TextView tvInvoicePrice;

    /**
     * Message code that routes the Alipay result from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Rebuilt by showPay unless one is already showing; dismissed after a successful credit
     * payment or a successful payment check.
     */
    private CommonPopupWindow popupWindowPay;
    private CommonPopupWindow popupWindowCoupon;
    /**
     * Passed to every presenter call on this screen: details, payment and cancellation.
     */
    String orderid;
    /**
     * Method picked in the popup: 1 Alipay, 2 WeChat, 3 credit, 4 the option that is refused.
     * getChildView resets it to 1 each time the popup is built.
     */
    int payID = 1;
    /**
     * Copy of payID taken when payment is confirmed, so onOrderPaySuccess parses the reply by the
     * method actually requested even if the selection changes afterwards.
     */
    private int payingID = 1;
    /**
     * Null until the details request succeeds; getChildView and the invoice-image click read the
     * price and image URL from it.
     */
    OrderDetailsBean orderDetailsBean;
    /**
     * Order number from the latest payment reply; while empty, both payment checks are skipped.
     */
    private String ordersn = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_details;
    }

    @Override
    protected IPayDetailsPresenter createPresenter() {
        return new IPayDetailsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter is attached before the details request is sent, so onOrderDetailsSuccess
        // always has an adapter to fill.
        super.initView(savedInstanceState);
        setTitleBar("订单详情");
        bundle = getIntent().getExtras();
        orderid = bundle.getString("orderid");
        goodsListBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvShopCart.setLayoutManager(manager);
        // With nested scrolling off, the list does not scroll by itself and moves with the rest of
        // the page.
        rvShopCart.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.activity_shopcart_order_list_item, goodsListBeans);
        rvShopCart.setAdapter(mAdapter);
        //开始请求订单详情信息
        mPresenter.onOrderDetailsData(orderid);
        // The subscription is kept in rxBusSubscription, a field of the base activity. Events
        // arrive through SchedulerTransformer before call runs.
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean loginOut) {
                        // An event with id and sign both 1113 marks the return from WeChat. This
                        // matches the PAY_SIGN value set just before the WeChat request is sent.
                        if (loginOut.getId() == 1113 && loginOut.getSign() == 1113) {
                            //回调支付状态
                            if (!TextUtils.isEmpty(ordersn)) {
                                mPresenter.onWXCheckData(ordersn);
                            }
                            // Cleared after every matching event, even when ordersn is empty, so
                            // the 1113 mark lasts for one WeChat return only.
                            Constants.PAY_SIGN = 0;
                        }
                    }
                });
    }

    /**
     * Binds one goods row: image, title, price prefixed with "¥" and count prefixed with "x ".
     * Example: price 12.5 and count 2 show "¥12.5" and "x 2".
     */
    class ListAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.ListBean.GoodsListBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<OrderDetailsBean.DataBean.ListBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderDetailsBean.DataBean.ListBean.GoodsListBean dataBean) {
            GlideUtil.ImageLoad(mContext, dataBean.getImage(), (ImageView) holder.getView(R.id.img_image));
            holder.setText(R.id.tv_title, dataBean.getTitle())
                    .setText(R.id.tv_price, "¥" + dataBean.getPrice())
                    .setText(R.id.tv_count, "x " + dataBean.getCount());
            if (!TextUtils.isEmpty(dataBean.getSpec())) {
                // In this adapter library setGone(id, true) makes the view visible and false hides
                // it. The spec line appears only when a spec is present.
                holder.setGone(R.id.tv_spec, true);
                holder.setText(R.id.tv_spec, TextUtils.isEmpty(dataBean.getSpec()) ? "" : "规格:  " + dataBean.getSpec());
            } else {
                holder.setGone(R.id.tv_spec, false);
            }
            // Gift line only for a positive count. Example: 3 gives "赠品:  3件".
            if (dataBean.getGift_count() > 0) {
                holder.setGone(R.id.tv_gift_count, true);
                holder.setText(R.id.tv_gift_count, "赠品:  " + dataBean.getGift_count() + "件");
            } else {
                holder.setGone(R.id.tv_gift_count, false);
            }
            // The full-gift block is hidden when its text is empty.
            if (!TextUtils.isEmpty(dataBean.getFull_gift())) {
                holder.setGone(R.id.ll_full_str, true);
                holder.setText(R.id.tv_full, dataBean.getFull_gift());
            } else {
                holder.setGone(R.id.ll_full_str, false);
            }
        }
    }


    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onOrderDetailsSuccess(OrderDetailsBean bean) {
        orderDetailsBean = bean;
        tvStatusDes.setText(bean.getData().getList().getStatus_des());
        // Formats as "name ( mobile ) ".
        tvUserNamePhone.setText(bean.getData().getList().getAddress_info().getUser_name() + " ( " + bean.getData().getList().getAddress_info().getMobile() + " ) ");
        tvAddress.setText(bean.getData().getList().getAddress_info().getAddress());
        mAdapter.replaceData(bean.getData().getList().getGoods_list());
        tvOrdersn.setText(bean.getData().getList().getOrdersn());
        tvGoodsprice.setText("¥" + bean.getData().getList().getGoodsprice());
        tvOlddispatchprice.setText("¥" + bean.getData().getList().getOlddispatchprice());
        tvPriceAll.setText("¥" + bean.getData().getList().getPrice());
        tvDeductenough.setText("¥" + bean.getData().getList().getDeductenough());
        // The invoice block shows only when an invoice price is present. Its image loads only when
        // a URL is given, so otherwise the old image stays.
        if (!TextUtils.isEmpty(bean.getData().getList().getInvoice_price())) {
            llInvoice.setVisibility(View.VISIBLE);
            tvInvoicePrice.setText(bean.getData().getList().getInvoice_price());
            tvInvoicename.setText(bean.getData().getList().getInvoicename());
            tvInvoicenum.setText(bean.getData().getList().getInvoicenum());
            if (!TextUtils.isEmpty(bean.getData().getList().getInvoiceimg())) {
                GlideUtil.ImageLoad(getMe(), bean.getData().getList().getInvoiceimg(), imgInvoiceimg);
            }
        } else {
            llInvoice.setVisibility(View.GONE);
        }
        tvCreatetime.setText(bean.getData().getList().getCreatetime());
        tvRemark.setText(bean.getData().getList().getRemark());
        // The credit-deduction row shows only when isusecredit is exactly 1.
        if (bean.getData().getList().getIsusecredit() == 1) {
            ll_isusecredit.setVisibility(View.VISIBLE);
            tv_creditdeduct.setText(bean.getData().getList().getCreditdeduct());
        } else {
            ll_isusecredit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderPaySuccess(String result) {
        if (payingID == 1) {
            ZfbPayBean bean = GsonUtil.GsonToJsonClass(result, ZfbPayBean.class);
            if (bean.getRet() == 200) {
                if (bean.getData().getStatus() == 1) {
                    // Saved before Alipay starts so the result handler can check this order
                    // afterwards.
                    ordersn = bean.getData().getList().getOrdersn();
                    //支付宝支付
                    final String orderInfo = bean.getData().getList().getResult();
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                    // result map is posted to mHandler to be handled on the main thread.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(IPayDetailsActivity.this);
                        Map<String, String> result1 = alipay.payV2(orderInfo, true);
                        LoggerUtils.d("支付宝数据:" + result1.toString());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result1;
                        mHandler.sendMessage(msg);
                    };
                    // 在子线程中调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (bean.getData().getStatus() == -1) {
                    onReLoggedIn(bean.getData().getMessage());
                } else {
                    onError(bean.getData().getMessage());
                }
            } else {
                onError(bean.getMsg());
            }
        } else if (payingID == 2) {
            WxPayBean bean = GsonUtil.GsonToJsonClass(result, WxPayBean.class);
            if (bean.getRet() == 200) {
                if (bean.getData().getStatus() == 1) {
                    //微信支付
                    ordersn = bean.getData().getList().getOrdersn();
                    //设置回调标识
                    Constants.PAY_SIGN = 1113;
                    // Every PayReq field comes from the server reply. The timestamp is turned into
                    // a string because the request field is a string.
                    IWXAPI api = WXAPIFactory.createWXAPI(getMe(), bean.getData().getList().getAppid());
                    api.registerApp(bean.getData().getList().getAppid());
                    PayReq request = new PayReq();
                    request.appId = bean.getData().getList().getAppid();
                    request.partnerId = bean.getData().getList().getPartnerid();
                    request.prepayId = bean.getData().getList().getPrepayid();
                    request.packageValue = bean.getData().getList().getPackageX();
                    request.nonceStr = bean.getData().getList().getNoncestr();
                    request.timeStamp = String.valueOf(bean.getData().getList().getTimestamp());
                    request.sign = bean.getData().getList().getSign();
                    // Nothing more happens here. The result comes back as the 1113 RxBus event
                    // handled in initView, which then calls onWXCheckData with ordersn.
                    api.sendReq(request);
                } else if (bean.getData().getStatus() == -1) {
                    onReLoggedIn(bean.getData().getMessage());
                } else {
                    onError(bean.getData().getMessage());
                }
            } else {
                onError(bean.getMsg());
            }
        } else if (payingID == 3) {
            // Credit payment needs no outside app: on success the popup is dismissed, a toast is
            // shown and the screen closes without a payment check.
            PayBean bean = GsonUtil.fromJson(result, PayBean.class);
            if (bean.getRet() == 200) {
                if (bean.getData().getStatus() == 1) {
                    if (popupWindowPay != null) {
                        popupWindowPay.dismiss();
                    }
                    RxToast.success(bean.getData().getMessage());
                    this.finish();
                } else if (bean.getData().getStatus() == -1) {
                    onReLoggedIn(bean.getData().getMessage());
                } else {
                    RxToast.error(bean.getData().getMessage());
                }
            } else {
                RxToast.error(bean.getMsg());
            }
        } else {
            RxToast.success("白条支付");
        }
    }

    @Override
    public void onOrderCancelSuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        this.finish();
    }

    @Override
    public void onPayCheckSuccess(MessAgeBean bean) {
        if (popupWindowPay != null) {
            popupWindowPay.dismiss();
        }
        RxToast.success(bean.getData().getMessage());
        this.finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status decides the outcome; the result text is read but not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoggerUtils.d("支付宝支付成功咯~~~");
                        //回调支付状态
                        if (!TextUtils.isEmpty(ordersn)) {
                            // Asks the server to check the order; onPayCheckSuccess then closes
                            // the screen.
                            mPresenter.onZfbCheckData(ordersn);
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        LoggerUtils.d("支付宝支付失敗了~~~");
                        // The popup stays open, so the user can choose another method and try
                        // again.
                        RxToast.error("支付失败!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.sbtn_next, R.id.sbtn_cancel, R.id.ll_btn_invoiceimg, R.id.tv_btn_coupon})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.sbtn_next:
                showPay();
                break;
            case R.id.sbtn_cancel:
                // Asks for confirmation first; only "确认" sends the cancel request, with an empty
                // second argument, and "取消" does nothing.
                SelectDialog.show(getMe(), "提示", "确定要取消该订单吗？", "确认", (dialog, which) -> {
                    mPresenter.onOrderCancelData(orderid, "");
                }, "取消", (dialog, which) -> {
                });
                break;
            case R.id.ll_btn_invoiceimg:
                // Opens ImgActivity with the invoice image URL, only when the order has one.
                if (!TextUtils.isEmpty(orderDetailsBean.getData().getList().getInvoiceimg())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", orderDetailsBean.getData().getList().getInvoiceimg());
                    $startActivity(ImgActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 支付方式
     */
    private void showPay() {
        // Returns early so that a second tap cannot stack a new popup over the one already
        // showing.
        if (null != popupWindowPay && popupWindowPay.isShowing()) return;
        // This copy is inflated only to measure its height; the builder inflates its own copy from
        // the layout id and hands it to getChildView.
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_pay, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowPay = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//变暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Anchored to the content root at the bottom with no offset. The builder's background
        // level of 0.5 dims the screen behind it.
        popupWindowPay.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_pay:
                TextView tvPriceAll = view.findViewById(R.id.tv_price_all);
                ImageView qiabao = view.findViewById(R.id.img_pay_qb);
                ImageView zhifubao = view.findViewById(R.id.img_pay_zfb);
                ImageView weixin = view.findViewById(R.id.img_pay_wx);
                ImageView baitiao = view.findViewById(R.id.img_pay_bt);

                tvPriceAll.setText("¥" + orderDetailsBean.getData().getList().getPrice());
                qiabao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                zhifubao.setImageResource(com.cn.lordavo.R.drawable.check_true);
                weixin.setImageResource(com.cn.lordavo.R.drawable.check_false);
                baitiao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                payID = 1;

                // Each of the four method rows follows the same pattern: its own icon gets
                // check_true, the other three get check_false, and payID is set to that row's
                // code.
                view.findViewById(R.id.layout_btn_pay_zfb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qiabao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        zhifubao.setImageResource(com.cn.lordavo.R.drawable.check_true);
                        weixin.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        baitiao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        payID = 1;
                    }
                });

                view.findViewById(R.id.layout_btn_pay_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qiabao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        zhifubao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        weixin.setImageResource(com.cn.lordavo.R.drawable.check_true);
                        baitiao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        payID = 2;
                    }
                });

                view.findViewById(R.id.layout_btn_pay_qb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qiabao.setImageResource(com.cn.lordavo.R.drawable.check_true);
                        zhifubao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        weixin.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        baitiao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        payID = 3;
                    }
                });

                view.findViewById(R.id.layout_btn_pay_bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qiabao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        zhifubao.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        weixin.setImageResource(com.cn.lordavo.R.drawable.check_false);
                        baitiao.setImageResource(com.cn.lordavo.R.drawable.check_true);
                        payID = 4;
                    }
                });

                view.findViewById(R.id.tv_btn_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // payingID is set before the checks, so choosing option 4 still changes it
                        // even though no request is sent.
                        payingID = payID;
                        if (payID == 4) {
                            RxToast.error("暂无白条支付");
                            return;
                        }
                        // Maps the selection to the presenter's method string: 3 gives "credit", 2
                        // gives "wechat" and any other value gives "alipay". Example: picking
                        // WeChat sends "wechat", and the reply is parsed as WxPayBean because
                        // payingID is 2.
                        if (payID == 3) {
                            mPresenter.onOrderPayData(orderid, "credit");
                            return;
                        }
                        if (payID == 2) {
                            mPresenter.onOrderPayData(orderid, "wechat");
                            return;
                        }
                        mPresenter.onOrderPayData(orderid, "alipay");
                    }
                });
                break;
        }

    }
}
