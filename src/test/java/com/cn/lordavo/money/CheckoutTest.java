/*
 * Checks the confirm-order screen that cart checkout opens, ShopCartOrderActivity, and the order
 * it submits. openOrder adds one goods line, checks it out from the cart screen and then runs the
 * started intent through a hand-driven lifecycle, so the price replies arrive in a fixed order.
 * The tests then read prices and totals from the screen, drive the coupon and agent popups with
 * popup and pickFirstRow, and check the stored order through the order id that orderIdOpened takes
 * from the pay-screen intent. Several tests log in again partway, so each openOrder runs under a
 * new user.
 */
package com.cn.lordavo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.IPayDetailsActivity;
import com.cn.lordavo.ui.me.activity.ShopCartActivity;
import com.cn.lordavo.ui.me.activity.ShopCartOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

/** The confirm-order screen reached from the cart, its coupon and its order. */
public class CheckoutTest extends AppTestCase {

    static void addAddress() {
        // isdefault 1 makes this the address the order screen fills in by itself.
        callAsUser("Setup.AddMyAddress", "user_name", "李四", "mobile", "13900000000", "province", "广东省", "city", "深圳市",
                "area", "南山区", "address", "科技路2号", "isdefault", "1");
    }

    /** Puts one goods line in the cart, selects all and taps checkout; opens what the cart screen started. */
    static ShopCartOrderActivity openOrder(int isAgent, String goodsid, String optionid, String total) {
        // Buyer status 0 is the plain buyer case.
        return openOrder(0, isAgent, goodsid, optionid, total);
    }

    static ShopCartOrderActivity openOrder(int buyerStatus, int isAgent, String goodsid, String optionid, String total) {
        callAsUser("HomePage.AddGoodsToCart", "goodsid", goodsid, "optionid", optionid, "total", total);
        ShopCartActivity cart = launch(ShopCartActivity.class, intent(ShopCartActivity.class).putExtra("Buyer_status", buyerStatus).putExtra("Is_agent", isAgent));
        // The cart is expected to hold only the line just added, so each caller needs a fresh
        // user.
        waitFor("cart", () -> ((RecyclerView) cart.findViewById(R.id.rv_shop_cart)).getAdapter().getItemCount() == 1);
        click(cart.findViewById(R.id.cb_all_select));
        click(cart.findViewById(R.id.tv_submit));
        // The screen asks for the points and the invoice fee together as it is created, and for freight once the points
        // are in; the total takes off the points only if the invoice fee came before freight. Both first replies are
        // handled together, before the rest of the start can run the points' reply alone.
        org.robolectric.android.controller.ActivityController<ShopCartOrderActivity> c =
                org.robolectric.Robolectric.buildActivity(ShopCartOrderActivity.class, started(cart)).create();
        // The two replies the create step asked for are handled here, before start can trigger any
        // later request.
        waitForReplies();
        // The remaining lifecycle steps run only after those replies are in, which fixes the order
        // the total depends on.
        ShopCartOrderActivity a = c.start().postCreate(null).resume().visible().get();
        // Freight shows a "¥" amount only once the last of the three replies has arrived.
        waitFor("freight", () -> text(a, R.id.freight).startsWith("¥"));
        return a;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static android.widget.PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View popup() {
        View v = latestPopup().getContentView();
        // Popup content is not laid out on its own here, so it is measured and laid out at 480
        // wide to give its lists real child views.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        return v;
    }

    static void pickFirstRow(View popup, int listId) {
        RecyclerView rv = popup.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        // Child 0 is the first laid-out row, which the list at this size always has if it is not
        // empty.
        click(rv.getChildAt(0));
    }

    static String orderIdOpened(ShopCartOrderActivity a) {
        // A one-element array lets the lambda store the intent it found, since a captured local
        // must stay effectively final.
        Intent[] next = new Intent[1];
        waitFor("pay screen", () -> (next[0] = started(a)) != null);
        assertEquals(IPayDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0].getStringExtra("orderid");
    }

    static JsonObject order(String id) {
        return callAsUser("HomePage.GetOrderDetail", "orderid", id).getAsJsonObject("data").getAsJsonObject("list");
    }

    @Test
    public void confirmScreenShowsPricesAddressAndInvoice() {
        loginNewUser();
        addAddress();
        ShopCartOrderActivity a = openOrder(0, "3", "0", "1");
        waitForText(a, "李四 ( 13900000000 )");
        assertTrue(texts(a.getWindow().getDecorView()).contains("广东省深圳市南山区科技路2号"));
        // The total of 49.90 equals the goods price alone, while freight is shown as ¥10.0 beside
        // it.
        assertEquals("¥10.0", text(a, R.id.freight));
        assertEquals("¥49.9", text(a, R.id.markeprice_all));
        assertEquals("49.90", text(a, R.id.tv_price_all));
        assertEquals(View.GONE, a.findViewById(R.id.ll_integral).getVisibility());
        click(a.findViewById(R.id.sbtn_notify));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_invoice).getVisibility());
        // The invoice fee is added on top: 49.90 + 2.39 = 52.29.
        assertEquals("¥2.39", text(a, R.id.et_invoice_price));
        assertEquals("52.29", text(a, R.id.tv_price_all));
    }

    @Test
    public void couponLowersTotalAndGoesWithTheOrder() {
        loginNewUser();
        addAddress();
        callAsUser("Person.CollectCoupon", "id", "1");
        // Goods 2 with option 2001 at quantity 2 totals 598.00 before the coupon, so ¥50 off
        // leaves 548.00.
        ShopCartOrderActivity a = openOrder(0, "2", "2001", "2");
        waitFor("address", () -> a.findViewById(R.id.ll_btn_address).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.ll_btn_deductenough));
        waitFor("coupon popup", () -> latestPopup() != null);
        View p = popup();
        click(p.findViewById(R.id.sbtn_next));
        waitForToast("请选择优惠券");
        pickFirstRow(p, R.id.recyclerView);
        click(p.findViewById(R.id.sbtn_next));
        assertEquals("¥50", text(a, R.id.tv_deductenough));
        assertEquals("548.00", text(a, R.id.tv_price_all));
        click(a.findViewById(R.id.sbtn_next));
        JsonObject o = order(orderIdOpened(a));
        // The stored order keeps both the deduction and the reduced price.
        assertEquals("50.00", o.get("deductenough").getAsString());
        assertEquals("548.00", o.get("price").getAsString());
    }

    @Test
    public void couponRules() {
        loginNewUser();
        // The first screen shows the no-usable-coupon text at once, the second toasts for the
        // missing address, and the third shows the no-coupon text only after a reply.
        ShopCartOrderActivity small = openOrder(0, "3", "0", "1");
        click(small.findViewById(R.id.ll_btn_deductenough));
        assertEquals("暂无可用的优惠券", text(small, R.id.tv_deductenough));
        loginNewUser();
        ShopCartOrderActivity noAddress = openOrder(0, "2", "2001", "2");
        click(noAddress.findViewById(R.id.ll_btn_deductenough));
        waitForToast("请先请选择收货地址");
        loginNewUser();
        addAddress();
        ShopCartOrderActivity noCoupon = openOrder(0, "2", "2001", "2");
        waitFor("address", () -> noCoupon.findViewById(R.id.ll_btn_address).getVisibility() == View.VISIBLE);
        click(noCoupon.findViewById(R.id.ll_btn_deductenough));
        waitFor("no coupon", () -> text(noCoupon, R.id.tv_deductenough).equals("暂无优惠券"));
    }

    @Test
    public void placeOrderAsBuyerWithInvoice() {
        loginNewUser();
        // Without an address the submit tap only toasts.
        ShopCartOrderActivity noAddress = openOrder(0, "3", "0", "1");
        click(noAddress.findViewById(R.id.sbtn_next));
        waitForToast("请填写收货地址");
        loginNewUser();
        addAddress();
        ShopCartOrderActivity a = openOrder(0, "3", "0", "1");
        waitFor("address", () -> a.findViewById(R.id.ll_btn_address).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.sbtn_notify));
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请输入公司名称");
        ((EditText) a.findViewById(R.id.et_company)).setText("某某公司");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请输入公司纳税人识别号");
        ((EditText) a.findViewById(R.id.et_identifier)).setText("91440300TEST");
        ((EditText) a.findViewById(R.id.et_remark)).setText("请尽快发货");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("订单提交成功");
        JsonObject o = order(orderIdOpened(a));
        // Status 0 is what a new, unpaid order stores; its price includes the 2.39 invoice fee.
        assertEquals(0, o.get("status").getAsInt());
        assertEquals("某某公司", o.get("invoicename").getAsString());
        assertEquals("52.29", o.get("price").getAsString());
        // A successful order also empties the cart the line came from.
        assertEquals(0, callAsUser("Person.GetMyShopCartList").getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info").size());
    }

    @Test
    public void placeOrderThroughAnAgent() {
        loginNewUser();
        addAddress();
        ShopCartOrderActivity a = openOrder(1, "3", "0", "1");
        waitFor("address", () -> a.findViewById(R.id.ll_btn_address).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.sbtn_next));
        waitFor("agent popup", () -> latestPopup() != null);
        View p = popup();
        assertEquals("选择代理商", ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        click(p.findViewById(R.id.tv_btn_next));
        waitForToast("请选择代理商...");
        pickFirstRow(p, R.id.rv_data);
        // Picking the first row fills the chosen agent's name into the popup before it is
        // confirmed.
        assertEquals("宠康华南代理", ((TextView) p.findViewById(R.id.tv_name)).getText().toString());
        click(p.findViewById(R.id.tv_btn_next));
        waitFor("popup closed", () -> !latestPopup().isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.ll_integral).getVisibility());
        click(a.findViewById(R.id.sbtn_next));
        assertEquals(0, order(orderIdOpened(a)).get("status").getAsInt());
    }

    @Test
    public void certifiedStoreAgentChoosesToBuyForItsStore() {
        loginNewUser();
        addAddress();
        // Buyer status 3 with Is_agent 1 brings up the identity dialog; its second choice submits
        // without the agent popup.
        ShopCartOrderActivity a = openOrder(3, 1, "3", "0", "1");
        waitFor("address", () -> a.findViewById(R.id.ll_btn_address).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.sbtn_next));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("代理商身份"));
        click(d.findViewById(R.id.ll_btn_2));
        click(d.findViewById(R.id.tv_btn_next));
        assertTrue(!d.isShowing());
        click(a.findViewById(R.id.sbtn_next));
        assertEquals(0, order(orderIdOpened(a)).get("status").getAsInt());
    }

    @Test
    public void creditDeductionShownAndApplied() throws Exception {
        loginNewUser();
        // The points earned first make the deduction row show: 49 points take 0.49 off, so 49.90 −
        // 0.49 = 49.41.
        WalletTest.earnPoints();
        ShopCartOrderActivity a = openOrder(0, "3", "0", "1");
        waitFor("address", () -> a.findViewById(R.id.ll_btn_address).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_integral).getVisibility());
        assertEquals("可用49积分抵扣0.49元(当前积分: 49)", text(a, R.id.tv_creditword));
        assertEquals("-¥0.49", text(a, R.id.tv_creditamount));
        assertEquals("49.41", text(a, R.id.tv_price_all));
        click(a.findViewById(R.id.sbtn_next));
        // The stored price keeps the points deduction.
        assertEquals("49.41", order(orderIdOpened(a)).get("price").getAsString());
    }
}
