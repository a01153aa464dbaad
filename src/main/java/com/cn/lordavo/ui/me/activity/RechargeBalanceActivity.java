/*
 * Lets the user enter an amount, choose WeChat or Alipay, and top up the balance. Submitting asks
 * RechargeBalancePresenter for payment parameters. onBalanceTypeSuccess parses the reply as WeChat
 * or Alipay data according to payType, hands it to that payment SDK and keeps the order number in
 * ordersn. When payment ends, a bus event (WeChat) or a Handler message from a worker thread
 * (Alipay) triggers a server check of that order. onWXCheckSuccess then clears the input and opens
 * the detail list.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.Constants;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.PayResult;
import com.cn.lordavo.ui.me.bean.WxPayBean;
import com.cn.lordavo.ui.me.bean.ZfbPayBean;
import com.cn.lordavo.utils.GsonUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.functions.Action1;

/*
 *   余额充值
 * */
public class RechargeBalanceActivity extends IBaseActivity<RechargeBalanceView, RechargeBalancePresenter>
        implements RechargeBalanceView {

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_wechat_select)
    ImageView ivWechatSelect;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    /**
     * Starts at WeChat. Only the two row taps change it, and each tap also swaps the selected and
     * unselected icons.
     */
    private int payType = 0;//0微信支付 1支付宝支付
    /**
     * The payType in effect when the last recharge request was submitted.
     */
    private int submittedPayType = 0;
    /**
     * Set from each successful payment reply and read by both result paths. While it is empty, no
     * verification request is sent.
     */
    private String ordersn = "";//订单号
    /**
     * Tags Alipay result messages posted to mHandler, so handleMessage can tell them apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected RechargeBalancePresenter createPresenter() {
        return new RechargeBalancePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge_balance;
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat://微信支付
                payType = 0;
                ivWechatSelect.setImageResource(R.drawable.common_select);
                ivAlipaySelect.setImageResource(R.drawable.common_unselect);
                break;
            case R.id.ll_alipay://支付宝支付
                payType = 1;
                ivAlipaySelect.setImageResource(R.drawable.common_select);
                ivWechatSelect.setImageResource(R.drawable.common_unselect);
                break;
            case R.id.btn_submit://立即充值
                // Example: " 12.5 " is trimmed, parsed to 12.5 and sent with payType, while "0"
                // parses to 0 and is rejected by the check below.
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    Double money;
                    try {
                        money = Double.parseDouble(etMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        RxToast.error("充值金额格式不正确");
                        break;
                    }
                    if (money > 0) {
                        submittedPayType = payType;
                        mPresenter.onBalanceTypeData(money, payType);
                    } else {
                        RxToast.error("充值金额不可小于0");
                    }
                } else {
                    RxToast.error("充值金额不可为空");
                }
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarRight("余额充值", "明细");

        //微信支付监听
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        // The subscription is kept in rxBusSubscription. It reacts only to an
                        // event whose id and sign both equal 1111. It then asks the server to
                        // check the stored order, if there is one, and always resets
                        // Constants.PAY_SIGN to 0.
                        if (rxBusBean.getId() == 1111 && rxBusBean.getSign() == 1111) {
                            if (!TextUtils.isEmpty(ordersn)) {
                                mPresenter.onWXCheckData(ordersn);
                            }
                            Constants.PAY_SIGN = 0;
                        }
                    }
                });
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Opens the same detail list that a successful payment check leads to.
        $startActivity(IDetailedListActivity.class);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String errMsg) {
        RxToast.error(errMsg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onBalanceTypeSuccess(String data) {
        // The payType in effect at submit time decides which bean the JSON string is parsed into.
        if (submittedPayType == 0) {
            WxPayBean wxPayBean = GsonUtil.GsonToJsonClass(data, WxPayBean.class);
            if (wxPayBean.getRet() == 200) {
                if (wxPayBean.getData().getStatus() == 1) {
                    ordersn = wxPayBean.getData().getList().getOrdersn();
                    // Set to 1111 just before the WeChat request is sent; the bus listener in
                    // initView sets it back to 0.
                    Constants.PAY_SIGN = 1111;
                    // The app id comes from the server reply. The API object is registered with it
                    // before sendReq, and every PayReq field is copied from the same reply, with
                    // the timestamp converted to a string.
                    IWXAPI api = WXAPIFactory.createWXAPI(getMe(), wxPayBean.getData().getList().getAppid());
                    api.registerApp(wxPayBean.getData().getList().getAppid());
                    PayReq req = new PayReq();
                    req.appId = wxPayBean.getData().getList().getAppid();
                    req.partnerId = wxPayBean.getData().getList().getPartnerid();
                    req.prepayId = wxPayBean.getData().getList().getPrepayid();
                    req.packageValue = wxPayBean.getData().getList().getPackageX();
                    req.nonceStr = wxPayBean.getData().getList().getNoncestr();
                    req.timeStamp = String.valueOf(wxPayBean.getData().getList().getTimestamp());
                    req.sign = wxPayBean.getData().getList().getSign();
                    // sendReq only hands the request to WeChat. The outcome arrives later through
                    // the bus event handled in initView.
                    api.sendReq(req);
                } else if (wxPayBean.getData().getStatus() == -1) {
                    onReLoggedIn(wxPayBean.getData().getMessage());
                } else {
                    onError(wxPayBean.getData().getMessage());
                }
            } else {
                onError(wxPayBean.getMsg());
            }
        } else {
            ZfbPayBean zfbPayBean = GsonUtil.GsonToJsonClass(data, ZfbPayBean.class);
            if (zfbPayBean.getRet() == 200) {
                if (zfbPayBean.getData().getStatus() == 1) {
                    ordersn = zfbPayBean.getData().getList().getOrdersn();
                    // The signed order string from the server, passed unchanged to PayTask.payV2.
                    final String orderInfo = zfbPayBean.getData().getList().getResult();   // 订单信息
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(RechargeBalanceActivity.this);
                            // payV2 blocks until the user finishes paying, which is why it runs
                            // off the main thread. Its result map is posted to mHandler so the
                            // rest runs on the main thread.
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


    @Override
    public void onWXCheckSuccess(MessAgeBean messAgeBean) {
        // Shows the server's confirmation message, clears the amount field so it is not
        // resubmitted, and opens the detail list.
        LoggerUtils.e("验证支付成功");
        RxToast.success(messAgeBean.getData().getMessage());
        etMoney.setText("");
        $startActivity(IDetailedListActivity.class);
    }

    /**
     * Created together with the activity on the main thread, so its messages are handled there and
     * can touch views and the presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Wraps the raw result map so its status and result fields can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LoggerUtils.d("支付宝支付成功啦~~~");
                        // A 9000 status triggers the server-side check of the stored order. Any
                        // other status only logs and shows a failure toast, with no server call.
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
    };

}
