/*
 * Drives the mall home tab of MainActivity and checks where each tap leads. Every test starts from
 * openMall, which launches the main screen and blocks until both home requests have filled it. The
 * tests then tap a row, banner page or button and read back the intent the screen started, without
 * running the target screen. The notices test goes one step further, launching each started intent
 * so the list and the detail load for real.
 */
package com.cn.lordavo.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.mall.activity.HomeShopInfoListActivity;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.mall.activity.INoticesActivity;
import com.cn.lordavo.ui.mall.activity.INoticesDetailsActivity;
import com.cn.lordavo.ui.mall.activity.ISearchActivity;
import com.cn.lordavo.ui.mall.activity.ISearchListActivity;
import com.cn.lordavo.ui.mall.activity.ITypesActivity;

import org.junit.Test;

/** The mall home tab, customer service and notices. */
public class MallHomeTest extends MallTestCase {

    private MainActivity openMall() {
        // The sign extra of 1 is what the test launches the main screen with; every view looked up
        // afterwards belongs to the mall tab.
        MainActivity a = launch(MainActivity.class, intent(MainActivity.class).putExtra("sign", 1));
        // The guess-you-like list and the home info (contact, notices, banners, brands) are two requests.
        waitRows(view(a, R.id.rv_list_like), 1 + 10);
        // The row wait only proves the like list arrived, so waiting for a notice title is what
        // covers the second, home-info request.
        waitForText(a, "春季宠物驱虫提醒");
        return a;
    }

    @Test
    public void homePageShowsSectionsAndOpensWhatIsTapped() {
        MainActivity a = openMall();
        // The failure message prints the whole collected text list, so a missing section shows
        // what did render instead.
        java.util.List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("春季宠物驱虫提醒"));
        assertTrue(t.toString(), t.contains("狗狗用品"));
        RecyclerView like = view(a, R.id.rv_list_like);
        // Same 11 rows openMall waited for, so no later reply has added more.
        assertEquals(1 + 10, rows(like));
        RecyclerView sections = view(a, R.id.rv_goods);
        assertEquals(2, rows(sections));
        // Row 1 must carry goodsid 1; the default 0 makes a missing extra fail instead of passing
        // silently.
        clickRow(like, 1);
        Intent i = started(a);
        assertEquals(ICommodityDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("goodsid", 0));
        clickRow(view(a, R.id.rv_type), 1);
        i = started(a);
        assertEquals(ITypesActivity.class.getName(), i.getComponent().getClassName());
        // The default of -1 keeps a missing extra apart from a real position 0.
        assertEquals(1, i.getIntExtra("position", -1));
        click(view(a, R.id.img_top_like));
        i = started(a);
        assertEquals(HomeShopInfoListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(4, i.getIntExtra("type", 0));
        click(view(a, R.id.ll_btn_search));
        assertEquals(ISearchActivity.class.getName(), started(a).getComponent().getClassName());
        // The banner's first child is its pager, and child 1 of that pager is the second page;
        // that page opens the search list with sign 2 and both category ids.
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        click(pager.getChildAt(1));
        i = started(a);
        assertEquals(ISearchListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("sign", 0));
        assertEquals(211, i.getIntExtra("categoryID", 0));
        assertEquals(21, i.getIntExtra("categoryID2", 0));
        // The brand banner's first page leads to sign 3 with brand 5, while the fixed third brand
        // image below leads to brand 3.
        android.view.ViewGroup likePager = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.bannerLike)).getChildAt(0);
        click(likePager.getChildAt(0));
        i = started(a);
        assertEquals(3, i.getIntExtra("sign", 0));
        assertEquals(5, i.getIntExtra("brandID", 0));
        click(a.findViewById(R.id.img_brandlist_3));
        assertEquals(3, started(a).getIntExtra("brandID", 0));
    }

    @Test
    public void customerServiceDialsTheContact() {
        MainActivity a = openMall();
        click(view(a, R.id.ll_btn_phone));
        // The call dialog is a PopupWindow, not a Dialog, so it is read through the latest popup.
        PopupWindow pw = popup();
        assertEquals("400-800-1234", ((TextView) pw.getContentView().findViewById(R.id.tv_phone)).getText().toString());
        // The dial intent's data is "tel:" followed by exactly the number the popup shows.
        click(pw.getContentView().findViewById(R.id.tv_btn_phone_yes));
        Intent i = started(a);
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:400-800-1234", i.getDataString());
        click(pw.getContentView().findViewById(R.id.tv_btn_cancel));
        assertTrue(!pw.isShowing());
    }

    @Test
    public void noticesListAndOneNotice() {
        MainActivity a = openMall();
        click(view(a, R.id.tv_btn_avds));
        Intent i = started(a);
        assertEquals(INoticesActivity.class.getName(), i.getComponent().getClassName());
        // The started intent is launched for real so the notice list issues its own request.
        INoticesActivity list = launch(INoticesActivity.class, i);
        waitForText(list, "商城满99包邮");
        clickRow(view(list, R.id.recyclerView), 1);
        i = started(list);
        // Tapping row 1 must open the notice with id 2, and the detail screen shows the same title
        // the list did.
        assertEquals(2, i.getIntExtra("id", 0));
        Activity d = launch(INoticesDetailsActivity.class, i);
        waitForText(d, "商城满99包邮");
    }
}
