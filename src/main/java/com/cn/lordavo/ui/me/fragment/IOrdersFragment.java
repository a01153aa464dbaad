/*
 * Shows one tab of a paged order list and runs the actions on each order: details, logistics,
 * cancel, confirm receipt, rights claim, cancelling a claim, and payment. The tab index picks a
 * status code for the presenter, which answers through the IOrdersView callbacks below; those
 * callbacks update the adapter and end the refresh layout's animation. Payment uses a bottom
 * popup. The chosen method is kept in payID and copied to payingID when pay is pressed, and
 * onOrderPaySuccess reads payingID to parse the reply. Alipay runs on a worker thread and reports
 * through mHandler, WeChat reports through an RxBus event, and both then ask the presenter to
 * check the stored ordersn. Wallet payment finishes directly.
 */
package com.cn.lordavo.ui.me.fragment;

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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.lordavo.R;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.Constants;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.mall.bean.PayBean;
import com.cn.lordavo.ui.me.activity.ILogisticsActivity;
import com.cn.lordavo.ui.me.activity.IOrdersDetailsActivity;
import com.cn.lordavo.ui.me.activity.IRightsProtectionActivity;
import com.cn.lordavo.ui.me.adapter.IOrderAdapter;
import com.cn.lordavo.ui.me.bean.OrderListBean;
import com.cn.lordavo.ui.me.bean.PayResult;
import com.cn.lordavo.ui.me.bean.WxPayBean;
import com.cn.lordavo.ui.me.bean.ZfbPayBean;
import com.cn.lordavo.utils.GsonUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class IOrdersFragment extends LazyFragment<IOrdersView, IOrdersPresenter> implements IOrdersView, CommonPopupWindow.ViewInterface {

    /**
     * Tab position. initView reads it back from the arguments, and getListData maps it to a list
     * status. A value outside 0 to 5 makes getListData send no request.
     */
    int index;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    IOrderAdapter mAdapter;
    /**
     * Handed to the adapter when the adapter is built. Later list changes go through the adapter's
     * replaceData, addData and remove.
     */
    List<OrderListBean.DataBean.ListBean.InfoBean> mList;
    /**
     * Empty-state view shown when a refresh returns no orders. Tapping it starts a new refresh.
     */
    private View notDataView;

    /**
     * The index is kept in a field and in the arguments, so a fragment the system recreates keeps
     * its tab.
     */
    public static IOrdersFragment getInstance(int index) {
        IOrdersFragment fragment = new IOrdersFragment();
        fragment.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IOrdersPresenter createPresenter() {
        return new IOrdersPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void onUserVisible() {
        // Refreshes each time the tab becomes visible, so the list restarts from page 0 through
        // _onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view) {
        // The argument wins over the field, with the field as the fallback, so a fragment the
        // system rebuilt without getInstance still gets its tab.
        if (getArguments() != null) {
            index = getArguments().getInt("index", index);
        }
        super.initView(view);
        ButterKnife.bind(this, view);

        mList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new IOrderAdapter(R.layout.fragment_orders_list_item, mList, getMe());
        recyclerview.setAdapter(mAdapter);

        // Inflated against the RecyclerView's parent with attach set to false, so it gets that
        // parent's layout params without being added to it.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);

        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean.DataBean.ListBean.InfoBean dataBean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("orderid", dataBean.getId());
                $startActivity(IOrdersDetailsActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean.DataBean.ListBean.InfoBean dataBean = mAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.sbtn_logistics://物流
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderid", dataBean.getId());
                        $startActivity(ILogisticsActivity.class, bundle);
                        break;
                    case R.id.sbtn_cancel://取消订单
                        // Records the row so onOrderCancelSuccess can remove it. Only this case
                        // sets mItemPosition.
                        mItemPosition = position;
                        SelectDialog.show(getMe(), "提示", "确定要取消该订单吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The cancel request is sent with an empty second argument.
                                mPresenter.onOrderCancelData(dataBean.getId(), "");
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        break;
                    case R.id.sbtn_confirm://确认收货
                        SelectDialog.show(getMe(), "提示", "确定要收货吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mPresenter.onConfirmReceiveData(dataBean.getId());
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        break;
                    case R.id.sbtn_pay://付款
                        // orderid and money are kept in fields because the popup shows money in
                        // getChildView and the pay button sends orderid. A price that is not a
                        // number throws NumberFormatException here.
                        orderid = dataBean.getId();
                        money = Double.parseDouble(dataBean.getPrice());
                        showPay();
                        break;
                    case R.id.sbtn_rights://维权
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("orderid", dataBean.getId());
                        // The claim screen gets the order id and the price parsed to a double, the
                        // same way the pay case parses it.
                        bundle1.putDouble("money", Double.parseDouble(dataBean.getPrice()));
                        $startActivity(IRightsProtectionActivity.class, bundle1);
                        break;
                    case R.id.sbtn_delete_rights://撤销维权
                        SelectDialog.show(getMe(), "提示", "确定要撤销该维权吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mPresenter.onCancelAfterBuyData(dataBean.getId());
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        break;
                }
            }
        });

        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        // Matches the event whose id and sign are both 1114, the value the WeChat
                        // branch of onOrderPaySuccess puts in Constants.PAY_SIGN. The check runs
                        // only if an ordersn is stored. Clearing ordersn and PAY_SIGN afterwards
                        // keeps a repeated event from checking the same order twice.
                        if (rxBusBean.getId() == 1114 && rxBusBean.getSign() == 1114) {
                            //微信支付成功后回调
                            if (!TextUtils.isEmpty(ordersn)) {
                                mPresenter.onWXCheckData(ordersn);
                            }
                            ordersn = "";
                            Constants.PAY_SIGN = 0;
                        }

                        // An event with id and sign both 1011 only reloads the list.
                        if (rxBusBean.getId() == 1011 && rxBusBean.getSign() == 1011) {
                            //订单列表使用
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();

        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at 0, and onOrderListSuccess treats 0 as "replace the
                // list" rather than "append".
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Maps the tab to a status code: index 0 to 9, 1 to 0, 2 to 1, 3 to 2, 4 to 3, 5 to -1. For
     * example, tab 3 requests status 2 with the current pagehttp and pageNum.
     */
    public void getListData() {
        if (index == 0) {
            mPresenter.onOrderListData(9, pagehttp, pageNum);
        } else if (index == 1) {
            mPresenter.onOrderListData(0, pagehttp, pageNum);
        } else if (index == 2) {
            mPresenter.onOrderListData(1, pagehttp, pageNum);
        } else if (index == 3) {
            mPresenter.onOrderListData(2, pagehttp, pageNum);
        } else if (index == 4) {
            mPresenter.onOrderListData(3, pagehttp, pageNum);
        } else if (index == 5) {
            mPresenter.onOrderListData(-1, pagehttp, pageNum);
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the server message first, then sends the user back to the login screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Ends the refresh or load-more animation first, so a failed request does not leave the
        // indicator running.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Row to remove after a successful cancel, or -1 for none. It keeps its last value until the
     * next cancel tap.
     */
    int mItemPosition = -1;

    @Override
    public void onOrderListSuccess(OrderListBean mData) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // pagehttp 0 means this reply answers a refresh.
        if (pagehttp == 0) {//刷新
            if (mData.getData() != null && mData.getData().getList().getInfo().size() > 0) {
                // The next request uses the offset the server returned. For example, an offset of
                // 10 makes the next load-more ask from 10.
                pagehttp = mData.getData().getList().getOffset();
                mAdapter.replaceData(mData.getData().getList().getInfo());

            } else {
                // An empty page still replaces the data, so old rows vanish before the empty view
                // shows. If getData() is null, an empty list is used.
                mAdapter.replaceData(mData.getData() != null ? mData.getData().getList().getInfo() : new ArrayList<OrderListBean.DataBean.ListBean.InfoBean>());
                // Shown by the adapter only while its data is empty.
                mAdapter.setEmptyView(notDataView);

            }
        } else {
            // A load-more reply appends its rows and moves pagehttp on to the server's new offset.
            pagehttp = mData.getData().getList().getOffset();
            mAdapter.addData(mData.getData().getList().getInfo());

        }
    }

    @Override
    public void onOrderCancelSuccess(MessAgeBean mData) {
        RxToast.success(mData.getData().getMessage());
        if (mItemPosition >= 0) {
            // Removes the row recorded when cancel was tapped instead of reloading the whole list.
            mAdapter.remove(mItemPosition);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Message code that the Alipay worker thread uses and mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Method currently ticked in the popup: 1 Alipay, 2 WeChat, 3 wallet, 4 the option that sends
     * no request. getChildView resets it to 1 each time the popup is built.
     */
    int payID = 1;
    /**
     * Snapshot of payID taken when pay is pressed. Changing the selection while a request is
     * running cannot change how the reply is parsed.
     */
    private int payingID = 1;
    /**
     * Order number from the pay reply. The Alipay and WeChat checks use it, and both paths clear
     * it afterwards.
     */
    private String ordersn = "";
    /**
     * Order being paid, set on the pay tap and used to open the details screen after a wallet
     * payment or a successful check.
     */
    private int orderid;

    @Override
    public void onOrderPaySuccess(String mData) {
        // payingID reflects the option chosen in the popup when the pay button was pressed. Each
        // value expects a different JSON shape in mData.
        if (payingID == 1) {
            //支付宝支付
            ZfbPayBean payBean = GsonUtil.GsonToJsonClass(mData, ZfbPayBean.class);
            // In each branch, ret 200 with status 1 is success, status -1 sends the user to log in
            // again, and anything else shows the message as an error.
            if (payBean.getRet() == 200) {
                if (payBean.getData().getStatus() == 1) {

                    // Stored before the thread starts so mHandler can check this order once Alipay
                    // returns.
                    ordersn = payBean.getData().getList().getOrdersn();
                    final String orderInfo = payBean.getData().getList().getResult();   // 订单信息

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, which is why it runs on a
                            // separate thread. The result map is posted to mHandler so it is
                            // handled on that handler's looper thread.
                            PayTask alipay = new PayTask(getActivity());
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            LoggerUtils.d("支付宝数据:" + result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 在子线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                } else if (payBean.getData().getStatus() == -1) {
                    onReLoggedIn(payBean.getData().getMessage());
                } else {
                    onError(payBean.getData().getMessage());
                }

            } else {
                onError(payBean.getMsg());
            }
        } else if (payingID == 2) {
            //微信支付
            WxPayBean payBean = GsonUtil.GsonToJsonClass(mData, WxPayBean.class);
            if (payBean.getRet() == 200) {
                if (payBean.getData().getStatus() == 1) {

                    ordersn = payBean.getData().getList().getOrdersn();

                    // Marks a WeChat payment as pending with the value the RxBus handler in
                    // initView matches and then resets to 0.
                    Constants.PAY_SIGN = 1114;

                    // The API object is created and registered with the app id taken from the
                    // server reply, and the same id goes into the request.
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(getMe(), payBean.getData().getList().getAppid());
                    msgApi.registerApp(payBean.getData().getList().getAppid());

                    PayReq request = new PayReq();
                    request.appId = payBean.getData().getList().getAppid();
                    request.partnerId = payBean.getData().getList().getPartnerid();
                    request.prepayId = payBean.getData().getList().getPrepayid();
                    request.packageValue = payBean.getData().getList().getPackageX();
                    request.nonceStr = payBean.getData().getList().getNoncestr();
                    // The reply's timestamp is converted with String.valueOf because PayReq takes
                    // it as a string.
                    request.timeStamp = String.valueOf(payBean.getData().getList().getTimestamp());
                    request.sign = payBean.getData().getList().getSign();

                    // Only hands the request to WeChat. The outcome comes back later as the 1114
                    // RxBus event, not as a return value here.
                    msgApi.sendReq(request);

                } else if (payBean.getData().getStatus() == -1) {
                    onReLoggedIn(payBean.getData().getMessage());
                } else {
                    onError(payBean.getData().getMessage());
                }
            } else {
                onError(payBean.getMsg());
            }

        } else if (payingID == 3) {
            //钱包支付
            PayBean payBean = GsonUtil.fromJson(mData, PayBean.class);
            if (payBean.getRet() == 200) {
                if (payBean.getData().getStatus() == 1) {
                    // Wallet payment has no outside app, so success closes the popup and opens the
                    // order details straight away.
                    if (popupWindowPay != null) {
                        popupWindowPay.dismiss();//取消弹框
                    }
                    RxToast.success(payBean.getData().getMessage());

                    Bundle bundle = new Bundle();
                    bundle.putInt("orderid", orderid);
                    $startActivity(IOrdersDetailsActivity.class, bundle);
                } else if (payBean.getData().getStatus() == -1) {
                    onReLoggedIn(payBean.getData().getMessage());
                } else {
                    RxToast.error(payBean.getData().getMessage());
                }
            } else {
                RxToast.error(payBean.getMsg());
            }

        } else {
            // Any other payingID only shows a toast.
            RxToast.success("白条支付");
        }
    }

    @Override
    public void onConfirmReceiveSuccess(MessAgeBean mData) {
        RxToast.success(mData.getData().getMessage());
        // Reloads the list from page 0 so the order shows its new state.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCancelAfterBuySuccess(MessAgeBean mData) {
        RxToast.success(mData.getData().getMessage());
        // Reloads the list from page 0 so the order shows its new state.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onPayCheckSuccess(MessAgeBean mData) {
        // Closes the popup if it exists and opens the details of the orderid stored when pay was
        // tapped.
        if (popupWindowPay != null) {
            popupWindowPay.dismiss();//取消弹框
        }
        RxToast.success(mData.getData().getMessage());

        Bundle bundle = new Bundle();
        bundle.putInt("orderid", orderid);
        $startActivity(IOrdersDetailsActivity.class, bundle);
    }

    //支付宝回调
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Receives the map that the Alipay worker thread posted with SDK_PAY_FLAG. Other
            // message codes are ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoggerUtils.d("支付宝支付成功咯~~~");
                        //支付成功后回调
                        if (!TextUtils.isEmpty(ordersn)) {
                            mPresenter.onZfbCheckData(ordersn);
                        }
                        // Cleared only after a success. On failure the stored ordersn stays until
                        // a new payment reply replaces it.
                        ordersn = "";

                    } else {
                        LoggerUtils.d("支付宝支付失敗了~~~");
                        RxToast.error("支付失败!");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Kept so showPay can tell whether it is already on screen, and so success paths can dismiss
     * it.
     */
    private CommonPopupWindow popupWindowPay;
    /**
     * Price of the order being paid, shown in the popup header.
     */
    private double money = 0;


    private void showPay() {
        // Returns early if the popup is already showing, so a second tap does not stack another
        // popup. Otherwise a new popup is built each time.
        if (popupWindowPay != null && popupWindowPay.isShowing()) return;

        // This copy is inflated only to measure its height. The popup is given the layout id and
        // uses that measured height, at full screen width.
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
        // Anchored at the bottom of the activity's content view.
        popupWindowPay.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, final int layoutId) {
        // Runs when the popup builds its view. The header shows money, and the selection resets to
        // Alipay.
        if (layoutId == R.layout.pw_pay) {
            TextView tvmoney = view.findViewById(R.id.tv_price_all);
            final ImageView qiabao = view.findViewById(R.id.img_pay_qb);
            final ImageView zhifubao = view.findViewById(R.id.img_pay_zfb);
            final ImageView weixin = view.findViewById(R.id.img_pay_wx);
            final ImageView baitiao = view.findViewById(R.id.img_pay_bt);

            // The double is appended directly, so a price of 12 shows as "¥12.0".
            tvmoney.setText("¥" + money);
            qiabao.setImageResource(R.drawable.check_false);
            zhifubao.setImageResource(R.drawable.check_true);
            weixin.setImageResource(R.drawable.check_false);
            baitiao.setImageResource(R.drawable.check_false);
            payID = 1;

            //支付宝
            view.findViewById(R.id.layout_btn_pay_zfb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qiabao.setImageResource(R.drawable.check_false);
                    zhifubao.setImageResource(R.drawable.check_true);
                    weixin.setImageResource(R.drawable.check_false);
                    baitiao.setImageResource(R.drawable.check_false);
                    payID = 1;
                }
            });

            //微信
            view.findViewById(R.id.layout_btn_pay_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qiabao.setImageResource(R.drawable.check_false);
                    zhifubao.setImageResource(R.drawable.check_false);
                    weixin.setImageResource(R.drawable.check_true);
                    baitiao.setImageResource(R.drawable.check_false);
                    payID = 2;
                }
            });

            //钱包
            view.findViewById(R.id.layout_btn_pay_qb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qiabao.setImageResource(R.drawable.check_true);
                    zhifubao.setImageResource(R.drawable.check_false);
                    weixin.setImageResource(R.drawable.check_false);
                    baitiao.setImageResource(R.drawable.check_false);
                    // Wallet selection. The pay button sends it to the presenter as "credit".
                    payID = 3;
                }
            });

            //白条
            view.findViewById(R.id.layout_btn_pay_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qiabao.setImageResource(R.drawable.check_false);
                    zhifubao.setImageResource(R.drawable.check_false);
                    weixin.setImageResource(R.drawable.check_false);
                    baitiao.setImageResource(R.drawable.check_true);
                    payID = 4;
                }
            });

            //立即支付
            view.findViewById(R.id.tv_btn_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // payingID is copied before anything else, so choice 4 also sets it to 4 even
                    // though no request is sent. Choices 3 and 2 send "credit" and "wechat", and
                    // any other value sends "alipay".
                    payingID = payID;
                    if (payID == 4) {
                        RxToast.error("暂无白条支付");
                    } else if (payID == 3) {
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
}
