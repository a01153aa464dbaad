/*
 * Drives ShopCartActivity for a new user whose cart is filled through backend calls. The rows come
 * back with the last added item first. The test checks the row texts and that tapping a row opens
 * the goods' detail screen. It also checks that tv_total_amount follows row and select-all
 * toggles. A goods item only certified buyers may buy cannot be picked by itself.
 */
package com.cn.lordavo.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.me.activity.ShopCartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** View my cart, select cart items and see the total. */
public class CartViewTest extends AppTestCase {

    static ShopCartActivity cart(int rows) {
        ShopCartActivity a = launch(ShopCartActivity.class, intent(ShopCartActivity.class).putExtra("Buyer_status", 0).putExtra("Is_agent", 0));
        // Both the adapter count and the laid-out child count must reach rows, so later getChildAt
        // calls find real views.
        waitFor(rows + " rows", () -> list(a).getAdapter().getItemCount() == rows && list(a).getChildCount() == rows);
        return a;
    }

    static RecyclerView list(ShopCartActivity a) {
        return OrdersTest.laidOut(a.findViewById(R.id.rv_shop_cart));
    }

    /**
     * Each click toggles that row's selection.
     */
    static void select(ShopCartActivity a, int row) {
        click(list(a).getChildAt(row).findViewById(R.id.ll_btn_product_select));
    }

    static String total(ShopCartActivity a) {
        return ((TextView) a.findViewById(R.id.tv_total_amount)).getText().toString();
    }

    static void add(String goodsid, String optionid, String total) {
        callAsUser("App.HomePage.AddGoodsToCart", "goodsid", goodsid, "optionid", optionid, "total", total);
    }

    @Test
    public void viewMyCart() {
        loginNewUser();
        ShopCartActivity empty = launch(ShopCartActivity.class, intent(ShopCartActivity.class).putExtra("Buyer_status", 0).putExtra("Is_agent", 0));
        waitFor("empty view", () -> texts(list(empty)).contains("暂无数据"));
        // The rows show in reverse order: row 0 is goods 1 with option 1001, quantity 1 at 89.00,
        // and row 1 is goods 3, quantity 2 at 39.90.
        add("3", "0", "2");
        add("1", "1001", "1");
        ShopCartActivity a = cart(2);
        List<String> t = texts(list(a));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("宠康幼犬粮 2kg", "规格:  鸡肉味", "¥ 89.00", "买2袋送试吃装,积分双倍",
                "萌爪鸡肉干 400g", "¥ 39.90")));
        // Goods 3 has no promotion text, so its strip is hidden.
        assertEquals(View.GONE, list(a).getChildAt(1).findViewById(R.id.ll_full_str).getVisibility());
        // No row is selected yet, so the total is 0.0.
        assertEquals("0.0", total(a));
        click(list(a).getChildAt(1));
        Intent i = started(a);
        assertEquals(ICommodityDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("goodsid", 0));
    }

    @Test
    public void selectItemsAndSeeTotal() {
        loginNewUser();
        add("7", "0", "1");
        add("3", "0", "2");
        add("1", "1001", "1");
        ShopCartActivity a = cart(3);
        // goods only certified buyers may buy cannot be picked; its reason is shown
        select(a, 2);
        assertEquals("该商品仅限认证采购商购买，您暂无法购买", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0", total(a));
        select(a, 0);
        select(a, 1);
        // The expected text uses the same double arithmetic as a sum that starts at 0, so any
        // rounding in the printed value matches: 89.0×1 plus 39.9×2.
        assertEquals(String.valueOf(0 + 89.0 * 1 + 39.9 * 2), total(a));
        select(a, 0);
        // Unselecting row 0 removes its 89.0.
        assertEquals(String.valueOf(0 + 39.9 * 2), total(a));
        click(a.findViewById(R.id.cb_all_select));
        // Select-all also adds goods 7's 128.0, even though tapping that row alone was refused.
        assertEquals(String.valueOf(0 + 89.0 + 39.9 * 2 + 128.0), total(a));
        click(a.findViewById(R.id.cb_all_select));
        // A second select-all click clears every row, so the total goes back to 0.0.
        assertEquals("0.0", total(a));
    }
}
