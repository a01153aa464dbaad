/*
 * Covers the wallet screens for a new user who starts with a 1000.00 balance. Top-up and VIP
 * purchase each create a payment that is never completed. The WeChat path is finished by posting
 * the same RxBus event the payment return would post, and the Alipay path ends in a failure toast.
 * The backend balance and VIP flag must stay unchanged afterwards. Points appear only after a
 * purchase is paid from the wallet and received.
 */
package com.cn.lordavo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.config.Constants;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.me.activity.IDetailedListActivity;
import com.cn.lordavo.ui.me.activity.IVipActivity;
import com.cn.lordavo.ui.me.activity.PointsDetailsActivity;
import com.cn.lordavo.ui.me.activity.RechargeBalanceActivity;
import com.cn.lordavo.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Top up, balance history, buy VIP, points history. Payments answer unpaid. */
public class WalletTest extends AppTestCase {

    /** What WXPayEntryActivity posts when the WeChat app returns to the app. */
    static void wechatReturns(int sign) {
        // The screen sets Constants.PAY_SIGN when it sends the WeChat request, so this wait
        // ensures the event is posted only after the request exists. The sign goes in both bean
        // fields; 1111 is used for top-up and 1112 for VIP.
        waitFor("WeChat request", () -> Constants.PAY_SIGN == sign);
        RxBus.getDefault().post(new RxBusBean(sign, sign));
    }

    static String balance() {
        return callAsUser("Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("balance").getAsString();
    }

    static boolean startedLogin(android.app.Activity a) {
        Intent i = started(a);
        // This is false when the activity started nothing, so a null intent never reaches
        // getComponent.
        return i != null && i.getComponent().getClassName().endsWith("LoginActivity");
    }

    @Test
    public void topUpCreatesPaymentThatStaysUnpaid() {
        loginNewUser();
        RechargeBalanceActivity a = launch(RechargeBalanceActivity.class, intent(RechargeBalanceActivity.class));
        EditText money = a.findViewById(R.id.et_money);
        // The amount is still empty on the first submit.
        click(a.findViewById(R.id.btn_submit));
        waitForToast("充值金额不可为空");
        // A value of 0 is rejected as well, so only a positive amount goes on to payment.
        money.setText("0");
        click(a.findViewById(R.id.btn_submit));
        waitForToast("充值金额不可小于0");
        money.setText("100");
        click(a.findViewById(R.id.btn_submit));
        // Submitting without choosing a method takes the WeChat path, which is why the WeChat
        // return is simulated here.
        wechatReturns(1111);
        waitForToast("订单未支付");
        // After switching to Alipay, the same amount fails at once.
        click(a.findViewById(R.id.ll_alipay));
        click(a.findViewById(R.id.btn_submit));
        waitForToast("支付失败!");
        // 1000.00 is the registration gift shown in balanceHistoryListsBills, so neither attempt
        // credited the account.
        assertEquals("1000.00", balance());
        click(a.top_right_view);
        assertEquals(IDetailedListActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void balanceHistoryListsBills() {
        loginNewUser();
        IDetailedListActivity a = launch(IDetailedListActivity.class, intent(IDetailedListActivity.class));
        waitForText(a, "注册赠送余额");
        assertTrue(texts(a.getWindow().getDecorView()).contains("+1000.00"));
    }

    @Test
    public void buyVipCreatesPaymentThatStaysUnpaid() {
        loginNewUser();
        IVipActivity a = launch(IVipActivity.class, intent(IVipActivity.class));
        waitForText(a, "教育VIP");
        // A new user has no education VIP, so the expiry field reads 未开通.
        assertEquals("未开通", ((android.widget.TextView) a.findViewById(R.id.tv_studyviptime)).getText().toString());
        assertTrue(texts(a.getWindow().getDecorView()).contains("¥99.0"));
        // Choosing this plan moves the price from ¥99.0 to ¥199.0, and the pay popup repeats the
        // chosen price.
        click(a.findViewById(R.id.ll_btn_zhaop));
        assertTrue(texts(a.getWindow().getDecorView()).contains("¥199.0"));
        click(a.findViewById(R.id.sbtn_next));
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(pay).contains("¥199.0"));
        click(pay.findViewById(R.id.tv_btn_pay));
        wechatReturns(1112);
        waitForToast("订单未支付");
        click(a.findViewById(R.id.sbtn_next));
        pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pay.findViewById(R.id.layout_btn_pay_zfb));
        click(pay.findViewById(R.id.tv_btn_pay));
        waitForToast("支付失败!");
        // offervip stays "0" because neither payment completed.
        assertEquals("0", callAsUser("Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("offervip").getAsString());
    }

    @Test
    public void vipNeedsLoadedPlanAndLogin() {
        loginNewUser();
        // With a rejected token, the plan never loads and login is started.
        SPUtil.saveString("user_token", "expired");
        IVipActivity a = launch(IVipActivity.class, intent(IVipActivity.class));
        waitFor("login screen", () -> startedLogin(a));
        // Pressing next with no plan loaded must not reach payment.
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请选择您开通VIP类型");
    }

    /** Buys goods 3 (49.90 with freight) from the wallet, lets the back office ship it and confirms receipt: 49 points. */
    static void earnPoints() throws InterruptedException {
        // The pay password and address are set first, then the order goes from the cart with
        // iscart 1 and the cart row's id, and is paid with type credit.
        callAsUser("Setup.SetPayPassword", "pwd", "123456", "repwd", "123456");
        callAsUser("Setup.AddMyAddress", "user_name", "李四", "mobile", "13900000000", "province", "广东省", "address", "科技路2号");
        callAsUser("HomePage.AddGoodsToCart", "goodsid", "3", "optionid", "0", "total", "1");
        String cartId = callAsUser("Person.GetMyShopCartList").getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info")
                .get(0).getAsJsonObject().get("id").getAsString();
        String addressId = callAsUser("Setup.GetMyAddressList").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        String orderId = callAsUser("HomePage.SubmitOrderInfo", "addressid", addressId, "cartids", cartId, "iscart", "1")
                .getAsJsonObject("data").getAsJsonObject("list").get("orderid").getAsString();
        callAsUser("HomePage.PayOrder", "orderid", orderId, "type", "credit");
        // The pause lets the back office ship the order, since receipt can only be confirmed
        // afterwards.
        Thread.sleep(3200);
        callAsUser("Person.GetPersonInfo");
        callAsUser("Person.ConfirmReceive", "orderid", orderId);
    }

    @Test
    public void pointsHistoryShowsEarnedPoints() throws Exception {
        loginNewUser();
        // The balance figures come in through the extras, and the history list itself is fetched,
        // so it is empty before any purchase.
        PointsDetailsActivity empty = launch(PointsDetailsActivity.class, intent(PointsDetailsActivity.class).putExtra("credit", "0").putExtra("total_credit", 0.0));
        waitForText(empty, "暂无数据");
        earnPoints();
        // The extras now match the 49 points earned, and the header shows total_credit as 49.0.
        PointsDetailsActivity a = launch(PointsDetailsActivity.class, intent(PointsDetailsActivity.class).putExtra("credit", "49").putExtra("total_credit", 49.0));
        waitFor("points row", () -> texts(a.getWindow().getDecorView()).contains("+49"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("49.0"));
    }
}
