/*
 * Tests the order list and detail screens and holds the static helpers the order tests share.
 * Orders are created, paid and read through backend calls (newOrder, walletPay, detail). The
 * screen helpers lay out RecyclerViews by hand, find the current ViewPager page, wait for rows,
 * answer confirm dialogs and pick out started activities. Tests log in a fresh user first, because
 * the helpers call the backend as that user. The list shows the newest order first, so with two
 * orders the earlier one is row 1.
 */
package com.cn.lordavo.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.IOrdersActivity;
import com.cn.lordavo.ui.me.activity.IOrdersDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Browse my orders by status, view one order, cancel an unpaid order. */
public class OrdersTest extends AppTestCase {

    /** Places an order for one goods 3 (39.90 + 10.00 freight), with the remark if one is given, and returns its id. */
    static String newOrder(String... remark) {
        // An address is created only when the user has none, so repeated calls reuse the first
        // listed address.
        if (callAsUser("App.Setup.GetMyAddressList").getAsJsonObject("data").getAsJsonArray("list").size() == 0) {
            callAsUser("App.Setup.AddMyAddress", "user_name", "李四", "mobile", "13900000000", "province", "广东省", "city", "深圳市",
                    "area", "南山区", "address", "科技路1号", "isdefault", "1");
        }
        String aid = callAsUser("App.Setup.GetMyAddressList").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // Orders quantity 1 of goods 3. A missing remark is sent as an empty string, and any
        // remark arguments after the first are ignored.
        return callAsUser("App.HomePage.SubmitOrderInfo", "addressid", aid, "goodsid", "3", "total", "1", "remark", remark.length > 0 ? remark[0] : "")
                .getAsJsonObject("data").getAsJsonObject("list").get("orderid").getAsString();
    }

    static void walletPay(String orderid) {
        // Sets pay password 123456 first, then pays with type credit, the wallet.
        callAsUser("App.Setup.SetPayPassword", "pwd", "123456", "repwd", "123456");
        callAsUser("App.HomePage.PayOrder", "orderid", orderid, "type", "credit");
    }

    static JsonObject detail(String orderid) {
        return callAsUser("App.HomePage.GetOrderDetail", "orderid", orderid).getAsJsonObject("data").getAsJsonObject("list");
    }

    static RecyclerView laidOut(RecyclerView rv) {
        // With no real window pass under Robolectric, the list is measured at exactly 1000 px wide
        // and at most 8000 px tall and then laid out. This makes the adapter bind the child views
        // that getChildAt returns.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 8000);
        return rv;
    }

    /** The order list of the tab the order screen shows. */
    static RecyclerView tab(IOrdersActivity a) {
        ViewPager vp = a.findViewById(R.id.vp_type);
        // The fragment for the selected page is taken from the pager's adapter and its root view
        // is searched for the list. laidOut runs on each call, so newly loaded rows get bound.
        View page = ((androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
        return laidOut(page.findViewById(R.id.recyclerView));
    }

    static void selectTab(IOrdersActivity a, int i) {
        // The tab strip's first child holds one view per tab, so i is the tab index; the tests use
        // 1 for 待付款 and 4 for 已完成.
        click(((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.slitab)).getChildAt(0)).getChildAt(i));
    }

    static IOrdersActivity orders(int sign) {
        // sign picks the starting tab; as the tests use it, 0 shows all orders, 1 unpaid, 3
        // shipped awaiting receipt and 4 completed.
        return launch(IOrdersActivity.class, intent(IOrdersActivity.class).putExtra("sign", sign));
    }

    static void waitRows(IOrdersActivity a, int n) {
        // Both the adapter count and the laid-out child count must equal n, so rows that are
        // loaded but not yet bound do not pass.
        waitFor(n + " rows", () -> tab(a).getAdapter() != null && tab(a).getAdapter().getItemCount() == n && tab(a).getChildCount() == n);
    }

    static View rowButton(IOrdersActivity a, int row, int id) {
        return tab(a).getChildAt(row).findViewById(id);
    }

    static void confirmDialog(String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, org.robolectric.Shadows.shadowOf(d).getMessage().toString());
        // The message is checked before the positive button is clicked; idle then lets the main
        // looper run whatever the click posted.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Intent startedOf(Activity a, Class<?> type) {
        Intent i;
        // Takes started intents one at a time, skipping those for other activities, until one
        // targets type; null means none did.
        do { i = started(a); } while (i != null && !type.getName().equals(i.getComponent().getClassName()));
        return i;
    }

    @Test
    public void browseOrdersByStatus() {
        loginNewUser();
        String unpaid = newOrder(), paid = newOrder();
        walletPay(paid);
        IOrdersActivity a = orders(0);
        waitRows(a, 2);
        String sn = detail(unpaid).get("ordersn").getAsString();
        // A row shows the order number, the status, the goods title and the 49.90 total.
        assertTrue(texts(tab(a)).containsAll(java.util.Arrays.asList(sn, "待付款", "萌爪鸡肉干 400g", "49.90")));
        // Row 1 is the unpaid, older order and offers pay. Row 0 is the paid order, which offers
        // the rights button and no pay button.
        assertEquals(View.VISIBLE, rowButton(a, 1, R.id.sbtn_pay).getVisibility());
        assertEquals(View.VISIBLE, rowButton(a, 0, R.id.sbtn_rights).getVisibility());
        assertEquals(View.GONE, rowButton(a, 0, R.id.sbtn_pay).getVisibility());
        click(tab(a).getChildAt(1));
        Intent i = started(a);
        assertEquals(IOrdersDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Integer.parseInt(unpaid), i.getIntExtra("orderid", 0));
        // the 待付款 tab lists only the unpaid order; 已完成 has none
        selectTab(a, 1);
        waitRows(a, 1);
        assertTrue(texts(tab(a)).contains(sn));
        selectTab(a, 4);
        // An empty tab shows the empty view instead of rows.
        waitFor("empty view", () -> texts(tab(a)).contains("暂无数据"));
    }

    @Test
    public void expiredLoginSendsOrderScreensToLogin() {
        loginNewUser();
        String id = newOrder();
        // Overwrites the stored token so later requests fail authentication; both order screens
        // must then start LoginActivity.
        com.cn.lordavo.utils.SPUtil.saveString("user_token", "expired");
        IOrdersDetailsActivity d = launch(IOrdersDetailsActivity.class, intent(IOrdersDetailsActivity.class).putExtra("orderid", Integer.parseInt(id)));
        waitFor("login from detail", () -> startedOf(d, com.cn.lordavo.ui.login.LoginActivity.class) != null);
        IOrdersActivity a = orders(0);
        waitFor("login from list", () -> startedOf(a, com.cn.lordavo.ui.login.LoginActivity.class) != null);
    }

    @Test
    public void orderDetailShowsTheOrder() {
        loginNewUser();
        String id = newOrder("周末送货");
        IOrdersDetailsActivity a = launch(IOrdersDetailsActivity.class, intent(IOrdersDetailsActivity.class).putExtra("orderid", Integer.parseInt(id)));
        waitForText(a, detail(id).get("ordersn").getAsString());
        java.util.List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("待付款", "李四 ( 13900000000 )", "广东省深圳市南山区科技路1号",
                "¥39.90", "¥10.00", "¥49.90", "萌爪鸡肉干 400g", "周末送货")));
        // With a remark the remark row shows. An unpaid order offers pay and cancel and has
        // neither a confirm button nor a pay time row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_remark).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sbtn_pay).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sbtn_cancel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sbtn_confirm).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_paytime).getVisibility());
    }

    @Test
    public void cancelUnpaidOrderFromListAndDetail() {
        loginNewUser();
        String first = newOrder(), second = newOrder();
        IOrdersActivity a = orders(1);
        waitRows(a, 2);
        // Row 1 is the first order, since newer orders are listed first.
        click(rowButton(a, 1, R.id.sbtn_cancel));
        confirmDialog("确定要取消该订单吗？");
        waitForToast("订单已取消");
        waitRows(a, 1);
        // A cancelled order gets status -1 and drops off the unpaid tab.
        assertEquals(-1, detail(first).get("status").getAsInt());
        IOrdersDetailsActivity d = launch(IOrdersDetailsActivity.class, intent(IOrdersDetailsActivity.class).putExtra("orderid", Integer.parseInt(second)));
        waitForText(d, "待付款");
        click(d.findViewById(R.id.sbtn_cancel));
        confirmDialog("确定要取消该订单吗？");
        // Cancelling from the detail screen closes that screen.
        waitFor("finish", d::isFinishing);
        assertEquals(-1, detail(second).get("status").getAsInt());
    }
}
