/*
 * Drives order actions end to end against the backend: paying by wallet, Alipay, WeChat and white
 * bar from the detail screen and the list, confirming receipt, opening logistics, and reviewing a
 * goods item of a completed order. Each test logs in a fresh user and places an order with
 * OrdersTest.newOrder. It then moves the order through status 0 (unpaid), 1 (paid), 2 (shipped)
 * and 3 (completed), checking both the screen and the backend's order detail. The static helpers
 * of OrdersTest are shared here. shipped must follow walletPay, since it only waits and then
 * asserts.
 */
package com.cn.lordavo.orders;

import static com.cn.lordavo.orders.OrdersTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.AddCommentActivity;
import com.cn.lordavo.ui.me.activity.ILogisticsActivity;
import com.cn.lordavo.ui.me.activity.IOrdersActivity;
import com.cn.lordavo.ui.me.activity.IOrdersDetailsActivity;
import com.cn.lordavo.view.X5WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Pay, confirm receipt, logistics, review an item of a completed order. */
public class OrderActionsTest extends AppTestCase {

    /**
     * Opens the detail screen with the order id as an int extra, so a non-numeric id throws
     * NumberFormatException. It then waits until the order number fetched from the backend
     * appears, so callers get a loaded screen.
     */
    static IOrdersDetailsActivity details(String id) {
        IOrdersDetailsActivity a = launch(IOrdersDetailsActivity.class, intent(IOrdersDetailsActivity.class).putExtra("orderid", Integer.parseInt(id)));
        waitForText(a, detail(id).get("ordersn").getAsString());
        return a;
    }

    static PopupWindow popup() {
        // Robolectric records popups shown by the app; the payment sheet opened by a pay button is
        // taken as the latest one, so this must be called right after the click.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until the stand-in's back office has shipped the paid order. */
    static void shipped(String id) throws InterruptedException {
        // Waits a fixed 4.1 s with no polling: if the backend has not moved the order to status 2
        // by then, the assertion fails instead of waiting longer.
        Thread.sleep(4100);
        assertEquals(2, detail(id).get("status").getAsInt());
    }

    @Test
    public void payFromDetailWithWallet() {
        loginNewUser();
        String id = newOrder();
        callAsUser("App.Setup.SetPayPassword", "pwd", "123456", "repwd", "123456");
        IOrdersDetailsActivity a = details(id);
        click(a.findViewById(R.id.sbtn_pay));
        PopupWindow pw = popup();
        // 39.90 for the goods plus 10.00 freight gives the 49.9 total shown on the sheet.
        assertTrue(texts(pw.getContentView()).contains("¥49.9"));
        click(pw.getContentView().findViewById(R.id.layout_btn_pay_qb));
        click(pw.getContentView().findViewById(R.id.tv_btn_pay));
        waitForToast("支付成功");
        waitForText(a, "待发货");
        assertTrue(!pw.isShowing());
        assertEquals(1, detail(id).get("status").getAsInt());
        // 950.10 equals 1000.00 less the 49.90 order total.
        assertEquals("950.10", callAsUser("App.Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("balance").getAsString());
    }

    @Test
    public void payRulesAndListPayment() {
        loginNewUser();
        String id = newOrder();
        // sign 1 opens the unpaid tab, where the new order is the only row.
        IOrdersActivity a = orders(1);
        waitRows(a, 1);
        click(rowButton(a, 0, R.id.sbtn_pay));
        PopupWindow pw = popup();
        // white bar is refused before sending; Alipay's stand-in answers unpaid
        click(pw.getContentView().findViewById(R.id.layout_btn_pay_bt));
        click(pw.getContentView().findViewById(R.id.tv_btn_pay));
        assertEquals("暂无白条支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(pw.getContentView().findViewById(R.id.layout_btn_pay_zfb));
        click(pw.getContentView().findViewById(R.id.tv_btn_pay));
        waitForToast("支付失败!");
        // WeChat's answer comes back through WXPayEntryActivity's bus event; the stand-in answers unpaid
        click(pw.getContentView().findViewById(R.id.layout_btn_pay_wx));
        click(pw.getContentView().findViewById(R.id.tv_btn_pay));
        // The bus event is posted only after the app has set Constants.PAY_SIGN to 1114, the same
        // value the event carries.
        waitFor("WeChat request", () -> com.cn.lordavo.config.Constants.PAY_SIGN == 1114);
        com.cn.lordavo.event.RxBus.getDefault().post(new com.cn.lordavo.event.RxBusBean(1114, 1114));
        waitForToast("订单未支付");
        // the wallet needs a pay password on the backend; its message is shown
        click(pw.getContentView().findViewById(R.id.layout_btn_pay_qb));
        click(pw.getContentView().findViewById(R.id.tv_btn_pay));
        waitForToast("请先设置支付密码");
        // After four refused attempts the order must still have status 0.
        assertEquals(0, detail(id).get("status").getAsInt());
        callAsUser("App.Setup.SetPayPassword", "pwd", "123456", "repwd", "123456");
        // The wallet option stays selected on the sheet, so once the password exists only the pay
        // button is tapped again.
        click(pw.getContentView().findViewById(R.id.tv_btn_pay));
        waitForToast("支付成功");
        // After a successful payment from the list, the app starts the detail screen of that same
        // order.
        Intent i = startedOf(a, IOrdersDetailsActivity.class);
        assertEquals(Integer.parseInt(id), i.getIntExtra("orderid", 0));
        assertEquals(1, detail(id).get("status").getAsInt());
    }

    @Test
    public void confirmReceiptOfShippedOrder() throws Exception {
        loginNewUser();
        String id = newOrder();
        walletPay(id);
        shipped(id);
        // sign 3 opens the tab where a shipped order carries the confirm button.
        IOrdersActivity a = orders(3);
        waitRows(a, 1);
        click(rowButton(a, 0, R.id.sbtn_confirm));
        confirmDialog("确定要收货吗？");
        waitForToast("确认收货成功");
        // Once receipt is confirmed, the order leaves this tab, which then shows the empty view.
        waitFor("list refreshed", () -> texts(tab(a)).contains("暂无数据"));
        assertEquals(3, detail(id).get("status").getAsInt());
        // Completion also stamps a non-empty finish time.
        assertTrue(detail(id).get("finishtime").getAsString().length() > 0);
    }

    @Test
    public void logisticsOfShippedOrder() throws Exception {
        loginNewUser();
        String id = newOrder();
        walletPay(id);
        shipped(id);
        IOrdersDetailsActivity d = details(id);
        click(d.findViewById(R.id.sbtn_logistics));
        Intent i = startedOf(d, ILogisticsActivity.class);
        assertEquals(Integer.parseInt(id), i.getIntExtra("orderid", 0));
        // Robolectric records started activities without creating them, so the captured intent is
        // launched by hand.
        ILogisticsActivity l = launch(ILogisticsActivity.class, i);
        X5WebView web = l.findViewById(R.id.webView);
        // The X5WebView's first child is cast to a platform WebView; the page counts as ready once
        // loadDataWithBaseURL has been called on it.
        waitFor("logistics page", () -> Shadows.shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("顺丰速运 SF") && html.contains("运输中"));
        // an order not shipped yet has no logistics
        String unpaid = newOrder();
        // Launching the logistics screen directly with an unpaid order's id gives the refusal
        // toast instead of a page.
        launch(ILogisticsActivity.class, intent(ILogisticsActivity.class).putExtra("orderid", Integer.parseInt(unpaid)));
        waitForToast("订单暂未发货");
    }

    @Test
    public void reviewItemOfCompletedOrder() throws Exception {
        loginNewUser();
        String id = newOrder();
        walletPay(id);
        shipped(id);
        // Receipt is confirmed through the API rather than the screen, which moves the order to
        // status 3.
        callAsUser("App.Person.ConfirmReceive", "orderid", id);
        // a completed order's detail offers no order action
        IOrdersDetailsActivity d = details(id);
        for (int b : new int[]{R.id.sbtn_cancel, R.id.sbtn_rights, R.id.sbtn_delete_rights, R.id.sbtn_confirm, R.id.sbtn_logistics, R.id.sbtn_pay}) {
            assertEquals(android.view.View.GONE, d.findViewById(b).getVisibility());
        }
        // sign 4 opens the completed tab.
        IOrdersActivity a = orders(4);
        waitRows(a, 1);
        // Each order row holds its own nested goods list, which needs its own layout pass before
        // its rows exist.
        androidx.recyclerview.widget.RecyclerView goods = laidOut(tab(a).getChildAt(0).findViewById(R.id.recyclerView));
        click(goods.getChildAt(0).findViewById(R.id.sbtn_comment));
        Intent i = startedOf(a, AddCommentActivity.class);
        assertEquals(Integer.parseInt(id), i.getIntExtra("orderid", 0));
        // Goods 3 is the only item that newOrder buys.
        assertEquals(3, i.getIntExtra("goodsid", 0));
        assertEquals("萌爪鸡肉干 400g", i.getStringExtra("goodsTitle"));
        AddCommentActivity c = launch(AddCommentActivity.class, i);
        ((EditText) c.findViewById(R.id.et_content)).setText("很好吃");
        click(c.findViewById(R.id.tv_btn_comment));
        waitForToast("评价成功");
        // The review is looked up through the goods review API for goods 3, first page, up to 20
        // entries.
        assertTrue(callAsUser("App.Person.GetGoodsEvaluate", "goodsid", "3", "offset", "0", "limit", "20").toString().contains("很好吃"));
    }
}
