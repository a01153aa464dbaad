/*
 * Opens the "me" tab of MainActivity as a new user. It checks that the profile, counters and
 * certification entries render, and that pull-to-refresh picks up backend changes. Each entry must
 * start its screen with the right extra, and both customer-service routes are checked. The tap
 * helper drains earlier started intents before clicking, so the intent it returns, or null,
 * belongs to that click alone.
 */
package com.cn.lordavo.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.me.activity.*;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The account page (FragmentMe in MainActivity's "me" tab), its entries and customer service. */
public class AccountPageTest extends AppTestCase {

    static MainActivity openMe(String phone) {
        MainActivity a = launch(MainActivity.class, intent(MainActivity.class));
        click(a.findViewById(R.id.layout_me));
        // The nickname is 用户 plus the phone from index 7 on; for example 13812345678 gives 用户5678.
        // Waiting for it ensures the profile has loaded.
        waitForText(a, "用户" + phone.substring(7));
        return a;
    }

    static Intent tap(MainActivity a, int id) {
        // Any intents left from earlier clicks are drained so they cannot be mistaken for this
        // click's result. A null return means the click started nothing.
        while (started(a) != null) { }
        click(a.findViewById(id));
        return started(a);
    }

    static void refresh(MainActivity a) {
        // Only FragmentMe's SmartRefreshLayout is refreshed; other fragments in the manager are
        // skipped.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cn.lordavo.ui.me.FragmentMe) ((SmartRefreshLayout) f.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        }
    }

    @Test
    public void accountPageShowsProfileAndReloads() {
        String phone = loginNewUser();
        MainActivity a = openMe(phone);
        String reccode = callAsUser("App.Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("reccode").getAsString();
        String page = texts(a.getWindow().getDecorView()).toString();
        // page is the text list's toString, so "余额, 1000.00" matches a label and its value that
        // sit next to each other, joined by ", ".
        for (String s : new String[]{reccode, "普通会员", "余额, 1000.00", "白条, 申请", "采购商认证", "招聘认证", "经纪人认证"}) {
            assertTrue(s + " in " + page, page.contains(s));
        }
        // A new user has no agent role and no study VIP, so both are hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_btn_agent).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.img_studyvip).getVisibility());
        // pull-to-refresh shows what changed on the backend
        callAsUser("App.HomePage.CollectGoods", "goodsid", "3");
        // One collected goods and one claimed coupon should each turn their counter from 0 to 1
        // after the refresh.
        callAsUser("App.Person.CollectCoupon", "id", "1");
        refresh(a);
        waitFor("reload", () -> "1".equals(((android.widget.TextView) a.findViewById(R.id.tv_collection)).getText().toString()));
        assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.tv_coupon)).getText().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        String phone = loginNewUser();
        MainActivity a = openMe(phone);
        // Each row holds a clicked view id, the expected activity, the int extra to check (or
        // null), and its expected value.
        Object[][] entries = {
                {R.id.ll_btn_order, IOrdersActivity.class, "sign", 0}, {R.id.tv_btn_pay_no, IOrdersActivity.class, "sign", 1},
                {R.id.tv_btn_tobe_shipped, IOrdersActivity.class, "sign", 2}, {R.id.tv_btn_tobe_received, IOrdersActivity.class, "sign", 3},
                {R.id.tv_btn_completed, IOrdersActivity.class, "sign", 4}, {R.id.tv_btn_after_sale, IOrdersActivity.class, "sign", 5},
                {R.id.ll_btn_coupon_num, MyCouponActivity.class, "couponType", 0}, {R.id.ll_btn_coupon, MyCouponActivity.class, "couponType", 1},
                {R.id.ll_btn_cart, ShopCartActivity.class, "Buyer_status", 0}, {R.id.ll_btn_set, ISetActivity.class, "isSetPay", 0},
                {R.id.ll_btn_release, MyPostActivity.class, "sign", 1}, {R.id.ll_balance, RechargeBalanceActivity.class, null, 0},
                {R.id.tv_btn_vip, IVipActivity.class, null, 0}, {R.id.ll_member_level, IMeMemberLevelActivity.class, null, 0},
                {R.id.ll_btn_user, IMeUserInfoActivity.class, null, 0}, {R.id.ll_btn_me_collection, MyCollectionActivity.class, null, 0},
                {R.id.ll_btn_me_footprint, MyFootPrintActivity.class, null, 0}, {R.id.ll_btn_feedback, IFeedbackActivity.class, null, 0},
                {R.id.ll_btn_share, IShareActivity.class, null, 0}, {R.id.ll_btn_business, BuyerCertificationActivity.class, null, 0},
                {R.id.ll_white_bar, ApplyWhiteBarActivity.class, null, 0}, {R.id.ll_btn_agent_auth, AgentAuthActivity.class, null, 0},
                {R.id.ll_btn_recruitment, IRecruitAuthActivity.class, null, 0}};
        for (Object[] e : entries) {
            Intent i = tap(a, (Integer) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
            // -9 is returned when the extra is absent, so a missing extra fails instead of
            // matching a 0.
            if (e[2] != null) assertEquals(e[1] + " " + e[2], e[3], i.getIntExtra((String) e[2], -9));
        }
        Intent points = tap(a, R.id.ll_points);
        assertEquals(PointsDetailsActivity.class.getName(), points.getComponent().getClassName());
        // The points entry passes credit as a String, which getIntExtra would not read, so it is
        // checked here.
        assertEquals("0", points.getStringExtra("credit"));
        // an application under review answers with a toast instead of the form
        callAsUser("App.Person.ApplyWhiteStrip", "name", "张三", "mobile", phone, "idcard", "110101199001011234", "sfz_zimg", "a", "sfz_fimg", "b");
        refresh(a);
        waitForText(a, "审核中");
        // tap returns null because this click starts no activity.
        assertNull(tap(a, R.id.ll_white_bar));
        assertEquals("白条审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneServiceDialsTheNumber() {
        String phone = loginNewUser();
        MainActivity a = openMe(phone);
        click(a.findViewById(R.id.ll_btn_phone));
        PopupWindow pw = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        assertTrue(texts(pw.getContentView()).contains("400-800-1234"));
        // Confirming builds an ACTION_DIAL intent for the number shown in the popup, which opens
        // the dialer without placing a call.
        click(pw.getContentView().findViewById(R.id.tv_btn_phone_yes));
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // Cancel closes the popup.
        click(pw.getContentView().findViewById(R.id.tv_btn_cancel));
        assertFalse(pw.isShowing());
    }

    @Test
    public void onlineServiceOpensTheChat() {
        String phone = loginNewUser();
        MainActivity a = openMe(phone);
        // openedTitle is cleared first, so the assertion can only pass if this tap opens the chat.
        Unicorn.openedTitle = null;
        tap(a, R.id.ll_btn_cust_msg);
        assertEquals("智能客服", Unicorn.openedTitle);
        // The chat is expected to be opened with product detail attached to its source.
        assertTrue(Unicorn.openedSource.productDetail != null);
    }
}
