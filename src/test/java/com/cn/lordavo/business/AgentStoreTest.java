/*
 * Checks the store owner's and the agent's screens against the demo account's backend data. Each
 * test logs in, launches a screen, waits for its rows to arrive, then asserts the shown texts,
 * view visibility or the intents that taps start. Three helpers share the work: rows lays a list
 * out so its children exist, page finds the order-list fragment behind one pager tab, and follow
 * clicks an entry button and launches whatever screen its intent names. Login has to come before
 * any launch, because the screens are opened only after the session has been saved.
 */
package com.cn.lordavo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.ImgActivity;
import com.cn.lordavo.ui.me.activity.IMeAgentActivity;
import com.cn.lordavo.ui.me.activity.IMeAgentOrderActivity;
import com.cn.lordavo.ui.me.activity.IMeAgentSalesmanItemListActivity;
import com.cn.lordavo.ui.me.activity.IMeAgentSalesmanListActivity;
import com.cn.lordavo.ui.me.activity.IMeAgentStoreListActivity;
import com.cn.lordavo.ui.me.activity.MyStoreActivity;

import org.junit.Test;

import java.util.List;

/** My store, the agent's stores, salesmen and store orders (demo user: an approved agent and store owner). */
public class AgentStoreTest extends BusinessCase {

    /**
     * Measuring and laying the list out in a 1000x5000 box makes it bind its rows as child views;
     * without this, texts() and getChildAt would find no rows under Robolectric.
     */
    static RecyclerView rows(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    /**
     * Matches the order-list fragment whose private index field equals the tab, e.g. index 4 for
     * the completed tab. It returns null while that fragment isn't created or has no view, so
     * callers poll it inside waitFor.
     */
    static View page(androidx.fragment.app.FragmentActivity a, int index) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cn.lordavo.ui.me.fragment.IMeAgentOrderListFragment && (int) org.robolectric.util.ReflectionHelpers.getField(f, "index") == index && f.getView() != null) return f.getView();
        }
        return null;
    }

    /**
     * Fails unless the started intent targets type, then launches type with that same intent, so
     * extras set by the source screen (such as "sign") reach the new screen.
     */
    static <T extends Activity> T follow(Activity from, int button, Class<T> type) {
        click(from.findViewById(button));
        Intent i = started(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return launch(type, i);
    }

    /**
     * The demo store shows its name, contact and licence number, its permit images are visible and
     * the next button is hidden; tapping the licence image must open ImgActivity on the licence
     * URL.
     */
    @Test
    public void myStoreShowsInfoAndDocuments() {
        loginDemo();
        MyStoreActivity a = launch(MyStoreActivity.class, intent(MyStoreActivity.class));
        waitForText(a, "喵喵宠物医院");
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("13800000000") && t.contains("张三") && t.contains("91440300MA5TEST001"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_permit_img).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sbtn_next).getVisibility());
        click(a.findViewById(R.id.img_license_img));
        Intent i = started(a);
        assertEquals(ImgActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("url").endsWith("/static/license1.png"));
    }

    @Test
    public void agentListsStoresAndSalesmen() {
        loginDemo();
        // sign=1 is the same extra the "me" tab's agent entry passes (see EntryTest).
        Intent in = intent(IMeAgentActivity.class).putExtra("sign", 1);
        IMeAgentActivity agent = launch(IMeAgentActivity.class, in);
        // The store list is reached through the agent screen's own button, so its extras come from
        // that screen rather than from the test.
        IMeAgentStoreListActivity stores = follow(agent, R.id.ll_btn_mendian, IMeAgentStoreListActivity.class);
        // Polls the laid-out list, not the window, because rows appear only after layout binds
        // them.
        waitFor("stores", () -> texts(rows(stores.getWindow().getDecorView())).contains("汪汪宠物店"));
        List<String> t = texts(stores.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("2人") && t.contains("喵喵宠物医院") && t.contains("业务员:李业务"));

        IMeAgentSalesmanListActivity salesmen = follow(agent, R.id.ll_btn_yewuyuan, IMeAgentSalesmanListActivity.class);
        waitFor("salesmen", () -> texts(rows(salesmen.getWindow().getDecorView())).contains("李业务"));
        assertTrue(texts(salesmen.getWindow().getDecorView()).contains("1人"));
        // The first salesman row must start the salesman screen with salesid 1; launching it shows
        // only that salesman's store, so the other store must be absent.
        click(rows(salesmen.getWindow().getDecorView()).getChildAt(0));
        Intent i = started(salesmen);
        assertEquals(1, i.getIntExtra("salesid", 0));
        IMeAgentSalesmanItemListActivity own = launch(IMeAgentSalesmanItemListActivity.class, i);
        waitFor("salesman's stores", () -> texts(rows(own.getWindow().getDecorView())).contains("汪汪宠物店"));
        assertTrue(!texts(rows(own.getWindow().getDecorView())).contains("喵喵宠物医院"));
    }

    @Test
    public void agentBrowsesStoreOrdersByStatus() {
        loginDemo();
        IMeAgentActivity agent = launch(IMeAgentActivity.class, intent(IMeAgentActivity.class).putExtra("sign", 1));
        IMeAgentOrderActivity a = follow(agent, R.id.ll_btn_dingdan, IMeAgentOrderActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_type);
        // Tab 0 lists all orders; the wait covers both the fragment being created and its reply
        // arriving.
        waitFor("all orders", () -> page(a, 0) != null && texts(rows(page(a, 0))).contains("喵喵宠物医院"));
        List<String> t = texts(rows(page(a, 0)));
        assertTrue(t.toString(), t.contains("总计: ￥ 178.00") && t.contains("宠康幼犬粮 2kg") && t.contains("已完成"));
        // Selecting tab 1 creates and loads its page; the check is that this tab shows no
        // completed order.
        vp.setCurrentItem(1);
        waitFor("unpaid tab", () -> page(a, 1) != null && !texts(rows(page(a, 1))).isEmpty());
        assertTrue(!texts(rows(page(a, 1))).contains("已完成"));
        // Tab 4 holds the completed order whose total is 178.00.
        vp.setCurrentItem(4);
        waitFor("completed", () -> page(a, 4) != null && texts(rows(page(a, 4))).contains("总计: ￥ 178.00"));
        // A long click on the address block copies receiver, phone and address joined by "; ".
        // idle() runs the posted work so the toast and the clip exist before they are read.
        rows(page(a, 4)).getChildAt(0).findViewById(R.id.ll_btn_address).performLongClick();
        idle();
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("收货人:张三; 收货人手机号:13800000000; 收货人地址:广东省深圳市福田区中心路8号", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void nonAgentIsTold() {
        // A fresh user has no agent or store status, so each screen reports that with a toast
        // instead of showing content.
        loginNewUser();
        launch(IMeAgentStoreListActivity.class, intent(IMeAgentStoreListActivity.class).putExtra("sign", 1));
        waitForToast("您还不是代理商或业务员");
        launch(MyStoreActivity.class, intent(MyStoreActivity.class));
        waitForToast("暂无门店信息");
    }
}
