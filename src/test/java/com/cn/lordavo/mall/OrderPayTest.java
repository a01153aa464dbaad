/*
 * Walks the confirm-order screen for one goods item and then the pay screen, checking both screen
 * state and the order the backend stores. The confirm tests open ISubOrderDetailsActivity with the
 * intent confirm builds and wait in priced for the two price replies before tapping anything. The
 * pay tests get an unpaid order from payScreen, which submits through backend calls and skips the
 * confirm screen. Every test logs in a fresh user first, and the address, coupon, pay password or
 * token it needs is set up through callAsUser before the screen that reads it is launched.
 */
package com.cn.lordavo.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.lordavo.R;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.mall.activity.IPayDetailsActivity;
import com.cn.lordavo.ui.mall.activity.ISubOrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Confirm an order for one goods item, pay it, cancel it. */
public class OrderPayTest extends MallTestCase {

    /** The confirm-order screen as buy now opens it for goods 10 (520.00, no options). */
    private static Intent confirm(int isAgent) {
        // Goods 10 at 520.0, one unit and option 0 with empty spec strings; only Is_agent varies
        // here, and one test raises Buyer_status to 3 afterwards.
        return intent(ISubOrderDetailsActivity.class).putExtra("goodsid", 10).putExtra("num", 1).putExtra("title", "乐宠四季狗窝 L")
                .putExtra("thumb", "").putExtra("markeprice", "520.0").putExtra("markepriceIn", "520.00").putExtra("optionId", 0)
                .putExtra("specsStr", "").putExtra("full_str", "").putExtra("Buyer_status", 0).putExtra("Is_agent", isAgent);
    }

    private static void addAddress() {
        // The name and mobile here are what the screen later shows as "李四 ( 13900000000 )".
        callAsUser("App.Setup.AddMyAddress", "user_name", "李四", "mobile", "13900000000", "province", "广东省", "city", "深圳市", "area", "南山区", "address", "科技路9号");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** Waits for the freight total and the invoice fee, which two requests of their own bring. */
    private static void priced(ISubOrderDetailsActivity a) {
        // Both price fields are filled by separate replies, so asserting any price before both
        // arrive would race them.
        waitFor("total", () -> text(a, R.id.tv_price_all).startsWith("520.0"));
        waitFor("invoice fee", () -> text(a, R.id.et_invoice_price).startsWith("¥"));
    }

    private static JsonObject order(String orderid) {
        // Every order check reads the data.list object of the order-detail reply.
        return callAsUser("App.HomePage.GetOrderDetail", "orderid", orderid).getAsJsonObject("data").getAsJsonObject("list");
    }

    @Test
    public void confirmOrderWithCouponAndInvoice() {
        loginNewUser();
        ISubOrderDetailsActivity none = launch(ISubOrderDetailsActivity.class, confirm(0));
        priced(none);
        // With no address yet, both submitting and opening the coupon picker must stop at a toast.
        click(view(none, R.id.sbtn_next));
        waitForToast("请填写收货地址");
        click(view(none, R.id.ll_btn_deductenough));
        waitForToast("请先请选择收货地址");

        addAddress();
        // The coupon is collected before launch, so the picker's first load already lists it.
        callAsUser("App.Person.CollectCoupon", "id", "1");
        ISubOrderDetailsActivity a = launch(ISubOrderDetailsActivity.class, confirm(0));
        waitForText(a, "李四 ( 13900000000 )");
        priced(a);
        click(view(a, R.id.ll_btn_deductenough));
        // Checking for a coupon-only view keeps an older popup from passing the wait.
        waitFor("coupon popup", () -> popup() != null && popup().getContentView().findViewById(R.id.tv_btn_colce) != null);
        View pw = popup().getContentView();
        // Confirming before a row is picked must only toast and leave the popup open.
        click(pw.findViewById(R.id.sbtn_next));
        waitForToast("请选择优惠券");
        clickRow(pw.findViewById(R.id.recyclerView), 0);
        click(pw.findViewById(R.id.sbtn_next));
        // The coupon row takes ¥50 off 520.00, giving 470.00.
        assertEquals("470.00", text(a, R.id.tv_price_all));
        assertEquals("¥50", text(a, R.id.tv_deductenough));
        click(view(a, R.id.sbtn_notify));
        // Switching the invoice on adds its fee to the discounted total: 470.00 + 31.20 = 501.20.
        assertEquals("501.20", text(a, R.id.tv_price_all));
        ((EditText) view(a, R.id.et_company)).setText("");
        ((EditText) view(a, R.id.et_identifier)).setText("");
        // The company and tax id are cleared first, so each empty field raises its own toast in
        // turn.
        click(view(a, R.id.sbtn_next));
        waitForToast("请输入公司名称");
        ((EditText) view(a, R.id.et_company)).setText("宠物店有限公司");
        click(view(a, R.id.sbtn_next));
        waitForToast("请输入公司纳税人识别号");
        ((EditText) view(a, R.id.et_identifier)).setText("91440300TEST");
        ((EditText) view(a, R.id.et_remark)).setText("工作日送货");
        click(view(a, R.id.sbtn_next));
        // A successful submit starts the pay screen and finishes this one.
        waitForToast("订单提交成功");
        Intent pay = started(a);
        assertEquals(IPayDetailsActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The stored order must carry the same discounted, invoiced price plus the invoice name
        // and the remark.
        JsonObject o = order(pay.getStringExtra("orderid"));
        assertEquals("待付款", o.get("status_des").getAsString());
        assertEquals("501.20", o.get("price").getAsString());
        assertEquals("宠物店有限公司", o.get("invoicename").getAsString());
        assertEquals("工作日送货", o.get("remark").getAsString());
    }

    @Test
    public void addressDeletedMeanwhileIsNoLongerShown() {
        loginNewUser();
        addAddress();
        // A controller is built here instead of launch, so the test can pause and resume the
        // screen later.
        org.robolectric.android.controller.ActivityController<ISubOrderDetailsActivity> c =
                org.robolectric.Robolectric.buildActivity(ISubOrderDetailsActivity.class, confirm(0)).setup();
        ISubOrderDetailsActivity a = c.get();
        waitForText(a, "李四 ( 13900000000 )");
        priced(a);
        // The first listed address is the only one, added above.
        String id = callAsUser("App.Setup.GetMyAddressList").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        callAsUser("App.Setup.DeleteMyAddress", "id", id);
        // Pause then resume is what makes the screen ask for the address again; it must drop the
        // deleted one and show the empty-address row.
        c.pause().resume();
        waitFor("no address", () -> view(a, R.id.ll_btn_address_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(a, R.id.ll_btn_address).getVisibility());
    }

    @Test
    public void agentPicksAnAgentBeforeTheOrderGoesOut() {
        loginNewUser();
        addAddress();
        ISubOrderDetailsActivity a = launch(ISubOrderDetailsActivity.class, confirm(1));
        waitForText(a, "李四 ( 13900000000 )");
        priced(a);
        click(view(a, R.id.sbtn_next));
        // The agent popup is told apart by its title text, so earlier popups cannot satisfy the
        // wait.
        waitFor("agent popup", () -> popup() != null && "选择代理商".equals(((TextView) popup().getContentView().findViewById(R.id.tv_title)).getText().toString()));
        View pw = popup().getContentView();
        // Confirming with no agent chosen must only toast.
        click(pw.findViewById(R.id.tv_btn_next));
        waitForToast("请选择代理商...");
        click(pw.findViewById(R.id.ll_btn_check));
        clickRow(pw.findViewById(R.id.rv_data), 0);
        click(pw.findViewById(R.id.tv_btn_next));
        // Once the popup closes, the next submit tap places the order instead of reopening the
        // picker.
        waitFor("agent confirmed", () -> !popup().isShowing());
        // Points deduction stays hidden on the agent path.
        assertEquals(View.GONE, view(a, R.id.ll_integral).getVisibility());
        click(view(a, R.id.sbtn_next));
        waitForToast("订单提交成功");
        assertEquals("待付款", order(started(a).getStringExtra("orderid")).get("status_des").getAsString());
    }

    @Test
    public void certifiedBuyerWhoIsAnAgentChoosesToBuyAsStoreOwner() {
        loginNewUser();
        addAddress();
        // Buyer_status 3 together with Is_agent 1 makes submit show an identity dialog first.
        ISubOrderDetailsActivity a = launch(ISubOrderDetailsActivity.class, confirm(1).putExtra("Buyer_status", 3));
        waitForText(a, "李四 ( 13900000000 )");
        priced(a);
        click(view(a, R.id.sbtn_next));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<String> t = texts(d.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("代理商身份") && t.contains("门店主身份"));
        // The second choice buys as store owner; confirming must close the dialog so the next tap
        // submits.
        click(d.findViewById(R.id.ll_btn_2));
        click(d.findViewById(R.id.tv_btn_next));
        assertFalse(d.isShowing());
        click(view(a, R.id.sbtn_next));
        waitForToast("订单提交成功");
        assertEquals("待付款", order(started(a).getStringExtra("orderid")).get("status_des").getAsString());
    }

    /** Places an unpaid order through the stand-in and opens its pay screen. */
    private static IPayDetailsActivity payScreen() {
        addAddress();
        // The default address id is fetched because the submit call needs it.
        String addressid = callAsUser("App.HomePage.GetDefaultAddress").getAsJsonObject("data").getAsJsonObject("list").get("id").getAsString();
        // Goods 3, option 0, quantity 1, with iscart 0 so the order does not come from the cart.
        String orderid = callAsUser("App.HomePage.SubmitOrderInfo", "addressid", addressid, "goodsid", "3", "optionid", "0", "total", "1", "iscart", "0")
                .getAsJsonObject("data").getAsJsonObject("list").get("orderid").getAsString();
        IPayDetailsActivity a = launch(IPayDetailsActivity.class, intent(IPayDetailsActivity.class).putExtra("orderid", orderid));
        waitForText(a, "萌爪鸡肉干 400g");
        return a;
    }

    /**
     * Opens the pay popup, selects the method view by id, then taps pay; popup() must return the
     * popup this tap just opened.
     */
    private static void pay(IPayDetailsActivity a, int method) {
        click(view(a, R.id.sbtn_next));
        View pw = popup().getContentView();
        click(pw.findViewById(method));
        click(pw.findViewById(R.id.tv_btn_pay));
    }

    @Test
    public void payFromWallet() {
        loginNewUser();
        IPayDetailsActivity a = payScreen();
        String orderid = a.getIntent().getStringExtra("orderid");
        // The pay screen shows goods 3's price, 49.90.
        assertEquals("¥49.90", text(a, R.id.tv_price_all));
        pay(a, R.id.layout_btn_pay_qb);
        // Without a pay password the wallet refuses; once it is set, the same taps succeed and the
        // screen finishes.
        waitForToast("请先设置支付密码");
        callAsUser("App.Setup.SetPayPassword", "pwd", "123456", "repwd", "123456");
        pay(a, R.id.layout_btn_pay_qb);
        waitForToast("支付成功");
        assertTrue(a.isFinishing());
        assertEquals("待发货", order(orderid).get("status_des").getAsString());
        // The expected balance of 950.10 is 1000.00 less the 49.90 paid.
        assertEquals("950.10", callAsUser("App.Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("balance").getAsString());
    }

    @Test
    public void alipayWeChatAndIouLeaveTheOrderUnpaid() {
        loginNewUser();
        IPayDetailsActivity a = payScreen();
        String orderid = a.getIntent().getStringExtra("orderid");
        pay(a, R.id.layout_btn_pay_bt);
        waitForToast("暂无白条支付");
        pay(a, R.id.layout_btn_pay_zfb);
        waitForToast("支付失败!");
        pay(a, R.id.layout_btn_pay_wx);
        // PAY_SIGN becoming 1113 marks that this pay method was started; the test then posts the
        // 1113 result event itself on RxBus.
        waitFor("WeChat order", () -> com.cn.lordavo.config.Constants.PAY_SIGN == 1113);
        RxBus.getDefault().post(new RxBusBean(1113, 1113));
        // That event must bring the unpaid toast and leave both the screen and the order as they
        // were.
        waitForToast("订单未支付");
        assertFalse(a.isFinishing());
        assertEquals("待付款", order(orderid).get("status_des").getAsString());
    }

    @Test
    public void cancelUnpaidOrder() {
        loginNewUser();
        IPayDetailsActivity a = payScreen();
        String orderid = a.getIntent().getStringExtra("orderid");
        click(view(a, R.id.sbtn_cancel));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button must leave the order unpaid; only the positive one cancels it and
        // finishes the screen.
        click(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("待付款", order(orderid).get("status_des").getAsString());
        click(view(a, R.id.sbtn_cancel));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("订单已取消");
        assertTrue(a.isFinishing());
        assertEquals("已取消", order(orderid).get("status_des").getAsString());
    }

    @Test
    public void expiredLoginOnThePayScreenGoesToLogin() {
        loginNewUser();
        IPayDetailsActivity a = payScreen();
        // Overwriting the saved token after the screen loaded makes only the pay request fail, and
        // that failure must lead to LoginActivity.
        com.cn.lordavo.utils.SPUtil.saveString("user_token", "expired");
        pay(a, R.id.layout_btn_pay_qb);
        waitFor("login screen", () -> {
            Intent i = started(a);
            return i != null && i.getComponent().getClassName().equals(com.cn.lordavo.ui.login.LoginActivity.class.getName());
        });
    }
}
