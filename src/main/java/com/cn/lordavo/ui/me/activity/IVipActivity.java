/*
 * Shows the user's VIP status and two VIP plans, lets the user pick a plan and a payment channel,
 * and runs the purchase. On start it asks IVipActivityPresenter for VIP info, which fills the
 * profile and plan views and preselects the study plan. The next button opens a bottom popup for
 * choosing WeChat or Alipay, and confirming sends an order request whose reply is parsed by the
 * channel chosen at that moment. The WeChat result comes back through an RxBus event and the
 * Alipay result through a Handler message. Either one leads to a server-side order check and a
 * reload of the VIP info.
 */
package com.cn.lordavo.ui.me.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.Constants;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.PayResult;
import com.cn.lordavo.ui.me.bean.VipBean;
import com.cn.lordavo.ui.me.bean.WxPayBean;
import com.cn.lordavo.ui.me.bean.ZfbPayBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.GsonUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.flyco.roundview.RoundLinearLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import rx.functions.Action1;

public class IVipActivity extends IBaseActivity<IVipActivityView, IVipActivityPresenter> implements IVipActivityView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_jiaoyu)
    TextView tvJiaoyu;
    @BindView(R.id.tv_subtitle_jiaoyu)
    TextView tvSubtitleJiaoyu;
    @BindView(R.id.ll_btn_jiaoyu)
    LinearLayout llBtnJiaoyu;
    @BindView(R.id.tv_study_money)
    TextView tvStudyMoney;
    @BindView(R.id.tv_study_money_desc)
    TextView tvStudyMoneyDesc;
    @BindView(R.id.tv_zhaop)
    TextView tvZhaop;
    @BindView(R.id.tv_subtitle_zhaop)
    TextView tvSubtitleZhaop;
    @BindView(R.id.ll_btn_zhaop)
    LinearLayout llBtnZhaop;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_studyviptime)
    TextView tvStudyviptime;
    @BindView(R.id.tv_offerdesc)
    TextView tvOfferdesc;
    @BindView(R.id.tv_offerviptime)
    TextView tvOfferviptime;
    @BindView(R.id.ll_t)
    RoundLinearLayout llT;
    @BindView(R.id.sbtn_next)
    SuperButton sbtnNext;

    /**
     * Last VIP info reply. It is null until onVipInfoSuccess runs, and while it is null the two
     * plan tiles ignore taps.
     */
    VipBean vipBean;
    /**
     * Selected plan, sent as vip_type: 0 for the study plan and 1 for the offer plan.
     */
    int type = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vip;
    }

    @Override
    protected IVipActivityPresenter createPresenter() {
        return new IVipActivityPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topTitle.setText("开通VIP");

        // Until this reply arrives, vipBean is null and money is 0.0, so the next button can only
        // show the choose-a-plan error.
        mPresenter.onVipInfoData();

        // Waits for the WeChat payment result. An RxBus event whose id and sign are both 1112
        // triggers a server check of the order saved in ordersn.
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBus) {
                        if (rxBus.getId() == 1112 && rxBus.getSign() == 1112) {
                            if (!TextUtils.isEmpty(ordersn)) {
                                mPresenter.onWXCheckData(ordersn);
                            }
                            // Clears the value that was set to 1112 just before the WeChat request
                            // went out. This runs even when there is no order number to check.
                            Constants.PAY_SIGN = 0;
                        }
                    }
                });
    }

    /**
     * Each plan tile swaps the highlight colour, the price texts, money and type. For example, a
     * study price of 199.0 shows "¥199.0", sets money to 199.0 and sets type to 0.
     */
    @OnClick({R.id.ll_btn_jiaoyu, R.id.ll_btn_zhaop, R.id.sbtn_next,R.id.top_left_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.ll_btn_jiaoyu:
                if (vipBean != null) {
                    tvJiaoyu.setTextColor(getResources().getColor(R.color.main_color));
                    tvZhaop.setTextColor(getResources().getColor(R.color.font_black));
                    tvStudyMoney.setText("¥"+vipBean.getData().getList().getStudy_vip_info().getStudy_money());
                    tvStudyMoneyDesc.setText(vipBean.getData().getList().getStudy_vip_info().getStudy_money_desc());
                    tvOfferdesc.setText("VIP 专享权益");
                    money = vipBean.getData().getList().getStudy_vip_info().getStudy_money();
                    type = 0;
                }
                break;
            case R.id.ll_btn_zhaop:
                if (vipBean != null) {
                    tvJiaoyu.setTextColor(getResources().getColor(R.color.font_black));
                    tvZhaop.setTextColor(getResources().getColor(R.color.main_color));
                    tvStudyMoney.setText("¥"+vipBean.getData().getList().getOffer_vip_info().getOffer_money());
                    tvStudyMoneyDesc.setText(vipBean.getData().getList().getOffer_vip_info().getOffer_money_desc());
                    tvOfferdesc.setText("VIP 专享权益");
                    money = vipBean.getData().getList().getOffer_vip_info().getOffer_money();
                    type = 1;
                }
                break;
            case R.id.sbtn_next:
                // money stays 0.0 until VIP info has loaded, so a positive amount is the only gate
                // in front of the payment popup.
                if(money > 0){
                    showPay();
                }else{
                    RxToast.error("请选择您开通VIP类型");
                }
                break;
        }
    }

    /**
     * Payment popup. showPay builds a new one each time unless the current one is still showing.
     */
    private CommonPopupWindow popupWindowPay;
    /**
     * 0 means WeChat and 1 means Alipay; sent as paytype.
     */
    private int payType = 0;
    /**
     * The payType sent with the last order request; used to parse its reply.
     */
    private int requestPayType = 0;

    /**
     * Inflates the layout once only to measure its height, because the builder is given an
     * explicit height. The popup itself is built from the resource id, and getChildView wires up
     * that view, not the measured one.
     */
    private void showPay() {
        if (popupWindowPay != null && popupWindowPay.isShowing()) return;
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_pay_type, null);
        CommonUtil.measureWidthAndHeight(upView);
        popupWindowPay = new CommonPopupWindow.Builder(this).setView(R.layout.pw_pay_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Full width, anchored to the bottom edge of the activity's content root.
        popupWindowPay.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * CommonPopupWindow.ViewInterface hook. Because the activity registers itself through
     * setViewOnclickListener, the pay-type popup's view arrives here to be wired up.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_pay_type:
                TextView tvPriceAll = view.findViewById(R.id.tv_price_all);
                ImageView imgPayZfb = view.findViewById(R.id.img_pay_zfb);
                ImageView imgPayWx = view.findViewById(R.id.img_pay_wx);

                tvPriceAll.setText("¥" + money);
                imgPayZfb.setImageResource(R.drawable.check_false);
                imgPayWx.setImageResource(R.drawable.check_true);
                // Each time the popup is set up, WeChat is preselected and payType goes back to 0,
                // which matches the check icons set just above.
                payType = 0;

                view.findViewById(R.id.layout_btn_pay_zfb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgPayZfb.setImageResource(R.drawable.check_true);
                        imgPayWx.setImageResource(R.drawable.check_false);
                        payType = 1;
                    }
                });
                view.findViewById(R.id.layout_btn_pay_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgPayZfb.setImageResource(R.drawable.check_false);
                        imgPayWx.setImageResource(R.drawable.check_true);
                        payType = 0;
                    }
                });

                view.findViewById(R.id.tv_btn_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowPay.dismiss();
                        // Takes a copy of the channel before the request is sent.
                        // onVIpPayTypeSuccess reads requestPayType, not payType, so this reply is
                        // parsed by the channel chosen now. For example, with Alipay ticked,
                        // payType 1 becomes requestPayType 1 and the reply is read as a
                        // ZfbPayBean.
                        requestPayType = payType;
                        mPresenter.onVipTypeData(payType,type,money);
                    }
                });
                break;
        }

    }

    /**
     * Shows the server's message, then hands over to LoginHelper to go back to the login screen.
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
    public void onVipInfoSuccess(VipBean vipBean) {
        // Keeps the reply for the plan tiles, fills the profile and both plan titles, and
        // preselects the study plan the same way a tap on its tile would.
        this.vipBean = vipBean;

        GlideUtil.ImageLoad(getMe(),vipBean.getData().getList().getUser_info().getAvatar(),avatar);
        tvNickname.setText(vipBean.getData().getList().getUser_info().getNickname());
        tvStudyviptime.setText(vipBean.getData().getList().getUser_info().getStudyviptime());
        tvOfferviptime.setText(vipBean.getData().getList().getUser_info().getOfferviptime());

        tvJiaoyu.setText(vipBean.getData().getList().getStudy_vip_info().getTitle());
        tvSubtitleJiaoyu.setText(vipBean.getData().getList().getStudy_vip_info().getSubtitle());
        tvStudyMoney.setText("¥"+vipBean.getData().getList().getStudy_vip_info().getStudy_money());
        tvStudyMoneyDesc.setText(vipBean.getData().getList().getStudy_vip_info().getStudy_money_desc());
        tvOfferdesc.setText("VIP 专享权益");
        tvJiaoyu.setTextColor(getResources().getColor(R.color.main_color));
        tvZhaop.setTextColor(getResources().getColor(R.color.font_black));
        money = this.vipBean.getData().getList().getStudy_vip_info().getStudy_money();
        type = 0;

        tvZhaop.setText(vipBean.getData().getList().getOffer_vip_info().getTitle());
        tvSubtitleZhaop.setText(vipBean.getData().getList().getOffer_vip_info().getSubtitle());

    }

    /**
     * Order number from the last successful order reply. It stays empty until then, and both
     * payment checks are skipped while it is empty.
     */
    private String ordersn = "";
    /**
     * Price of the selected plan. It is shown in the popup and sent as the money parameter, and as
     * a boxed Double it starts at 0.0.
     */
    private Double money = 0.0;

    /**
     * Receives the raw JSON of the order reply. After parsing, the same ret and data status rules
     * as the presenter's other replies apply.
     */
    @Override
    public void onVIpPayTypeSuccess(String dataBean) {
        // The pay type stored at request time decides how the reply is parsed.
        if (requestPayType == 0) {
            WxPayBean wxPayBean = GsonUtil.GsonToJsonClass(dataBean, WxPayBean.class);
            if (wxPayBean.getRet() == 200) {
                if (wxPayBean.getData().getStatus() == 1) {
                    ordersn = wxPayBean.getData().getList().getOrdersn();
                    // Marks a WeChat payment as in progress. The RxBus handler sets it back to 0
                    // when the result event arrives.
                    Constants.PAY_SIGN = 1112;
                    // The app id comes from the order reply and is registered before the PayReq,
                    // built from the same reply, is sent.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getMe(), wxPayBean.getData().getList().getAppid());
                    msgApi.registerApp(wxPayBean.getData().getList().getAppid());
                    //调起微信支付
                    PayReq request = new PayReq();
                    request.appId = wxPayBean.getData().getList().getAppid();
                    request.partnerId = wxPayBean.getData().getList().getPartnerid();
                    request.prepayId = wxPayBean.getData().getList().getPrepayid();
                    request.packageValue = wxPayBean.getData().getList().getPackageX();
                    request.nonceStr = wxPayBean.getData().getList().getNoncestr();
                    // The reply's timestamp is turned into a String for the PayReq field.
                    request.timeStamp = String.valueOf(wxPayBean.getData().getList().getTimestamp());
                    request.sign = wxPayBean.getData().getList().getSign();
                    msgApi.sendReq(request);
                } else if (wxPayBean.getData().getStatus() == -1) {
                    onReLoggedIn(wxPayBean.getData().getMessage());
                } else {
                    onError(wxPayBean.getData().getMessage());
                }
            } else {
                onError(wxPayBean.getMsg());
            }
        } else {
            ZfbPayBean zfbPayBean = GsonUtil.GsonToJsonClass(dataBean, ZfbPayBean.class);
            if (zfbPayBean.getRet() == 200) {
                if (zfbPayBean.getData().getStatus() == 1) {
                    ordersn = zfbPayBean.getData().getList().getOrdersn();
                    // Signed order string from the reply, passed to the Alipay SDK unchanged.
                    final String orderInfo = zfbPayBean.getData().getList().getResult();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 runs off the main thread on a new Thread, and its result map
                            // is posted back to mHandler, not handled here.
                            PayTask alipay = new PayTask(IVipActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            LoggerUtils.d("支付宝数据:" + result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (zfbPayBean.getData().getStatus() == -1) {
                    onReLoggedIn(zfbPayBean.getData().getMessage());
                } else {
                    onError(zfbPayBean.getData().getMessage());
                }
            } else {
                onError(zfbPayBean.getMsg());
            }
        }
    }

    /**
     * Message code for Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the activity's thread, so handleMessage runs there and can touch views and the
     * presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus 9000 counts as paid and leads to the server check. Any
                    // other status shows a payment-failed toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoggerUtils.d("支付宝支付成功咯~~~");
                        if (!TextUtils.isEmpty(ordersn)) {
                            mPresenter.onZfbCheckData(ordersn);
                        }
                    } else {
                        LoggerUtils.d("支付宝支付失敗了~~~");
                        RxToast.error("支付失败!");
                    }
                    break;
                }
            }
        }
    };

    /**
     * After the server confirms the order, reloads the VIP info so the VIP times refresh and the
     * study plan is selected again.
     */
    @Override
    public void onPayCheckSuccess(MessAgeBean messAgeBean) {
        LoggerUtils.e("验证支付成功");
        RxToast.success(messAgeBean.getData().getMessage());
        mPresenter.onVipInfoData();
    }
}
