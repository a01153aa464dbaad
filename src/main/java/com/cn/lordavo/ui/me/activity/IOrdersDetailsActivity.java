/*
 * Shows the details of one shop order and runs the actions a buyer can take on it. On every resume
 * the presenter is asked for the order by the id taken from the intent extras.
 * onOrderDetailsSuccess then fills the text fields, shows or hides the optional rows, lists the
 * goods through the inner adapter and picks the action buttons from the order status and refund
 * id. Paying goes through a bottom popup where a method is chosen; the presenter's reply is parsed
 * according to payingID. Alipay runs on a worker thread and reports back through mHandler, WeChat
 * replies arrive later as an RxBus event, and credit completes at once; each of the three reloads
 * the details when it succeeds. The other buttons open the rights or logistics screens, or confirm
 * in a dialog before calling the presenter.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperButton;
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
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.mall.activity.ImgActivity;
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

/**
 * Serves both as the IOrdersView that the presenter reports results to and as the ViewInterface
 * passed to the payment popup builder, so the popup's content is set up in getChildView.
 */
public class IOrdersDetailsActivity extends IBaseActivity<IOrdersView, IOrdersPresenter> implements IOrdersView, CommonPopupWindow.ViewInterface {
    @BindView(R.id.tv_status_des)
    TextView tvStatusDes;
    @BindView(R.id.tv_user_name_phone)
    TextView tvUserNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.tv_ordersn)
    TextView tvOrdersn;
    @BindView(R.id.tv_goodsprice)
    TextView tvGoodsprice;
    @BindView(R.id.tv_olddispatchprice)
    TextView tvOlddispatchprice;
    @BindView(R.id.tv_creditdeduct)
    TextView tv_creditdeduct;
    @BindView(R.id.tv_deductenough)
    TextView tv_deductenough;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_sendtime)
    TextView tvSendtime;
    @BindView(R.id.tv_finishtime)
    TextView tvFinishtime;
    @BindView(R.id.tv_refundtime)
    TextView tvRefundtime;
    @BindView(R.id.tv_refundtype)
    TextView tvRefundtype;
    @BindView(R.id.tv_refundprice)
    TextView tvRefundprice;
    @BindView(R.id.tv_refundstatus)
    TextView tvRefundstatus;
    @BindView(R.id.sbtn_cancel)
    SuperButton sbtnCancel;
    @BindView(R.id.sbtn_rights)
    SuperButton sbtnRights;
    @BindView(R.id.sbtn_confirm)
    SuperButton sbtnConfirm;
    @BindView(R.id.sbtn_logistics)
    SuperButton sbtnLogistics;
    @BindView(R.id.sbtn_pay)
    SuperButton sbtnPay;
    @BindView(R.id.sbtn_delete_rights)
    SuperButton sbtnDeleteRights;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_invoice_price)
    TextView tvInvoicePrice;
    @BindView(R.id.tv_invoicename)
    TextView tvInvoicename;
    @BindView(R.id.tv_invoicenum)
    TextView tvInvoicenum;
    @BindView(R.id.img_invoiceimg)
    ImageView imgInvoiceimg;
    @BindView(R.id.ll_btn_invoiceimg)
    LinearLayout llBtnInvoiceimg;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_paytime)
    LinearLayout llPaytime;
    @BindView(R.id.ll_sendtime)
    LinearLayout llSendtime;
    @BindView(R.id.ll_finishtime)
    LinearLayout llFinishtime;
    @BindView(R.id.ll_refundtime)
    LinearLayout llRefundtime;
    @BindView(R.id.ll_refundtype)
    LinearLayout llRefundtype;
    @BindView(R.id.ll_refundprice)
    LinearLayout llRefundprice;
    @BindView(R.id.ll_refundstatus)
    LinearLayout llRefundstatus;
    @BindView(R.id.ll_isusecredit)
    LinearLayout ll_isusecredit;
    /**
     * Read once in initView from the "orderid" extra; Bundle.getInt gives 0 when the key is
     * absent. Every presenter request here and every child screen opened from here uses this id.
     */
    private int orderid;
    Bundle bundle;
    IOrderGoodsIitemAdapter mAdapter;
    List<OrderDetailsBean.DataBean.ListBean.GoodsListBean> mList;
    /**
     * Holds the most recently loaded details; onViewClicked reads the invoice image URL from it.
     * Each reload replaces it.
     */
    OrderDetailsBean orderDetailsBean;
    /**
     * 支付对象
     */
    private CommonPopupWindow popupWindowPay;
    /**
     * 1支付宝支付2微信支付3钱包支付4白条支付
     */
    int payID = 1;
    /**
     * A snapshot of payID taken when the pay button is pressed. onOrderPaySuccess decides how to
     * parse the reply from this value, so changing the selection after pressing pay does not
     * change how a pending reply is read.
     */
    private int payingID = 1;
    /**
     * 支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The order number from the last successful Alipay or WeChat pay reply; both payment-check
     * requests are skipped while it is still empty.
     */
    private String ordersn = "";
    /**
     * Total price parsed from the last loaded order. It is shown in the pay popup and passed to
     * the rights screen; for example, a price of "10" becomes 10.0, and the popup then shows
     * "¥10.0".
     */
    private double money = 0.00;
    /**
     * 处理支付宝支付结果
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoggerUtils.d("支付宝支付成功咯~~~");

                        // ordersn is set from the pay reply before the pay thread starts, so on
                        // success the server is asked to verify that order.
                        if (!TextUtils.isEmpty(ordersn)) {
                            mPresenter.onZfbCheckData(ordersn);
                        }

                    } else {
                        LoggerUtils.d("支付宝支付失敗了~~~");

                        // A failed or cancelled Alipay payment only shows a toast; the popup stays
                        // open so another method can be chosen.
                        RxToast.error("支付失败!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected IOrdersPresenter createPresenter() {
        return new IOrdersPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the rights or logistics screens, or after a
        // payment, show up on return.
        mPresenter.onOrderDetailsData(orderid);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("订单详情");
        bundle = getIntent().getExtras();
        // getInt returns 0 if the extra is missing; see the orderid field.
        orderid = bundle.getInt("orderid");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getMe());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);
        // With auto-measure on and nested scrolling off, the list takes the full height of its
        // rows instead of scrolling by itself.
        linearLayoutManager2.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager2);
        recyclerview.setNestedScrollingEnabled(false);
        // The adapter works on mList, which starts empty; onOrderDetailsSuccess later swaps in the
        // goods with replaceData.
        mAdapter = new IOrderGoodsIitemAdapter(R.layout.fragment_orders_list_item_g_item, mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the product page for the tapped goods row using its id.
                bundle.putInt("goodsid", mAdapter.getItem(position).getId());
                $startActivity(ICommodityDetailsActivity.class, bundle);
            }
        });

        // The subscription goes into the base class's rxBusSubscription field.
        // SchedulerTransformer is applied before subscribe, and the handler below calls the
        // presenter.
        rxBusSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean bean) {
                        // Only an event whose id and sign both equal 1115 triggers the WeChat
                        // payment check; that is the value written to Constants.PAY_SIGN before
                        // the WeChat request is sent. PAY_SIGN is set back to 0 here even when
                        // ordersn is empty.
                        if (bean.getId() == 1115 && bean.getSign() == 1115) {
                            if (!TextUtils.isEmpty(ordersn)) {
                                mPresenter.onWXCheckData(ordersn);
                            }
                            Constants.PAY_SIGN = 0;
                        }
                    }
                });
    }

    @Override
    public void onReLoggedIn(String err) {
        RxToast.error(err);
        // Used for replies whose data status is -1: it shows the message, then sends the user to
        // the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String err) {
        RxToast.error(err);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsBean bean) {
        // Kept so onViewClicked can read the invoice image URL later.
        orderDetailsBean = bean;
        tvStatusDes.setText(bean.getData().getList().getStatus_des());
        // Renders as name, then the mobile number in spaced brackets, for example "A ( 123 ) ".
        tvUserNamePhone.setText(bean.getData().getList().getAddress_info().getUser_name() + " ( " + bean.getData().getList().getAddress_info().getMobile() + " ) ");
        tvAddress.setText(bean.getData().getList().getAddress_info().getAddress());
        tvOrdersn.setText(bean.getData().getList().getOrdersn());
        // The goods, shipping and total amounts are shown exactly as the server sends them, each
        // with a "¥" prefix.
        tvGoodsprice.setText("¥" + bean.getData().getList().getGoodsprice());
        tvOlddispatchprice.setText("¥" + bean.getData().getList().getOlddispatchprice());
        tvPriceAll.setText("¥" + bean.getData().getList().getPrice());
        // The string is parsed only to choose a sign. For example, "5.00" gives "-¥5.00", while
        // "0" gives "¥0".
        if (Double.parseDouble(bean.getData().getList().getDeductenough()) > 0) {
            tv_deductenough.setText("-¥" + bean.getData().getList().getDeductenough());
        } else {
            tv_deductenough.setText("¥" + bean.getData().getList().getDeductenough());
        }
        // Stores the total for the pay popup and the rights screen.
        money = Double.parseDouble(bean.getData().getList().getPrice());
        // The whole invoice block depends on invoice_price: it is shown when that value is
        // non-empty and hidden otherwise.
        if (!TextUtils.isEmpty(bean.getData().getList().getInvoice_price())) {
            llInvoice.setVisibility(View.VISIBLE);
            tvInvoicePrice.setText(bean.getData().getList().getInvoice_price());
            tvInvoicename.setText(bean.getData().getList().getInvoicename());
            tvInvoicenum.setText(bean.getData().getList().getInvoicenum());
            // The invoice image is loaded only when a URL exists; otherwise the row that opens it
            // is hidden.
            if (!TextUtils.isEmpty(bean.getData().getList().getInvoiceimg())) {
                GlideUtil.ImageLoad(getMe(), bean.getData().getList().getInvoiceimg(), imgInvoiceimg);
            } else {
                llBtnInvoiceimg.setVisibility(View.GONE);
            }
        } else {
            llInvoice.setVisibility(View.GONE);
        }
        tvCreatetime.setText(bean.getData().getList().getCreatetime());
        // The remark block is shown only when a remark is present.
        if (!TextUtils.isEmpty(bean.getData().getList().getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getData().getList().getRemark());
        } else {
            // The remark block is hidden when no remark is set.
            llRemark.setVisibility(View.GONE);
        }
        // replaceData swaps out the adapter's rows for this order's goods and refreshes the list.
        mAdapter.replaceData(bean.getData().getList().getGoods_list());
        // The credit row appears only when isusecredit is exactly 1, and its value gets a "-"
        // prefix.
        if (bean.getData().getList().getIsusecredit() == 1) {
            ll_isusecredit.setVisibility(View.VISIBLE);
            tv_creditdeduct.setText("-" + bean.getData().getList().getCreditdeduct());
        } else {
            ll_isusecredit.setVisibility(View.GONE);
        }
        // The pay, send, finish and refund rows all follow one rule: a row is visible only when
        // its string is non-empty.
        if (!TextUtils.isEmpty(bean.getData().getList().getPaytime())) {
            llPaytime.setVisibility(View.VISIBLE);
            tvPaytime.setText(bean.getData().getList().getPaytime());
        } else {
            llPaytime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getData().getList().getSendtime())) {
            llSendtime.setVisibility(View.VISIBLE);
            tvSendtime.setText(bean.getData().getList().getSendtime());
        } else {
            llSendtime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getData().getList().getFinishtime())) {
            llFinishtime.setVisibility(View.VISIBLE);
            tvFinishtime.setText(bean.getData().getList().getFinishtime());
        } else {
            llFinishtime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getData().getList().getRefundtime())) {
            llRefundtime.setVisibility(View.VISIBLE);
            tvRefundtime.setText(bean.getData().getList().getRefundtime());
        } else {
            llRefundtime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getData().getList().getRefundtype())) {
            llRefundtype.setVisibility(View.VISIBLE);
            tvRefundtype.setText(bean.getData().getList().getRefundtype());
        } else {
            llRefundtype.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getData().getList().getRefundprice())) {
            llRefundprice.setVisibility(View.VISIBLE);
            tvRefundprice.setText(bean.getData().getList().getRefundprice());
        } else {
            llRefundprice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getData().getList().getRefundstatus())) {
            llRefundstatus.setVisibility(View.VISIBLE);
            tvRefundstatus.setText(bean.getData().getList().getRefundstatus());
        } else {
            llRefundstatus.setVisibility(View.GONE);
        }
        // Button visibility depends on the status value. For example, status 2 with refundid 0
        // shows rights, confirm and logistics and hides cancel, pay and revoke. Any status other
        // than 0, 1, 2 or -1 leaves the buttons as they were.
        if (bean.getData().getList().getStatus() == 0) {
            sbtnCancel.setVisibility(View.VISIBLE);
            sbtnRights.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnLogistics.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.VISIBLE);
            sbtnDeleteRights.setVisibility(View.GONE);
        } else if (bean.getData().getList().getStatus() == 1) {

            // For statuses 1 and 2, refundid 0 shows the rights button; any other refundid shows
            // the revoke-rights button instead.
            if (bean.getData().getList().getRefundid() == 0) {
                sbtnRights.setVisibility(View.VISIBLE);
                sbtnDeleteRights.setVisibility(View.GONE);
            } else {
                sbtnRights.setVisibility(View.GONE);
                sbtnDeleteRights.setVisibility(View.VISIBLE);
            }
            sbtnCancel.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnLogistics.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
        } else if (bean.getData().getList().getStatus() == 2) {
            if (bean.getData().getList().getRefundid() == 0) {
                sbtnRights.setVisibility(View.VISIBLE);
                sbtnDeleteRights.setVisibility(View.GONE);
            } else {
                sbtnRights.setVisibility(View.GONE);
                sbtnDeleteRights.setVisibility(View.VISIBLE);
            }
            sbtnCancel.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.VISIBLE);
            sbtnLogistics.setVisibility(View.VISIBLE);
            sbtnPay.setVisibility(View.GONE);
        } else if (bean.getData().getList().getStatus() == -1) {
            // For status -1 the rights button stays hidden; revoke is offered only when refundid
            // is non-zero.
            if (bean.getData().getList().getRefundid() == 0) {
                sbtnRights.setVisibility(View.GONE);
                sbtnDeleteRights.setVisibility(View.GONE);
            } else {
                sbtnRights.setVisibility(View.GONE);
                sbtnDeleteRights.setVisibility(View.VISIBLE);
            }
            sbtnCancel.setVisibility(View.GONE);
            sbtnConfirm.setVisibility(View.GONE);
            sbtnLogistics.setVisibility(View.GONE);
            sbtnPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderCancelSuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        // A cancelled order closes this screen instead of reloading it.
        finish();
    }

    @Override
    public void onOrderPaySuccess(String data) {
        // Branches on the method that was actually requested, not on the popup's current
        // selection.
        if (payingID == 1) {
            ZfbPayBean bean = GsonUtil.GsonToJsonClass(data, ZfbPayBean.class);
            // Each branch first needs ret 200 and then data status 1. Status -1 goes to the login
            // flow, and any other value shows the server's message.
            if (bean.getRet() == 200) {
                if (bean.getData().getStatus() == 1) {
                    // Stored before the pay thread starts, so the handler can verify this order
                    // afterwards.
                    ordersn = bean.getData().getList().getOrdersn();

                    final String orderInfo = bean.getData().getList().getResult();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 waits until the Alipay flow ends, so it runs on a new thread.
                            // Its result map goes back to the main thread through mHandler with
                            // SDK_PAY_FLAG.
                            PayTask alipay = new PayTask(IOrdersDetailsActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            LoggerUtils.d("支付宝数据:" + result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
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
            WxPayBean bean = GsonUtil.GsonToJsonClass(data, WxPayBean.class);
            if (bean.getRet() == 200) {
                if (bean.getData().getStatus() == 1) {
                    ordersn = bean.getData().getList().getOrdersn();
                    // PAY_SIGN is set to 1115 before sending, matching the RxBus event that
                    // initView waits for. sendReq only hands the request over; the payment outcome
                    // does not come back in this method.
                    Constants.PAY_SIGN = 1115;
                    IWXAPI api = WXAPIFactory.createWXAPI(getMe(), bean.getData().getList().getAppid());
                    api.registerApp(bean.getData().getList().getAppid());
                    PayReq request = new PayReq();
                    request.appId = bean.getData().getList().getAppid();
                    request.partnerId = bean.getData().getList().getPartnerid();
                    request.prepayId = bean.getData().getList().getPrepayid();
                    request.packageValue = bean.getData().getList().getPackageX();
                    request.nonceStr = bean.getData().getList().getNoncestr();
                    // PayReq takes the timestamp as a string, so the value from the reply is
                    // converted.
                    request.timeStamp = String.valueOf(bean.getData().getList().getTimestamp());
                    request.sign = bean.getData().getList().getSign();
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
            PayBean bean = GsonUtil.fromJson(data, PayBean.class);
            if (bean.getRet() == 200) {
                // Credit payment needs no separate check: on success the popup closes and the
                // details are reloaded straight away.
                if (bean.getData().getStatus() == 1) {
                    if (popupWindowPay != null) {
                        popupWindowPay.dismiss();
                    }
                    RxToast.success(bean.getData().getMessage());
                    mPresenter.onOrderDetailsData(orderid);
                } else if (bean.getData().getStatus() == -1) {
                    onReLoggedIn(bean.getData().getMessage());
                } else {
                    RxToast.error(bean.getData().getMessage());
                }
            } else {
                RxToast.error(bean.getMsg());
            }
        } else {
            // Any other payingID, such as 4, only shows a toast.
            RxToast.success("白条支付");
        }
    }

    @Override
    public void onConfirmReceiveSuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        // Reloads the order so the status text and buttons reflect the confirmed receipt.
        mPresenter.onOrderDetailsData(orderid);
    }

    @Override
    public void onCancelAfterBuySuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        // Reloads so the revoke button gives way to whatever the new refund state calls for.
        mPresenter.onOrderDetailsData(orderid);
    }

    @Override
    public void onPayCheckSuccess(MessAgeBean bean) {
        // Called after a payment check; it closes the popup if it was built and refreshes the
        // order.
        if (popupWindowPay != null) {
            popupWindowPay.dismiss();
        }
        RxToast.success(bean.getData().getMessage());
        mPresenter.onOrderDetailsData(orderid);
    }


    private void showPay() {
        // Returns early while the popup is showing, so repeated taps do not stack popups.
        if (popupWindowPay != null && popupWindowPay.isShowing()) return;
        // This copy is inflated only to measure its height; the builder inflates its own view from
        // the same layout id.
        View upView = LayoutInflater.from(getMe()).inflate(R.layout.pw_pay, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowPay = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        // Shown at the bottom of the activity's content root, at full width and the measured
        // height.
        popupWindowPay.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the pay layout is wired here; views from any other layout id are ignored.
        if (layoutResId == R.layout.pw_pay) {
            final TextView tv_price_all = view.findViewById(R.id.tv_price_all);
            final ImageView qiabao = view.findViewById(R.id.img_pay_qb);
            final ImageView zhifubao = view.findViewById(R.id.img_pay_zfb);
            final ImageView weixin = view.findViewById(R.id.img_pay_wx);
            final ImageView baitiao = view.findViewById(R.id.img_pay_bt);
            // The total is concatenated from the double, so 10 shows as "¥10.0".
            tv_price_all.setText("¥" + money);

            // Each time the popup is built, the selection resets to the Alipay row, with payID 1.
            qiabao.setImageResource(R.drawable.check_false);
            zhifubao.setImageResource(R.drawable.check_true);
            weixin.setImageResource(R.drawable.check_false);
            baitiao.setImageResource(R.drawable.check_false);
            payID = 1;
            view.findViewById(R.id.layout_btn_pay_zfb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qiabao.setImageResource(R.drawable.check_false);
                    zhifubao.setImageResource(R.drawable.check_true);
                    weixin.setImageResource(R.drawable.check_false);
                    baitiao.setImageResource(R.drawable.check_false);
                    payID = 1;
                }
            });

            view.findViewById(R.id.layout_btn_pay_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qiabao.setImageResource(R.drawable.check_false);
                    zhifubao.setImageResource(R.drawable.check_false);
                    weixin.setImageResource(R.drawable.check_true);
                    baitiao.setImageResource(R.drawable.check_false);
                    payID = 2;
                }
            });

            view.findViewById(R.id.layout_btn_pay_qb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    qiabao.setImageResource(R.drawable.check_true);
                    zhifubao.setImageResource(R.drawable.check_false);
                    weixin.setImageResource(R.drawable.check_false);
                    baitiao.setImageResource(R.drawable.check_false);
                    payID = 3;
                }
            });

            view.findViewById(R.id.layout_btn_pay_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qiabao.setImageResource(R.drawable.check_false);
                    zhifubao.setImageResource(R.drawable.check_false);
                    weixin.setImageResource(R.drawable.check_false);
                    baitiao.setImageResource(R.drawable.check_true);
                    payID = 4;
                }
            });

            // Each row listener below only moves the check mark and sets payID; nothing is
            // requested until this button is pressed.
            view.findViewById(R.id.tv_btn_pay).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The snapshot is taken before the branch, so payingID also becomes 4 when
                    // that option is refused here.
                    payingID = payID;
                    if (payID == 4) {
                        RxToast.error("暂无白条支付");
                    } else if (payID == 3) {
                        // The method names sent to the presenter are "credit" for 3 and "wechat"
                        // for 2; the final else sends "alipay", which covers payID 1.
                        mPresenter.onOrderPayData(orderid, "credit");
                    } else if (payID == 2) {
                        mPresenter.onOrderPayData(orderid, "wechat");
                    } else {
                        mPresenter.onOrderPayData(orderid, "alipay");
                    }
                }
            });
        }
    }

    @OnClick({R.id.sbtn_cancel, R.id.sbtn_rights, R.id.sbtn_logistics, R.id.sbtn_confirm, R.id.sbtn_pay, R.id.sbtn_delete_rights, R.id.ll_btn_invoiceimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_invoiceimg:
                // Opens the image viewer with the invoice URL only when the loaded order has one.
                if (!TextUtils.isEmpty(orderDetailsBean.getData().getList().getInvoiceimg())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", orderDetailsBean.getData().getList().getInvoiceimg());
                    $startActivity(ImgActivity.class, bundle);
                }
                break;
            case R.id.sbtn_pay:
                showPay();
                break;
            case R.id.sbtn_cancel:
                // The presenter is called only after the user confirms. When it succeeds,
                // onOrderCancelSuccess closes this screen.
                SelectDialog.show(getMe(), "提示", "确定要取消该订单吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.onOrderCancelData(orderid, "");
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                break;
            case R.id.sbtn_rights:
                // The rights screen receives the order id and the total loaded last.
                Bundle bundle = new Bundle();
                bundle.putInt("orderid", orderid);
                bundle.putDouble("money", money);
                $startActivity(IRightsProtectionActivity.class, bundle);
                break;

            case R.id.sbtn_delete_rights:
                // After confirmation, this withdraws the pending rights request;
                // onCancelAfterBuySuccess then reloads the order.
                SelectDialog.show(getMe(), "提示", "确定要撤销该维权吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.onCancelAfterBuyData(orderid);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                break;
            case R.id.sbtn_logistics:
                // Opens the logistics screen for this order.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("orderid", orderid);
                $startActivity(ILogisticsActivity.class, bundle1);
                break;


            case R.id.sbtn_confirm:
                // After confirmation, this marks the order as received; onConfirmReceiveSuccess
                // then reloads it.
                SelectDialog.show(getMe(), "提示", "确定要收货吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.onConfirmReceiveData(orderid);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
        }
    }


    /**
     * 订单商品列表
     */
    class IOrderGoodsIitemAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.ListBean.GoodsListBean, BaseViewHolder> {

        public IOrderGoodsIitemAdapter(int layoutResId, @Nullable List<OrderDetailsBean.DataBean.ListBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one goods row; title and price strings go straight into the views.
         */
        @Override
        protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.ListBean.GoodsListBean item) {
            // The count goes through String.valueOf so that the CharSequence setText overload is
            // used rather than the int overload, which takes a string resource id.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, item.getPrice())
                    .setText(R.id.tv_count, String.valueOf(item.getCount()));
            GlideUtil.ImageLoad(mContext, item.getImage(), (ImageView) helper.getView(R.id.img_image));
            if (!TextUtils.isEmpty(item.getSpec())) {
                // In BaseViewHolder, setGone(id, true) makes the view visible and false makes it
                // gone. The spec line is shown only when a spec exists and is prefixed with its
                // label.
                helper.setGone(R.id.tv_spec, true);
                helper.setText(R.id.tv_spec, TextUtils.isEmpty(item.getSpec()) ? "" : "规格:  " + item.getSpec());
            } else {
                helper.setGone(R.id.tv_spec, false);
            }
            // Gift text appears only for a positive count; for example, 2 becomes "赠品:  2件".
            if (item.getGift_count() > 0) {
                helper.setGone(R.id.tv_gift_count, true);
                helper.setText(R.id.tv_gift_count, "赠品:  " + item.getGift_count() + "件");
            } else {
                helper.setGone(R.id.tv_gift_count, false);
            }
            // The full-gift row is shown, with its text, only when the string is non-empty.
            if (!TextUtils.isEmpty(item.getFull_gift())) {
                helper.setText(R.id.tv_full, item.getFull_gift());
                helper.setGone(R.id.ll_full_str, true);
            } else {
                helper.setGone(R.id.ll_full_str, false);
            }

        }
    }

}
